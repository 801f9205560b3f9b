/*
 * Menu action that asks the active project's query engine adapter to revalidate;
 * MainMenuConfigurator creates it under the HELP menu.
 */
package com.garratix.instaschema;

import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

class ResetIndexAction extends NMAction {

	final MainMenuConfigurator configurator;

	ResetIndexAction(MainMenuConfigurator configurator, String id, String name, KeyStroke accel,
			String tooltip) {
		// MainMenuConfigurator passes INSTASCHEMA_RESET_INDEX as id and "Reset InstaSchema
		// Indexes" as name, with null accelerator and tooltip.
		super(id, name, accel, tooltip);

		this.configurator = configurator;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Uses the active project at click time; with no active project or no adapter, nothing
		// is revalidated.
		Project project = Application.getInstance().getProjectsManager().getActiveProject();
		if (project == null) {
			return;
		}
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(project);
		
		if (adapter != null) {
			adapter.revalidate();
		}
	}
}
