package com.garratix.instaschema;

import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Application;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

class ResetIndexAction extends NMAction {

	final MainMenuConfigurator configurator;

	ResetIndexAction(MainMenuConfigurator configurator, String id, String name, KeyStroke accel,
			String tooltip) {
		super(id, name, accel, tooltip);

		this.configurator = configurator;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Uses the active project at click time; with no active project or no adapter, revalidate
		// throws a NullPointerException.
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(Application.getInstance().getProjectsManager().getActiveProject());
		
		adapter.revalidate();
	}
}
