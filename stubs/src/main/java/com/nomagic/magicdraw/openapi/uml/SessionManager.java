// Stand-in for MagicDraw's SessionManager: one model-editing session at a time. createSession opens it on the
// active project (executeInsideSession on the given one) and starts recording the model changes; closeSession
// commits: if anything changed, the project's TransactionCommitListeners are told with the recorded changes,
// then the Runnables they returned are run. executeInsideSession runs inside the open session if there is one.
package com.nomagic.magicdraw.openapi.uml;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.ProjectsManager;

public class SessionManager {

	private static final SessionManager INSTANCE = new SessionManager();

	private Project sessionProject;
	private String sessionName;

	public static SessionManager getInstance() {
		return INSTANCE;
	}

	public synchronized void createSession(String name) {
		createSession(Application.getInstance().getProject(), name);
	}

	public synchronized void createSession(Project project, String name) {
		if (sessionProject != null) {
			throw new IllegalStateException("session \"" + sessionName + "\" is already created");
		}
		if (project == null) {
			throw new IllegalStateException("no project to create session \"" + name + "\" in");
		}
		sessionProject = project;
		sessionName = name;
		ProjectsManager.startRecording(project);
	}

	public synchronized boolean isSessionCreated() {
		return sessionProject != null;
	}

	public void closeSession() {
		Project project;
		synchronized (this) {
			if (sessionProject == null) {
				throw new IllegalStateException("no session is created");
			}
			project = sessionProject;
			sessionProject = null;
			sessionName = null;
		}
		ProjectsManager.commit(project);
	}

	public void executeInsideSession(Project project, String name, Runnable runnable) {
		if (isSessionCreated()) {
			runnable.run();
			return;
		}
		createSession(project, name);
		try {
			runnable.run();
		} finally {
			closeSession();
		}
	}
}
