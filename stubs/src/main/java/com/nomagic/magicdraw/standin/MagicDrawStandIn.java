// The MagicDraw host stand-in's program (no counterpart class in MagicDraw): reads every plug-in descriptor
// plugin.xml on the class path (<plugin ... class="...">), creates each plug-in class, calls isSupported() and,
// only if true, shows a LicensedPlugin's EULA text (if any) in the GUI log and calls init(); opens the project
// file given on the command line and shows the main window; on exit closes the projects and calls the plug-ins'
// close(). startHeadless() loads the plug-ins without a window, for tests.
// The gestures the window offers are reachable from code: mainMenu(), browserContextMenu(elements),
// tableToolbar(table), plus ValidationRun.run and the ProjectsManager's loadProject/createProject/saveProject/
// closeProject.
package com.nomagic.magicdraw.standin;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.w3c.dom.Element;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;
import com.nomagic.diagramtable.Table;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.actions.ActionsConfiguratorsManager;
import com.nomagic.magicdraw.actions.MDActionsManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.plugins.LicensedPlugin;
import com.nomagic.magicdraw.plugins.Plugin;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.ui.browser.actions.DefaultBrowserAction;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage;

public final class MagicDrawStandIn {

	/** Ids of the host's own main menu categories and actions. */
	public static final String FILE = "FILE", ANALYZE = "ANALYZE", HELP = "HELP";
	public static final String OPEN = "OPEN_PROJECT", SAVE = "SAVE_PROJECT", CLOSE = "CLOSE_PROJECT",
			VALIDATE = "VALIDATE";

	private static final List<Plugin> PLUGINS = new ArrayList<>();
	private static boolean started;
	private static MainWindow window;

	private MagicDrawStandIn() {
	}

	public static void main(String[] args) throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> window = new MainWindow());
		if (args.length > 0) {
			File file = new File(args[0]);
			SwingUtilities.invokeAndWait(() -> window.open(file));
		}
	}

	/** Loads the plug-ins (once), without a window. */
	public static synchronized void startHeadless() {
		start();
	}

	private static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
			Logger.getRootLogger().setLevel(org.apache.log4j.Level.INFO);
		}
		UMLPackage.eINSTANCE.getNsURI();
		LookAndFeelFactory.installJideExtension();
		try {
			Enumeration<URL> descriptors = MagicDrawStandIn.class.getClassLoader().getResources("plugin.xml");
			while (descriptors.hasMoreElements()) {
				loadPlugin(descriptors.nextElement());
			}
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	private static void loadPlugin(URL descriptor) {
		try (InputStream in = descriptor.openStream()) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			String className = root.getAttribute("class");
			if (!"plugin".equals(root.getTagName()) || className.isEmpty()) {
				return;
			}
			Plugin plugin = (Plugin) Class.forName(className, true, MagicDrawStandIn.class.getClassLoader())
					.getDeclaredConstructor().newInstance();
			if (plugin.isSupported()) {
				String eula = plugin instanceof LicensedPlugin ? ((LicensedPlugin) plugin).getEULA() : null;
				if (eula != null) {
					Application.getInstance().getGUILog().showMessage(root.getAttribute("name") + " EULA:\n" + eula);
				}
				plugin.init();
				PLUGINS.add(plugin);
			}
		} catch (Exception e) {
			Application.getInstance().getGUILog().showMessage("Cannot load plug-in of " + descriptor + ": " + e);
			e.printStackTrace();
		}
	}

	/** The plug-ins that were initialized. */
	public static List<Plugin> getPlugins() {
		return Collections.unmodifiableList(PLUGINS);
	}

	/** Closes every project, then the plug-ins (close()). */
	public static synchronized void exit() {
		for (Project project : new ArrayList<>(Application.getInstance().getProjectsManager().getProjects())) {
			Application.getInstance().getProjectsManager().closeProject(project);
		}
		for (Plugin plugin : PLUGINS) {
			plugin.close();
		}
		PLUGINS.clear();
	}

	/**
	 * The main menu: File (Open, Save, Close), Analyze (Validate), Help (category id "HELP"), then what the main
	 * menu configurators add. The host's own actions work on the main window (Open/Save choose files there).
	 */
	public static ActionsManager mainMenu() {
		ActionsManager manager = new ActionsManager();
		ActionsCategory file = new ActionsCategory(FILE, "File");
		file.addAction(hostAction(OPEN, "Open...", () -> window.chooseAndOpen()));
		file.addAction(hostAction(SAVE, "Save", () -> window.save()));
		file.addAction(hostAction(CLOSE, "Close", () -> {
			Project p = Application.getInstance().getProject();
			if (p != null) {
				Application.getInstance().getProjectsManager().closeProject(p);
			}
		}));
		ActionsCategory analyze = new ActionsCategory(ANALYZE, "Analyze");
		analyze.addAction(hostAction(VALIDATE, "Validate...", () -> window.validateProject()));
		manager.addCategory(file);
		manager.addCategory(analyze);
		manager.addCategory(new ActionsCategory(HELP, "Help"));
		ActionsConfiguratorsManager.getInstance().configureMainMenu(manager);
		return manager;
	}

	/** The containment tree's context menu for the selected elements (selected in the containment tree). */
	public static ActionsManager browserContextMenu(BaseElement... selection) {
		Project project = selection.length > 0 ? Project.getProject(selection[0]) : Application.getInstance().getProject();
		Tree tree = Tree.getContainmentTree(project);
		tree.setSelectedElements(Arrays.asList(selection));
		return browserContextMenu(tree);
	}

	/** The containment tree's context menu for the tree's current selection. */
	public static ActionsManager browserContextMenu(Tree tree) {
		ActionsManager manager = new MDActionsManager(null);
		ActionsConfiguratorsManager.getInstance().configureContainmentBrowserContext(manager, tree);
		for (ActionsCategory category : manager.getCategories()) {
			for (NMAction action : category.getActions()) {
				if (action instanceof DefaultBrowserAction) {
					((DefaultBrowserAction) action).setTree(tree);
				}
			}
		}
		return manager;
	}

	/** The toolbar of a generic table. */
	public static ActionsManager tableToolbar(Diagram table) {
		return GenericTableManager.createToolbar(new Table(table));
	}

	/** The main window, or null when none is shown. */
	public static MainWindow getWindow() {
		return window;
	}

	private static NMAction hostAction(String id, String name, Runnable run) {
		return new NMAction(id, name, (KeyStroke) null, null) {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				if (window == null) {
					throw new IllegalStateException(name + " needs the main window");
				}
				run.run();
			}
		};
	}
}
