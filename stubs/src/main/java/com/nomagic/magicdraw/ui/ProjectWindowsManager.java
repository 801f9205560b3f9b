// Stand-in for MagicDraw's ProjectWindowsManager: the windows of one project (the host shows each as a tab);
// its ConfiguratorRegistry keeps the window configurators plug-ins register, applied to every opened project.
package com.nomagic.magicdraw.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectWindowsManager {

	private final List<ProjectWindow> windows = new CopyOnWriteArrayList<>();

	public void addWindow(ProjectWindow window) {
		windows.add(window);
	}

	/** Host side: the windows added so far. */
	public List<ProjectWindow> getWindows() {
		return Collections.unmodifiableList(windows);
	}

	public static class ConfiguratorRegistry {

		private static final List<ProjectWindowsConfigurator> CONFIGURATORS = new CopyOnWriteArrayList<>();

		public static void addConfigurator(ProjectWindowsConfigurator configurator) {
			CONFIGURATORS.add(configurator);
		}

		public static List<ProjectWindowsConfigurator> getConfigurators() {
			return new ArrayList<>(CONFIGURATORS);
		}
	}
}
