/*
 * Adds an InstaSchema table manager action to the containment browser's context menu;
 * InstaSchemaPlugin registers this configurator during init.
 */
package com.garratix.instaschema;

import com.garratix.instaschema.ui.InstaSchemaTableManagerAction;
import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.actions.BrowserContextAMConfigurator;
import com.nomagic.magicdraw.actions.MDActionsCategory;
import com.nomagic.magicdraw.ui.browser.Tree;

class BrowserContextConfigurator implements BrowserContextAMConfigurator {

	final InstaSchemaPlugin plugin;

	BrowserContextConfigurator(InstaSchemaPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public int getPriority() {
		// Fixed ordering value for the actions manager, the same value MainMenuConfigurator
		// returns.
		return 10;
	}

	@Override
	public void configure(ActionsManager manager, Tree tree) {
		// Each configure call builds a new category and a new action instance.
		MDActionsCategory category = new MDActionsCategory("", "");
		category.addAction(new InstaSchemaTableManagerAction());
		manager.addCategory(category);
	}

}
