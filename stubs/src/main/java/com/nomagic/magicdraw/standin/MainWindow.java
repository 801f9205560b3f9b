// The MagicDraw host stand-in's main window (no counterpart class in MagicDraw), plain Swing: the main menu
// (MagicDrawStandIn.mainMenu()), the containment tree of the active project with its context menu from the
// browser context configurators (double-click on a generic table opens it), a work area with a tab per project
// window (from the registered window configurators) and per opened generic table (its toolbar from the table
// configurators), and at the bottom the active validation results (right-click: the annotation's actions) and
// the GUI log.
package com.nomagic.magicdraw.standin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

import com.nomagic.actions.NMAction;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MenuCreatorFactory;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.ProjectsManager;
import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;
import com.nomagic.magicdraw.ui.EnvironmentLockManager;
import com.nomagic.magicdraw.ui.ProjectWindow;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.actions.SelectInContainmentTreeAction;
import com.nomagic.magicdraw.uml.symbols.DiagramPresentationElement;
import com.nomagic.magicdraw.validation.RuleViolationResult;
import com.nomagic.magicdraw.validation.ValidationResultProvider;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

public class MainWindow extends JFrame {

	private static final long serialVersionUID = 1L;

	private final JTabbedPane workArea = new JTabbedPane();
	private final JScrollPane treePane = new JScrollPane();
	private final ResultsModel results = new ResultsModel();
	private final JTable resultsTable = new JTable(results);
	private final JTextArea log = new JTextArea();
	private final List<TableView> tableViews = new ArrayList<>();
	private final List<Project> watched = new ArrayList<>();
	private Project shown;

	MainWindow() {
		super("MagicDraw stand-in");
		Application.getInstance().setMainFrame(this);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				MagicDrawStandIn.exit();
				dispose();
				System.exit(0);
			}
		});
		log.setEditable(false);
		JTabbedPane bottom = new JTabbedPane();
		bottom.addTab("Active Validation Results", new JScrollPane(resultsTable));
		bottom.addTab("Log", new JScrollPane(log));
		JSplitPane top = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane, workArea);
		top.setDividerLocation(280);
		JSplitPane main = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, bottom);
		main.setResizeWeight(0.7);
		getContentPane().add(main, BorderLayout.CENTER);
		setPreferredSize(new Dimension(1200, 800));

		resultsTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				resultsMouse(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				resultsMouse(e);
			}
		});
		Application.getInstance().getGUILog().getMessages().forEach(m -> log.append(m + "\n"));
		Application.getInstance().getGUILog().addListener(m -> SwingUtilities.invokeLater(() -> log.append(m + "\n")));
		Application.getInstance().getProjectsManager().addProjectListener(new ProjectEventListenerAdapter() {
			@Override
			public void projectClosed(Project project) {
				SwingUtilities.invokeLater(() -> {
					if (shown == project) {
						showProject(Application.getInstance().getProject());
					}
				});
			}
		});
		DiagramPresentationElement.addOpenListener(d -> SwingUtilities.invokeLater(() -> openTable(d)));
		ActionsStateUpdater.addListener(() -> SwingUtilities.invokeLater(this::refresh));
		showProject(null);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/** Opens the project file and shows it. */
	public void open(File file) {
		ProjectsManager pm = Application.getInstance().getProjectsManager();
		try {
			Project project = EnvironmentLockManager.runLocked(() -> pm.loadProject(file));
			showProject(project);
			Application.getInstance().getGUILog().showMessage("Opened " + file);
		} catch (RuntimeException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Cannot open " + file + ":\n" + e, "Open", JOptionPane.ERROR_MESSAGE);
		}
	}

	void chooseAndOpen() {
		JFileChooser chooser = new JFileChooser(new File(System.getProperty("user.dir")));
		chooser.setFileFilter(new FileNameExtensionFilter("Project files (*.xmi)", "xmi"));
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			open(chooser.getSelectedFile());
		}
	}

	void save() {
		Project project = Application.getInstance().getProject();
		if (project == null) {
			return;
		}
		File file = project.getFile();
		if (file == null) {
			JFileChooser chooser = new JFileChooser(new File(System.getProperty("user.dir")));
			if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
				return;
			}
			file = chooser.getSelectedFile();
		}
		File target = file;
		boolean saved = EnvironmentLockManager
				.runLocked(() -> Application.getInstance().getProjectsManager().saveProject(project, target));
		Application.getInstance().getGUILog().showMessage(saved ? "Saved " + target : "Save was refused");
		refresh();
	}

	void validateProject() {
		Project project = Application.getInstance().getProject();
		if (project == null) {
			return;
		}
		List<String> suites = ValidationRun.suiteNames(project);
		if (suites.isEmpty()) {
			Application.getInstance().getGUILog().showMessage("No validation suite in " + project);
			return;
		}
		Object suite = JOptionPane.showInputDialog(this, "Validation suite:", "Validate",
				JOptionPane.QUESTION_MESSAGE, null, suites.toArray(), suites.get(0));
		if (suite != null) {
			List<Annotation> found = ValidationRun.run(project, (String) suite);
			Application.getInstance().getGUILog()
					.showMessage("Validation with " + suite + ": " + found.size() + " result(s)");
		}
	}

	/** Shows the project (null: none): tree, project window tabs, menus, results. */
	void showProject(Project project) {
		shown = project;
		workArea.removeAll();
		tableViews.clear();
		setTitle("MagicDraw stand-in" + (project == null ? "" : " - " + project.getName()));
		Tree tree = Tree.getContainmentTree(project);
		JTree jtree = tree.getTree();
		if (treePane.getViewport().getView() != jtree) {
			treePane.setViewportView(jtree);
			jtree.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					treeMouse(tree, e);
				}

				@Override
				public void mouseReleased(MouseEvent e) {
					treeMouse(tree, e);
				}
			});
		}
		if (project != null) {
			// Each project window becomes a tab of the work area next to the opened generic
			// tables, whatever side or state its info was built with, whereas MagicDraw docks a
			// project window at its given side.
			for (ProjectWindow w : project.getProjectWindowsManager().getWindows()) {
				workArea.addTab(w.getInfo().getName(), w.getInfo().getIcon(), w.getContent().getWindowComponent());
			}
			for (DiagramPresentationElement d : project.getOpenedDiagrams()) {
				openTable(d);
			}
			if (!watched.contains(project)) {
				watched.add(project);
				ValidationResultProvider.getInstance(project)
						.addListener(() -> SwingUtilities.invokeLater(this::refresh));
				project.getRepository().getTransactionManager().addTransactionCommitListener(
						events -> () -> SwingUtilities.invokeLater(this::refresh));
			}
		}
		setJMenuBar(MenuCreatorFactory.getMenuCreator().createMenuBar(MagicDrawStandIn.mainMenu()));
		refresh();
		revalidate();
		repaint();
	}

	private void refresh() {
		results.reload();
		for (TableView view : tableViews) {
			view.reload();
		}
		treePane.repaint();
	}

	private void openTable(DiagramPresentationElement d) {
		if (d.getProject() != shown) {
			return;
		}
		for (TableView view : tableViews) {
			if (view.presentation == d) {
				workArea.setSelectedComponent(view);
				return;
			}
		}
		TableView view = new TableView(d);
		tableViews.add(view);
		workArea.addTab(d.getDiagram().getName(), view);
		workArea.setSelectedComponent(view);
	}

	private void treeMouse(Tree tree, MouseEvent e) {
		JTree jtree = tree.getTree();
		TreePath path = jtree.getPathForLocation(e.getX(), e.getY());
		if (e.isPopupTrigger()) {
			if (path != null && !jtree.isPathSelected(path)) {
				jtree.setSelectionPath(path);
			}
			JPopupMenu menu = MenuCreatorFactory.getMenuCreator()
					.createPopupMenu(MagicDrawStandIn.browserContextMenu(tree));
			if (menu.getComponentCount() > 0) {
				menu.show(jtree, e.getX(), e.getY());
			}
		} else if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getClickCount() == 2 && path != null
				&& path.getLastPathComponent() instanceof Diagram) {
			Diagram diagram = (Diagram) path.getLastPathComponent();
			// A double-click opens a diagram only when it carries the DiagramTable stereotype, so
			// other diagrams do nothing in this stub, unlike MagicDraw, which opens any diagram
			// double-clicked in the containment tree.
			if (StereotypesHelper.hasStereotype(diagram, "DiagramTable")) {
				Project.getProject(diagram).getDiagram(diagram).open();
			}
		}
	}

	private void resultsMouse(MouseEvent e) {
		int row = resultsTable.rowAtPoint(e.getPoint());
		if (row < 0) {
			return;
		}
		resultsTable.setRowSelectionInterval(row, row);
		Annotation annotation = results.rows.get(row).getAnnotation();
		if (e.isPopupTrigger()) {
			JPopupMenu menu = new JPopupMenu();
			if (annotation.getTarget() != null) {
				menu.add(new AbstractAction("Select in Containment Tree") {
					private static final long serialVersionUID = 1L;

					@Override
					public void actionPerformed(java.awt.event.ActionEvent ev) {
						SelectInContainmentTreeAction.selectInBrowser(annotation.getTarget());
					}
				});
			}
			List<NMAction> actions = annotation.getActions();
			if (!actions.isEmpty()) {
				menu.addSeparator();
				actions.forEach(menu::add);
			}
			menu.show(resultsTable, e.getX(), e.getY());
		} else if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getClickCount() == 2 && annotation.getTarget() != null) {
			SelectInContainmentTreeAction.selectInBrowser(annotation.getTarget());
		}
	}

	/** The active validation results of the shown project. */
	private class ResultsModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;
		private static final String[] COLUMNS = { "Severity", "Rule / kind", "Message", "Element" };
		private List<RuleViolationResult> rows = Collections.emptyList();

		void reload() {
			rows = shown == null ? Collections.emptyList()
					: ValidationResultProvider.getInstance(shown).getActiveValidationResults();
			fireTableDataChanged();
		}

		@Override
		public int getRowCount() {
			return rows.size();
		}

		@Override
		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			Annotation a = rows.get(row).getAnnotation();
			switch (column) {
			case 0:
				return a.getSeverity() == null ? "" : a.getSeverity().getName();
			case 1:
				return a.getKind();
			case 2:
				return a.getText();
			default:
				BaseElement target = a.getTarget();
				return target == null ? "" : target.getHumanName();
			}
		}
	}

	/** A generic table: its toolbar and its rows. */
	private static class TableView extends JPanel {

		private static final long serialVersionUID = 1L;
		private final DiagramPresentationElement presentation;
		private final TableModel model = new TableModel();

		TableView(DiagramPresentationElement presentation) {
			super(new BorderLayout());
			this.presentation = presentation;
			add(MenuCreatorFactory.getMenuCreator()
					.createToolbar(MagicDrawStandIn.tableToolbar(presentation.getDiagram())), BorderLayout.NORTH);
			add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
			reload();
		}

		void reload() {
			Diagram diagram = presentation.getDiagram();
			model.columns = GenericTableManager.getColumnIds(diagram);
			model.rows = GenericTableManager.getRowElements(diagram);
			model.fireTableStructureChanged();
		}

		private static class TableModel extends AbstractTableModel {

			private static final long serialVersionUID = 1L;
			List<String> columns = Collections.emptyList();
			List<Element> rows = Collections.emptyList();

			@Override
			public int getRowCount() {
				return rows.size();
			}

			@Override
			public int getColumnCount() {
				return columns.size();
			}

			@Override
			public String getColumnName(int column) {
				return GenericTableManager.getColumnName(columns.get(column));
			}

			@Override
			public Object getValueAt(int row, int column) {
				return GenericTableManager.getCellText(rows.get(row), columns.get(column));
			}
		}
	}
}
