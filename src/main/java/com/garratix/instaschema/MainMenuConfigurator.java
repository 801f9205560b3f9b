/*
 * Adds a reset-indexes action to the existing HELP main menu category.
 */
package com.garratix.instaschema;

import com.nomagic.actions.AMConfigurator;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;

class MainMenuConfigurator implements AMConfigurator {

	final InstaSchemaPlugin plugin;

	MainMenuConfigurator(InstaSchemaPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public int getPriority() {
		return 10;
	}

	@Override
	public void configure(ActionsManager manager) {
		// Requires a HELP entry that is an ActionsCategory; the action is appended there instead
		// of to a new category.
		ActionsCategory category = (ActionsCategory) manager.getActionFor("HELP");

		category.addAction(new ResetIndexAction(this, "INSTASCHEMA_RESET_INDEX", "Reset InstaSchema Indexes", null,
				null));
	}
}
