/*
 * Checks that the query registry follows query definitions held in model classes, and that a
 * constraint can run such a query as a validation rule. The registry test covers several cases:
 * parsing, broken text kept with error status, text edits and deletion, each change made inside a
 * session. The rule tests check annotations with severity and message, and that a rule missing
 * either of them reports nothing.
 */
package com.garratix.instaschema.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery.PQueryStatus;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garratix.instaschema.validation.active.RuleTestModel;
import com.garratix.instaschema.validation.generic.GenericActiveValidationRule;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

/** Queries written in the model: the registry follows them, a constraint can run one as a validation rule. */
class QueryRegistryTest {
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		m.close();
	}

	void inSession(Runnable change) {
		SessionManager.getInstance().executeInsideSession(m.project, "change", change);
	}

	/**
	 * Names are collected in iteration order, so the assertions also check the order in which the
	 * patterns are defined.
	 */
	static List<String> names(Iterable<IQuerySpecification<?>> specifications) {
		List<String> names = new ArrayList<>();
		specifications.forEach(s -> names.add(s.getFullyQualifiedName()));
		return names;
	}

	@Test
	void registryFollowsTheQueryDefinitionsOfTheModel() {
		Class valid = m.queryDefinition("Valid Queries",
				"pattern named(c : Class) {\n Class.name(c, \"Target\");\n}\npattern classes(c : Class) {\n Class(c);\n}\n");
		Class broken = m.queryDefinition("Broken", "pattern bad(c : Klass) {\n Klass(c);\n}\n");
		MDQueryRegistry registry = ViatraQueryAdapter.getOrCreateAdapter(m.project).getRegistry();

		// The qualified name prefix comes from the definition's name: "Valid Queries" gives
		// "validqueries", followed by each pattern name.
		assertEquals(List.of("validqueries.named", "validqueries.classes"), names(registry.getQuerySpecifications(valid)));
		// The text uses an unknown type, yet a specification is still returned, carrying ERROR
		// status and a non-empty problem list rather than throwing.
		IQuerySpecification<?> bad = registry.getFirstQuerySpecification(broken);
		assertEquals(PQueryStatus.ERROR, bad.getInternalQueryRepresentation().getStatus());
		assertFalse(bad.getInternalQueryRepresentation().getPProblems().isEmpty());
		assertEquals(3, registry.getRegistryMap().size());

		// Rewriting the stored text in a session must replace both old patterns with the single
		// new one.
		inSession(() -> CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(valid, "pattern only(c : Class) {\n Class(c);\n}\n"));
		assertEquals(List.of("validqueries.only"), names(registry.getQuerySpecifications(valid)));

		// Disposing a definition removes its registry entry, leaving only the valid definition as
		// a key.
		inSession(() -> broken.dispose());
		assertEquals(Set.of(valid), registry.getRegistryMap().keySet());
	}

	/**
	 * The rule is stereotyped as an active validation rule, and its query-definition tag points at
	 * the given class.
	 */
	Constraint modelDefinedRule(Class queryDefinition, String severity, String message) {
		Constraint rule = m.apply(m.rule("Named Target", severity, message), m.stereotype(CustomQueryDefinitionProfile.ACTIVE_VAL_RULE));
		m.tag(rule, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE, CustomQueryDefinitionProfile.ACTIVE_VAL_QUERYDEF, queryDefinition);
		return rule;
	}

	@Test
	void modelDefinedRuleReportsEveryMatchOfItsQuery() {
		Class definition = m.queryDefinition("Rules", "pattern named(c : Class) {\n Class.name(c, \"Target\");\n}\n");
		Constraint rule = modelDefinedRule(definition, "warning", "Rename it");
		// No class named Target exists yet, so the rule finds nothing.
		assertEquals(Set.of(), m.run(GenericActiveValidationRule.class, rule));

		Class target = m.clazz("Target");
		// After the class is added, the same rule reports it with the severity and message set on
		// the rule.
		Set<Annotation> found = m.run(GenericActiveValidationRule.class, rule);
		assertEquals(Set.of(target), found.stream().map(Annotation::getTarget).collect(Collectors.toSet()));
		Annotation annotation = found.iterator().next();
		assertEquals("warning", annotation.getSeverity().getName());
		assertEquals("Rename it", annotation.getText());
	}

	@Test
	void modelDefinedRuleWithoutSeverityOrMessageReportsNothing() {
		Class definition = m.queryDefinition("Rules", "pattern named(c : Class) {\n Class.name(c, \"Target\");\n}\n");
		m.clazz("Target");
		// Severity and message are each required: leaving out either one yields no annotation even
		// though the query matches.
		assertTrue(m.run(GenericActiveValidationRule.class, modelDefinedRule(definition, null, "Rename it")).isEmpty());
		assertTrue(m.run(GenericActiveValidationRule.class, modelDefinedRule(definition, "error", null)).isEmpty());
	}
}
