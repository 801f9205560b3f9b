/*
 * Tests the query results UI against a live project built by RuleTestModel. A QueryResultTable,
 * which MDQueryRegistryTableCreation places in a JideTabbedPane, must gain and lose rows as
 * elements are added or disposed inside sessions. QueryResultsController must swap tabs on tree
 * selection events, and the tree cell renderer must mark broken definitions. The
 * open-specification action must open either the specification dialog or an editor. Tabs fill in
 * after the triggering call returns, so each check polls through await, which also drains the
 * Swing event queue.
 */
package com.garratix.instaschema.patternmatching.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.instaschema.patternmatching.MDQueryRegistry;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.actions.OpenSpecificationInExternalEditorAction;
import com.garratix.instaschema.patternmatching.ui.components.QueryDefinitionTreeCellRenderer;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTable;
import com.garratix.instaschema.patternmatching.ui.worker.MDQueryRegistryTableCreation;
import com.garratix.instaschema.validation.active.RuleTestModel;
import com.garratix.vqleditor.stub.VqlEditorStandIn;
import com.jidesoft.swing.JideTabbedPane;
import com.google.common.collect.Lists;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.dialogs.LinkedCellRenderer;
import com.nomagic.magicdraw.ui.dialogs.specifications.SpecificationDialogManager;
import com.nomagic.ui.LinkedCell;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

/** The "VIATRA Query Results" window: result tables that follow the model, the tree's error marks, Open Specification. */
class QueryResultsWindowTest {
	/**
	 * Matches every class named "Target". The tests create such classes to move its match count,
	 * and the last test compares editor text with it character for character.
	 */
	static final String NAMED = "pattern named(c : Class) {\n Class.name(c, \"Target\");\n}\n";

	/**
	 * JUnit Jupiter makes a new test instance per test method by default, so each test gets its
	 * own project.
	 */
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		// Runs after every test, pass or fail, so no test leaves its project open.
		m.close();
	}

	/** JIDE's own tab UI needs a display; the plain one lets the pane be built headless. */
	static JideTabbedPane headlessPane() {
		// JTabbedPane's constructor calls updateUI, so the override is already in effect while the
		// pane is being built.
		return new JideTabbedPane() {
			private static final long serialVersionUID = 1L;

			@Override
			public void updateUI() {
				setUI(new BasicTabbedPaneUI());
			}
		};
	}

	/**
	 * Depth-first search that returns the first QueryResultTable in child order, or null when
	 * there is none. It descends into every Container, so the table is found however deep it sits
	 * under a tab's component.
	 */
	static QueryResultTable findTable(Component component) {
		if (component instanceof QueryResultTable) {
			return (QueryResultTable) component;
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				QueryResultTable found = findTable(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void await(BooleanSupplier condition) throws Exception {
		// At most 500 rounds 20 ms apart, so the wait gives up after about ten seconds.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			// The empty invokeAndWait returns only after every event queued before it on the event
			// thread has run. A condition read next therefore sees UI updates that were posted
			// from other threads.
			SwingUtilities.invokeAndWait(() -> { });
		}
		// Fails the test if the condition still does not hold once the rounds are used up.
		assertTrue(condition.getAsBoolean());
	}

	@Test
	void checkedQueryShowsItsMatchesAndFollowsTheModel() throws Exception {
		Class definition = m.queryDefinition("Queries", NAMED);
		m.clazz("Target");
		// The adapter is created after the definition and the first Target class exist, so the
		// query starts with one match.
		ViatraQueryAdapter adapter = ViatraQueryAdapter.getOrCreateAdapter(m.project);
		IQuerySpecification<?> spec = adapter.getRegistry().getFirstQuerySpecification(definition);
		JideTabbedPane pane = headlessPane();

		// run() is called on the test thread, and the tab appears later, hence the await.
		new MDQueryRegistryTableCreation(pane, spec, adapter.getEngine()).run();
		await(() -> pane.getTabCount() == 1 && findTable(pane.getComponentAt(0)) != null);
		assertEquals("queries.named", pane.getTitleAt(0));
		QueryResultTable table = findTable(pane.getComponentAt(0));
		assertEquals(1, table.getRowCount());

		// A one-slot array lets the session lambda hand back the class it creates.
		Class[] second = new Class[1];
		// Model changes go through a session; the table must grow from 1 to 2 rows.
		SessionManager.getInstance().executeInsideSession(m.project, "add", () -> second[0] = m.clazz("Target"));
		await(() -> table.getRowCount() == 2);

		// Disposing the second class must bring the table back to 1 row.
		SessionManager.getInstance().executeInsideSession(m.project, "remove", () -> second[0].dispose());
		await(() -> table.getRowCount() == 1);
	}

	/** (a, b) always matches; its reverse only while b owns an attribute, so that row comes and goes alone. */
	@Test
	void twoColumnTableKeepsItsRendererAndRemovesTheRowOfTheMatchThatWent() throws Exception {
		Class definition = m.queryDefinition("Queries", "pattern pair(a : Class, b : Class) {\n Class.name(a, \"A\");\n Class.name(b, \"B\");\n}"
				+ " or {\n Class.name(a, \"B\");\n Class.name(b, \"A\");\n Class.ownedAttribute(a, _);\n}\n");
		Class a = m.clazz("A"), b = m.clazz("B");
		ViatraQueryAdapter adapter = ViatraQueryAdapter.getOrCreateAdapter(m.project);
		JideTabbedPane pane = headlessPane();
		new MDQueryRegistryTableCreation(pane, adapter.getRegistry().getFirstQuerySpecification(definition), adapter.getEngine()).run();
		await(() -> pane.getTabCount() == 1 && findTable(pane.getComponentAt(0)) != null);
		QueryResultTable table = findTable(pane.getComponentAt(0));
		// The second column of a match shows its element through a LinkedCellRenderer.
		assertTrue(table.getCellRenderer(0, 1) instanceof LinkedCellRenderer);

		Property[] attribute = new Property[1];
		// An attribute on b makes the reversed (B, A) match appear as a second row.
		SessionManager.getInstance().executeInsideSession(m.project, "add", () -> attribute[0] = m.attribute(b, "x", a, 0));
		await(() -> table.getRowCount() == 2);
		SessionManager.getInstance().executeInsideSession(m.project, "remove", () -> attribute[0].dispose());
		await(() -> table.getRowCount() == 1);
		// The remaining row must be the (A, B) one, which shows the table dropped the row of the
		// match that went rather than some other row.
		assertSame(a, ((LinkedCell) table.getValueAt(0, 0)).getTarget());
	}

	@Test
	void aSelectionEventOpensTheAddedQueryAndClosesTheRemovedOne() throws Exception {
		Class definition = m.queryDefinition("Queries", NAMED + "pattern other(c : Class) {\n Class(c);\n}\n");
		MDQueryRegistry registry = ViatraQueryAdapter.getOrCreateAdapter(m.project).getRegistry();
		// The test relies on the registry giving the specifications in text order: named first,
		// other second.
		List<IQuerySpecification<?>> specs = Lists.newArrayList(registry.getQuerySpecifications(definition));
		// Each path wraps the specification as the user object of a tree node, which is where the
		// controller reads it from.
		TreePath named = new TreePath(new DefaultMutableTreeNode(specs.get(0))), other = new TreePath(new DefaultMutableTreeNode(specs.get(1)));
		JideTabbedPane pane = headlessPane();
		QueryResultsController controller = new QueryResultsController(pane, null);

		// named is marked as newly selected, so one tab opens for it.
		controller.valueChanged(new TreeSelectionEvent(this, named, true, null, named));
		await(() -> pane.getTabCount() == 1 && findTable(pane.getComponentAt(0)) != null);
		// One event deselects named and selects other. The pane must end with other's tab only, so
		// named's tab has to close.
		controller.valueChanged(new TreeSelectionEvent(this, new TreePath[] { named, other }, new boolean[] { false, true }, named, other));
		await(() -> pane.getTabCount() == 1 && "queries.other".equals(pane.getTitleAt(0)) && findTable(pane.getComponentAt(0)) != null);
	}

	@Test
	void treeMarksBrokenQueriesAndTheirDefinitions() {
		Class valid = m.queryDefinition("Valid", NAMED);
		// The type Klass does not resolve, so this definition is broken.
		Class broken = m.queryDefinition("Broken", "pattern bad(c : Klass) {\n Klass(c);\n}\n");
		MDQueryRegistry registry = ViatraQueryAdapter.getOrCreateAdapter(m.project).getRegistry();
		QueryDefinitionTreeCellRenderer renderer = new QueryDefinitionTreeCellRenderer();

		assertSame(QueryDefinitionTreeCellRenderer.ERROR_ICON, icon(renderer, broken));
		// The registry still returns a specification for the broken definition, and that
		// specification gets the error icon too.
		assertSame(QueryDefinitionTreeCellRenderer.ERROR_ICON, icon(renderer, registry.getFirstQuerySpecification(broken)));
		assertTrue(icon(renderer, valid) != QueryDefinitionTreeCellRenderer.ERROR_ICON);
		// A valid specification shows the window icon, not just "no error".
		assertSame(PatternMatchingWindowConfigurator.WINDOW_ICON, icon(renderer, registry.getFirstQuerySpecification(valid)));
	}

	static Icon icon(QueryDefinitionTreeCellRenderer renderer, Object userObject) {
		// Renders the object as an unselected, collapsed leaf at row 0 without focus in a
		// throwaway JTree; the cast requires the renderer to return a JLabel.
		return ((JLabel) renderer.getTreeCellRendererComponent(new JTree(), new DefaultMutableTreeNode(userObject), false,
				false, true, 0, false)).getIcon();
	}

	@Test
	void openSpecificationSendsTheTextToTheExternalEditorOrOpensTheDialog() throws Exception {
		Class definition = m.queryDefinition("Queries", NAMED);
		OpenSpecificationInExternalEditorAction open = new OpenSpecificationInExternalEditorAction();
		open.setProvider(() -> definition);

		// With no editor running, the action opens the specification dialog on the definition.
		open.actionPerformed(null);
		assertSame(definition, SpecificationDialogManager.getManager().getLastEdited());

		VqlEditorStandIn editor = VqlEditorStandIn.start(false);
		try {
			// The action runs on its own thread because it returns only after the editor answers.
			// Meanwhile the test thread waits up to ten seconds for the sent text.
			Thread user = new Thread(() -> open.actionPerformed(null));
			user.start();
			assertEquals(NAMED, editor.provider().awaitEditing(10000));
			// Cancelling ends the edit without changes, so the stored pattern text must still
			// equal NAMED.
			editor.provider().cancel();
			user.join(10000);
			// Checked first so that an empty Optional fails here with a clear message, not in
			// get().
			assertNotNull(CustomQueryDefinitionProfile.extractQuerySpecificationText(definition).orElse(null));
			assertEquals(NAMED, CustomQueryDefinitionProfile.extractQuerySpecificationText(definition).get());
		} finally {
			// The editor is stopped even when an assertion fails.
			editor.stop();
		}
	}
}
