// Stand-in for MagicDraw's ActiveValidationManagerEvent: tells which project's active validation results changed.
package com.nomagic.magicdraw.validation;

import com.nomagic.magicdraw.core.Project;

public class ActiveValidationManagerEvent {

	private final Project project;

	public ActiveValidationManagerEvent(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}
}
