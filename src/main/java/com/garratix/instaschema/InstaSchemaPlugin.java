/*
 * Plugin entry point: init first registers a project listener and a save participant, then the
 * containment browser, main menu, generic table toolbar and project window configurators, and only
 * then sets the static initialized flag. The class also returns the EULA text read from the
 * install root, and holds a reader-mode flag that callers set and read.
 */
package com.garratix.instaschema;

import com.garratix.instaschema.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.garratix.instaschema.validation.messages.ProjectSaveParticipant;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.actions.ActionsConfiguratorsManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.plugins.LicensedPlugin;
import com.nomagic.magicdraw.plugins.Plugin;
import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.magicdraw.utils.MDLog;
import com.nomagic.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * This is the main class of the InstaSchema Plugin.
 */
public class InstaSchemaPlugin extends Plugin implements LicensedPlugin {

	/**
	 * Static and set to true only as the last step of init, after all listeners and configurators
	 * are in place; nothing in this class resets it.
	 */
	public static boolean initialized;
	private boolean readerMode = false;

	@Override
	public boolean close() {
		return true;
	}

	@Override
	public void init() {

		registerProjectListeners();
		registerConfigurators();
		initialized = true;

	}

	private void registerProjectListeners() {
		Application.getInstance().getProjectsManager().addProjectListener(new ProjectListener(this));
		Application.getInstance().addSaveParticipant(new ProjectSaveParticipant());
	}

	private void registerConfigurators() {
		ActionsConfiguratorsManager.getInstance()
				.addContainmentBrowserContextConfigurator(new BrowserContextConfigurator(this));
		ActionsConfiguratorsManager.getInstance().addMainMenuConfigurator(new MainMenuConfigurator(this));

		GenericTableManager.addGenericTableToolbarConfigurator(new GenericTableConfigurator(this));

		ProjectWindowsManager.ConfiguratorRegistry.addConfigurator(new PatternMatchingWindowConfigurator());
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	public void setReaderMode(boolean readerMode) {
		this.readerMode = readerMode;
	}

	public boolean isReaderMode() {
		return readerMode;
	}

	// Fetching the EULA

	@Override
	public String getEULA() {
		try {
			// The EULA file must sit directly in the install root; a missing file yields null
			// rather than an error.
			final File eulaFile = new File(Application.environment().getInstallRoot(), "EULA_InstaSchema.txt");
			if (!eulaFile.exists())
				return null;
			final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Utilities.copy(new FileInputStream(eulaFile), outputStream);
			// An empty file also yields null, so an empty EULA string is never returned.
			if (outputStream.size() == 0)
				return null;
			return outputStream.toString();
		} catch (IOException ex) {
			// Read failures are logged and reported as null, just like a missing EULA.
			MDLog.getGeneralLog().error("failed to get InstaSchema EULA", ex);
			return null;
		}
	}

	public String getActivationInstructions() {
		return null;
	}

	public String getBuildInfo() {
		return null;
	}

}
