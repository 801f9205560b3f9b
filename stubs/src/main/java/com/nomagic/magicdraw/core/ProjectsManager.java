// Stand-in for MagicDraw's ProjectsManager: opens project files (loadProject) and new projects (createProject)
// with the standard profile data, every *.xmi in <install root>/profiles/ and every *.xmi in the class path
// folder profiles/; makes the opened project active, tells the project listeners (projectOpened) and lets the
// registered project window configurators add their windows (not when headless: no windows then; a failing
// configurator is reported in the GUI log). closeProject tells the listeners (projectClosed);
// saveProject asks every save participant, tells them before and after, and writes the XMI file.
package com.nomagic.magicdraw.core;

import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.nomagic.magicdraw.core.project.ProjectDescriptor;
import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;
import com.nomagic.magicdraw.ui.ProjectWindowsConfigurator;
import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.uml2.stub.ModelFiles;

public class ProjectsManager {

	private final List<ProjectEventListenerAdapter> listeners = new CopyOnWriteArrayList<>();
	private final List<Project> projects = new CopyOnWriteArrayList<>();
	private Project activeProject;

	public void addProjectListener(ProjectEventListenerAdapter listener) {
		listeners.add(listener);
	}

	public void removeProjectListener(ProjectEventListenerAdapter listener) {
		listeners.remove(listener);
	}

	public Project getActiveProject() {
		return activeProject;
	}

	public List<Project> getProjects() {
		return Collections.unmodifiableList(projects);
	}

	/** Opens a project file. */
	public Project loadProject(File file) {
		return open(new Project(ModelFiles.loadProject(file, profileFiles())));
	}

	/** Opens a new project with an empty model (saved with saveProject(project, file)). */
	public Project createProject() {
		return open(new Project(ModelFiles.createProject(null, profileFiles())));
	}

	private Project open(Project project) {
		projects.add(project);
		activeProject = project;
		for (ProjectEventListenerAdapter listener : listeners) {
			listener.projectOpened(project);
		}
		if (!GraphicsEnvironment.isHeadless()) {
			ProjectWindowsManager windows = project.getProjectWindowsManager();
			for (ProjectWindowsConfigurator configurator : ProjectWindowsManager.ConfiguratorRegistry.getConfigurators()) {
				try {
					configurator.configure(project, windows);
				} catch (RuntimeException e) {
					e.printStackTrace();
					Application.getInstance().getGUILog().showMessage("Project windows of " + configurator + ": " + e);
				}
			}
		}
		return project;
	}

	public void closeProject(Project project) {
		if (!projects.contains(project)) {
			return;
		}
		for (ProjectEventListenerAdapter listener : listeners) {
			listener.projectClosed(project);
		}
		projects.remove(project);
		if (activeProject == project) {
			activeProject = projects.isEmpty() ? null : projects.get(projects.size() - 1);
		}
	}

	/** Saves to the given file, which becomes the project's file; false if a save participant was not ready. */
	public boolean saveProject(Project project, File file) {
		ProjectDescriptor descriptor = new ProjectDescriptor();
		List<SaveParticipant> participants = Application.getInstance().getSaveParticipants();
		for (SaveParticipant participant : participants) {
			if (!participant.isReadyForSave(project, descriptor)) {
				return false;
			}
		}
		for (SaveParticipant participant : participants) {
			participant.doBeforeSave(project, descriptor);
		}
		try {
			ModelFiles.save(project.getResource(), file);
		} finally {
			for (SaveParticipant participant : participants) {
				participant.doAfterSave(project, descriptor);
			}
		}
		return true;
	}

	/** The profile files every project gets besides the standard profile data (one per file name). */
	static List<Object> profileFiles() {
		Map<String, Object> byName = new LinkedHashMap<>();
		File[] installed = new File(Application.environment().getInstallRoot(), "profiles").listFiles();
		if (installed != null) {
			List<File> sorted = new ArrayList<>(List.of(installed));
			Collections.sort(sorted);
			for (File f : sorted) {
				if (f.isFile() && f.getName().endsWith(".xmi")) {
					byName.putIfAbsent(f.getName(), f);
				}
			}
		}
		try {
			Enumeration<URL> folders = ProjectsManager.class.getClassLoader().getResources("profiles");
			while (folders.hasMoreElements()) {
				URL folder = folders.nextElement();
				for (Object profile : listXmi(folder)) {
					String name = profile instanceof File ? ((File) profile).getName()
							: profile.toString().substring(profile.toString().lastIndexOf('/') + 1);
					byName.putIfAbsent(name, profile);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new ArrayList<>(byName.values());
	}

	private static List<Object> listXmi(URL folder) throws IOException {
		List<Object> found = new ArrayList<>();
		if ("file".equals(folder.getProtocol())) {
			try {
				File[] files = new File(folder.toURI()).listFiles();
				if (files != null) {
					List<File> sorted = new ArrayList<>(List.of(files));
					Collections.sort(sorted);
					for (File f : sorted) {
						if (f.isFile() && f.getName().endsWith(".xmi")) {
							found.add(f);
						}
					}
				}
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
		} else if ("jar".equals(folder.getProtocol())) {
			JarURLConnection connection = (JarURLConnection) folder.openConnection();
			connection.setUseCaches(false);
			try (JarFile jar = connection.getJarFile()) {
				Enumeration<JarEntry> entries = jar.entries();
				while (entries.hasMoreElements()) {
					String name = entries.nextElement().getName();
					if (name.startsWith("profiles/") && name.endsWith(".xmi") && name.indexOf('/', 9) < 0) {
						found.add(new URL("jar:" + connection.getJarFileURL() + "!/" + name));
					}
				}
			}
		}
		return found;
	}

	/** Host side (SessionManager): a session starts on the project. */
	public static void startRecording(Project project) {
		project.startRecording();
	}

	/** Ends the project's session: its recorded changes, if any, are committed to the transaction listeners. */
	public static void commit(Project project) {
		List<PropertyChangeEvent> events = project.stopRecording();
		if (!events.isEmpty()) {
			project.getRepository().getTransactionManager().commit(events);
		}
	}
}
