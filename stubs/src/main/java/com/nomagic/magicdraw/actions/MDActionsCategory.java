// Stand-in for MagicDraw's MDActionsCategory: an ActionsCategory of the host's UML tool.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsCategory;

public class MDActionsCategory extends ActionsCategory {

	private static final long serialVersionUID = 1L;

	public MDActionsCategory(String id, String name) {
		super(id, name);
	}
}
