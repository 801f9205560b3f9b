// Stand-in for MagicDraw's SaveParticipant: asked before a project is saved (a false isReadyForSave stops the
// save), told before and after the file is written.
package com.nomagic.magicdraw.core;

import com.nomagic.magicdraw.core.project.ProjectDescriptor;

public interface SaveParticipant {

	boolean isReadyForSave(Project project, ProjectDescriptor descriptor);

	void doBeforeSave(Project project, ProjectDescriptor descriptor);

	void doAfterSave(Project project, ProjectDescriptor descriptor);
}
