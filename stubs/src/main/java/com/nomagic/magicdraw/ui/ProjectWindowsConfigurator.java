// Stand-in for MagicDraw's ProjectWindowsConfigurator: adds windows to each opened project.
package com.nomagic.magicdraw.ui;

import com.nomagic.magicdraw.core.Project;

public interface ProjectWindowsConfigurator {

	void configure(Project project, ProjectWindowsManager manager);
}
