// Stand-in for MagicDraw's MDActionsManager: an ActionsManager of the host's UML tool; its categories come
// first, then those of the parent manager if one is given.
package com.nomagic.magicdraw.actions;

import java.util.ArrayList;
import java.util.List;

import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;

public class MDActionsManager extends ActionsManager {

	private final ActionsManager parent;

	public MDActionsManager(ActionsManager parent) {
		this.parent = parent;
	}

	@Override
	public List<ActionsCategory> getCategories() {
		if (parent == null) {
			return super.getCategories();
		}
		List<ActionsCategory> all = new ArrayList<>(super.getCategories());
		all.addAll(parent.getCategories());
		return all;
	}
}
