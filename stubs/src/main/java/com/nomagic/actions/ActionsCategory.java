// Stand-in for MagicDraw's ActionsCategory: a named group of actions (itself an NMAction, so a category can
// be found by id and nested); the host shows a category as a menu, a submenu or a separated block.
package com.nomagic.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class ActionsCategory extends NMAction {

	private static final long serialVersionUID = 1L;

	private final List<NMAction> actions = new ArrayList<>();

	public ActionsCategory(String id, String name) {
		super(id, name, null, null);
	}

	public void addAction(NMAction action) {
		actions.add(action);
	}

	public List<NMAction> getActions() {
		return actions;
	}

	/** Depth-first search of this category and its nested categories for an action with the id. */
	public NMAction getAction(String id) {
		for (NMAction action : actions) {
			if (id.equals(action.getID())) {
				return action;
			}
			if (action instanceof ActionsCategory) {
				NMAction found = ((ActionsCategory) action).getAction(id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// a category only groups actions
	}
}
