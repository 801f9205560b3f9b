// Stand-in for MagicDraw's ActionsManager: the list of action categories that configurators fill; the host
// turns it into a menu bar, a popup menu or a toolbar.
package com.nomagic.actions;

import java.util.ArrayList;
import java.util.List;

public class ActionsManager {

	private final List<ActionsCategory> categories = new ArrayList<>();

	public void addCategory(ActionsCategory category) {
		categories.add(category);
	}

	public List<ActionsCategory> getCategories() {
		return categories;
	}

	/** The category or action with the given id, searched through all categories; null if none. */
	public NMAction getActionFor(String id) {
		for (ActionsCategory category : getCategories()) {
			if (id.equals(category.getID())) {
				return category;
			}
			NMAction found = category.getAction(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
