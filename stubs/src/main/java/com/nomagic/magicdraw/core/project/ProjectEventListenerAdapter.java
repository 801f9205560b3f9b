// Stand-in for MagicDraw's ProjectEventListenerAdapter: a project listener with empty handlers; the projects
// manager calls projectOpened after a project is opened (and made active) and projectClosed when it is closed.
package com.nomagic.magicdraw.core.project;

import com.nomagic.magicdraw.core.Project;

public class ProjectEventListenerAdapter {

	public void projectOpened(Project project) {
	}

	public void projectClosed(Project project) {
	}
}
