package com.garratix.instaschema.saving;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.SaveParticipant;
import com.nomagic.magicdraw.core.project.ProjectDescriptor;

/**
 * Save participant that always allows saving and does nothing before or after it.
 */
public class NoOpSaveParticipant implements SaveParticipant {

	@Override
	public boolean isReadyForSave(Project project, ProjectDescriptor descriptor) {
		// Never blocks a save, whatever the project state.
		return true;
	}

	@Override
	public void doBeforeSave(Project project, ProjectDescriptor descriptor) {
		// do nothing
	}

	@Override
	public void doAfterSave(Project project, ProjectDescriptor descriptor) {
		// do nothing
	}

}
