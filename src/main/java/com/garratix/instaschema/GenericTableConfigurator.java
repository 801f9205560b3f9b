/*
 * Puts an InstaSchema add-stereotypes action on generic table toolbars; InstaSchemaPlugin
 * registers it during init.
 */
package com.garratix.instaschema;

import com.garratix.instaschema.ui.InstaSchemaAddStereotypesAction;
import com.nomagic.actions.ActionsManager;
import com.nomagic.diagramtable.DTConfigurator;
import com.nomagic.magicdraw.actions.MDActionsCategory;

class GenericTableConfigurator implements DTConfigurator {

	final InstaSchemaPlugin plugin;

	GenericTableConfigurator(InstaSchemaPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void configure(ActionsManager manager) {
		// Empty id and name, so the category only groups the single action.
		MDActionsCategory category = new MDActionsCategory("", "");

		category.addAction(new InstaSchemaAddStereotypesAction());
		manager.addCategory(category);
	}

}
