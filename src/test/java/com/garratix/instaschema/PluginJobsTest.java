/*
 * Checks jobs the plug-in installs at start-up by driving the menus and toolbars of the test
 * application: the Help menu index reset, project save, the customization table action on a
 * package with its toolbar action, and reading the EULA file from the install root. Each test uses
 * its own RuleTestModel, which is closed after the test.
 */
package com.garratix.instaschema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.garratix.instaschema.validation.active.RuleTestModel;
import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.standin.MagicDrawStandIn;
import com.nomagic.magicdraw.validation.ValidationResultProvider;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

/** The jobs the plug-in sets up at start: Help menu reset, save, the context menu table and its toolbar action. */
class PluginJobsTest {
	/**
	 * JUnit makes a new test-class instance per test method by default, so every test gets a fresh
	 * model.
	 */
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		m.close();
	}

	/**
	 * Each result becomes "rule name + target" and the list is sorted, so comparisons do not
	 * depend on the order the provider returns.
	 */
	List<String> liveResults() {
		return ValidationResultProvider.getInstance(m.project).getActiveValidationResults().stream()
				.map(r -> r.getRule().getName() + " " + r.getAnnotation().getTarget()).sorted().collect(Collectors.toList());
	}

	@Test
	void resetFromTheHelpMenuRecomputesTheLiveResults() {
		assertTrue(MagicDrawStandIn.getPlugins().stream().anyMatch(p -> p instanceof InstaSchemaPlugin));
		// A customization with no target is expected to raise at least one live result, which the
		// next assertion confirms.
		m.customization("NoTarget", null, false);
		List<String> before = liveResults();
		assertFalse(before.isEmpty());
		ViatraQueryEngine engine = QueryEngineAdapter.findAdapter(m.project).getEngine();

		MagicDrawStandIn.mainMenu().getActionFor("INSTASCHEMA_RESET_INDEX").actionPerformed(null);

		// The reset must replace the engine, and equal results afterwards show that the new engine
		// recomputed the same findings.
		assertNotSame(engine, QueryEngineAdapter.findAdapter(m.project).getEngine());
		assertEquals(before, liveResults());
	}

	@Test
	void saveWritesTheFileAndKeepsTheLiveResults(@TempDir Path dir) {
		m.customization("NoTarget", null, false);
		List<String> before = liveResults();
		File file = dir.resolve("saved.xmi").toFile();

		// saveProject reports success as true; the file length check then confirms something was
		// written.
		assertTrue(Application.getInstance().getProjectsManager().saveProject(m.project, file));

		assertTrue(file.length() > 0);
		assertEquals(before, liveResults());
	}

	@Test
	void customizationTableIsCreatedOnceAndItsToolbarStereotypesTheRows() {
		Package schema = m.add(m.factory.createPackageInstance(), "Schema", m.project.getModel());
		Class customization = m.customization("PersonCustomization", m.stereotype("Person"), false);
		customization.setOwner(schema);

		MagicDrawStandIn.browserContextMenu(schema).getActionFor("INSTASCHEMA_TABLE_MANAGER").actionPerformed(null);
		// The action is invoked twice on purpose: the single-entry list below shows that the
		// second call creates no extra table.
		MagicDrawStandIn.browserContextMenu(schema).getActionFor("INSTASCHEMA_TABLE_MANAGER").actionPerformed(null);
		List<Diagram> tables = List.copyOf(schema.getOwnedDiagram());
		assertEquals(List.of("InstaSchema Customization Definition"), tables.stream().map(Diagram::getName).collect(Collectors.toList()));
		assertTrue(m.project.getDiagram(tables.get(0)).isDiagramWindowOpen());

		// The toolbar action must apply the SchemaCustomization stereotype to the customization
		// row owned by the package.
		MagicDrawStandIn.tableToolbar(tables.get(0)).getActionFor("INSTASCHEMA_ADD_STEREOTYPES").actionPerformed(null);
		assertTrue(StereotypesHelper.hasStereotype(customization, "SchemaCustomization"));
	}

	@Test
	void eulaIsReadFromTheInstallRootAndMissingOrEmptyGivesNull(@TempDir Path installRoot) throws Exception {
		InstaSchemaPlugin plugin = new InstaSchemaPlugin();
		// The property points the plug-in at the temporary install root; the finally block clears
		// it so later tests do not see it.
		System.setProperty("md.install.root", installRoot.toString());
		try {
			// Three cases in sequence: no file gives null, an empty file gives null, and a file
			// with text gives that text.
			assertNull(plugin.getEULA());
			Files.writeString(installRoot.resolve("EULA_InstaSchema.txt"), "");
			assertNull(plugin.getEULA());
			Files.writeString(installRoot.resolve("EULA_InstaSchema.txt"), "Terms of use");
			assertEquals("Terms of use", plugin.getEULA());
		} finally {
			System.clearProperty("md.install.root");
		}
	}
}
