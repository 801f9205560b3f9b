/*
 * Runs the plug-in's named suite once over the model from LiveRulesTest.build and compares its
 * annotations with the live results. Unlike LiveRulesTest, it creates its own project in the test
 * and closes it in AfterEach. The rule names are taken from the live results whose annotations the
 * suite also returned.
 */
package com.garratix.instaschema.validation.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.standin.MagicDrawStandIn;
import com.nomagic.magicdraw.standin.ValidationRun;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

/**
 * Analyze > Validate with the plug-in's suite over the model that breaks every rule: each rule class reports, with the
 * severity and text of the suite's constraint and the rule's quick fixes.
 */
class SuiteOnSchemaModelTest {
	/**
	 * Assigned in the test so that the AfterEach hook closes the project that test created.
	 */
	Project project;

	@AfterEach
	void close() {
		Application.getInstance().getProjectsManager().closeProject(project);
	}

	@Test
	void everyRuleClassOfTheSuiteReportsOnlyBreakingElements() {
		MagicDrawStandIn.startHeadless();
		project = Application.getInstance().getProjectsManager().createProject();
		// Builds the same model as LiveRulesTest, inside one session.
		SessionManager.getInstance().executeInsideSession(project, "schema", () -> LiveRulesTest.build(new SchemaModel(project)));

		List<Annotation> annotations = ValidationRun.run(project, "InstaSchema_Insta_Validation_Suite");

		// Keeps the live results whose annotation the suite also returned; the TreeSet removes
		// repeated rule names and sorts them for the failure message.
		Set<String> rules = SchemaModel.results(project).stream().filter(r -> annotations.contains(r.getAnnotation()))
				.map(r -> r.getRule().getName()).collect(Collectors.toCollection(TreeSet::new));
		// The two rules only the live validation reports are bound to StaticFalseRule in the suite.
		assertEquals(22, rules.size(), rules.toString());
		assertFalse(annotations.stream().anyMatch(a -> ((NamedElement) a.getTarget()).getName().endsWith("_ok")), annotations.toString());
		// Checks three sample rows of target, severity, kind, text and action count; S2_noVersion
		// offers three actions and the other two offer none. The pattern needs a space after the
		// name, so D_cycleB does not match, and only D_cycleA appears among the suite's cycle
		// reports.
		assertEquals(List.of(
				"D_cycleA | error | INSTA_SysML_Circ_Dep_Error | Circular dependency | 0",
				"NoTarget | error | Incorrect customization: missing required stereotype tag | The customization declares no target stereotype. | 0",
				"S2_noVersion | error | Missing tag: version | A mandatory tag of the stereotype has no value. | 3"),
				annotations.stream().map(a -> ((NamedElement) a.getTarget()).getName() + " | " + a.getSeverity().getName() + " | "
						+ a.getKind() + " | " + a.getText() + " | " + a.getActions().size())
						.filter(s -> s.matches("(D_cycleA|NoTarget|S2_noVersion) .*")).sorted().collect(Collectors.toList()));
	}
}
