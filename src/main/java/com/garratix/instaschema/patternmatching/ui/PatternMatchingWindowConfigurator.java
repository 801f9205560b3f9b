/*
 * Registers a dockable query-results window for a project. configure adds a ProjectWindow whose
 * content is a single QueryResultsPanel, which serves as both the displayed component and the
 * default focus target. The window is identified by ID and shows WINDOW_ICON, which is loaded
 * relative to InstaSchemaPlugin.
 */
package com.garratix.instaschema.patternmatching.ui;

import com.garratix.instaschema.InstaSchemaPlugin;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.ui.ProjectWindow;
import com.nomagic.magicdraw.ui.ProjectWindowsConfigurator;
import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.magicdraw.ui.WindowComponentInfo;
import com.nomagic.magicdraw.ui.browser.WindowComponentContent;
import com.nomagic.ui.ScalableImageIcon;

import java.awt.Component;

public class PatternMatchingWindowConfigurator implements ProjectWindowsConfigurator {
	public static final String ID = "VIATRA_QUERY_RESULT_WINDOW_PANEL_ID";
	public static 	final ScalableImageIcon WINDOW_ICON = new ScalableImageIcon(
			InstaSchemaPlugin.class, "viatralogo_16.png");
	
	@Override
	public void configure(Project project, ProjectWindowsManager windowManager) {
		addProjectWindow(windowManager);
	}
	
	/**
	 * Each call builds a new content wrapper, and with it a new QueryResultsPanel. The window is
	 * returned so that callers keep a handle to it after it is added.
	 */
	public static ProjectWindow addProjectWindow(ProjectWindowsManager windowsManager) {
		ProjectWindow window = new ProjectWindow(createWindowComponentInfo(), new QueryResultsContent());
		windowsManager.addWindow(window);
		return window;
	}
	
	private static WindowComponentInfo createWindowComponentInfo() {
		return new WindowComponentInfo(ID, "VIATRA Query Results", WINDOW_ICON, 4, 4, false);
	}	
	
	private static class QueryResultsContent implements WindowComponentContent {
		private QueryResultsPanel panel;

		public QueryResultsContent() {
			panel = new QueryResultsPanel();
		}

		@Override
		public Component getWindowComponent() {
			return panel;
		}

		@Override
		public Component getDefaultFocusComponent() {
			return panel;
		}
	}
}
