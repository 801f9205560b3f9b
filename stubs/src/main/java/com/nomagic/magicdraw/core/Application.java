// Stand-in for MagicDraw's Application: the host's singleton; gives the projects manager, the active project,
// the main frame (null while no window is shown, e.g. headless), the GUI log, the save participants and the
// environment, whose install root is the system property md.install.root (default: the working folder).
package com.nomagic.magicdraw.core;

import java.awt.Frame;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Application {

	private static final Application INSTANCE = new Application();
	private static final Environment ENVIRONMENT = new Environment();

	private final ProjectsManager projectsManager = new ProjectsManager();
	private final GUILog guiLog = new GUILog();
	private final List<SaveParticipant> saveParticipants = new CopyOnWriteArrayList<>();
	private Frame mainFrame;

	public static Application getInstance() {
		return INSTANCE;
	}

	public static Environment environment() {
		return ENVIRONMENT;
	}

	public ProjectsManager getProjectsManager() {
		return projectsManager;
	}

	/** The active project, or null. */
	public Project getProject() {
		return projectsManager.getActiveProject();
	}

	public Frame getMainFrame() {
		return mainFrame;
	}

	/** Host side: set by the main window. */
	public void setMainFrame(Frame frame) {
		this.mainFrame = frame;
	}

	public GUILog getGUILog() {
		return guiLog;
	}

	public void addSaveParticipant(SaveParticipant participant) {
		saveParticipants.add(participant);
	}

	List<SaveParticipant> getSaveParticipants() {
		return saveParticipants;
	}

	public static class Environment {

		public String getInstallRoot() {
			return System.getProperty("md.install.root", System.getProperty("user.dir"));
		}
	}
}
