package com.garratix.instaschema;

import com.google.common.collect.Maps;
import com.garratix.instaschema.validation.rules.ViatraValidationManager;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;

import java.util.Map;

/**
 * Listener for projects to control the validation engine.
 *
 */
class ProjectListener extends ProjectEventListenerAdapter {

	/**
	 * Holds one validation manager per open project; an entry lives from projectOpened until
	 * projectClosed.
	 */
	private Map<Project, ViatraValidationManager> cachesByProject = Maps.newHashMap();

	final InstaSchemaPlugin plugin;

	/**
	 * Listens to the projects.
	 * 
	 * @param plugin
	 *            the plugin given
	 */
	ProjectListener(final InstaSchemaPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Starts the validation engine automatically.
	 * 
	 * @param project
	 *            the opened project
	 */
	@Override
	public void projectOpened(final Project project) {
		ViatraValidationManager vm = new ViatraValidationManager(project);
		// Stored before start so the manager can still be found and disposed if starting fails
		// partway.
		cachesByProject.put(project, vm);
		vm.start();
	}

	/**
	 * Stops the checker engine.
	 * 
	 * @param project
	 *            the closed project
	 */
	@Override
	public void projectClosed(Project project) {
		ViatraValidationManager vm = cachesByProject.get(project);
		// A project opened before this listener was registered has no entry, so closing it does
		// nothing.
		if (vm != null) {
			vm.dispose();
			// Removed after dispose so the map does not keep closed projects reachable.
			cachesByProject.remove(project);
		}
	}

}
