/*
 * Ties project saving to validation: the engine attached to the project model is shut down before
 * each save and started again afterwards. Saving is never held back by this participant.
 */
package com.garratix.instaschema.validation.messages;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.SaveParticipant;
import com.nomagic.magicdraw.core.project.ProjectDescriptor;

public final class ProjectSaveParticipant implements SaveParticipant {

	@Override
	public boolean isReadyForSave(Project project, ProjectDescriptor descriptor) {
		return true;
	}

	@Override
	public void doBeforeSave(Project project, ProjectDescriptor descriptor) {
		// A project with no adapter attached to its model is saved with no validation work done.
		QueryEngineAdapter domain = QueryEngineAdapter.findAdapter(project);
		if (domain != null) {
			domain.beforeSave();
		}

	}

	@Override
	public void doAfterSave(Project project, ProjectDescriptor descriptor) {
		QueryEngineAdapter domain = QueryEngineAdapter.findAdapter(project);
		if (domain != null) {
			domain.afterSave();
		}

	}

}
