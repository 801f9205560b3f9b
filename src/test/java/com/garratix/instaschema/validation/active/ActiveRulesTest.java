/*
 * Runs three active validation rule classes through RuleTestModel.run on small models and checks
 * the annotations they return. The first two tests check target, severity, text, kind and offered
 * actions, once with the rule constraint's severity and message tags set and once without them.
 * The third checks that the circular dependency rule reports cycles but not chains. single and
 * targets reduce an annotation set to what the assertions compare.
 */
package com.garratix.instaschema.validation.active;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

/** Branches of the active rules: severity and text, circular dependencies. */
class ActiveRulesTest {
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		m.close();
	}

	@Test
	void severityAndMessageComeFromTheConstraintsTags() {
		// A customization with no target and no schema, which is the case the missing-target rule
		// reports.
		Class customization = m.customization("NoTarget", null, false);
		// The constraint's tags supply the severity "warning" and the text "Set the target".
		Annotation a = single(m.run(MissingTargetStereotype.class, m.rule("INSTA_MissingTargetStereotype", "warning", "Set the target")));
		assertSame(customization, a.getTarget());
		assertEquals("warning", a.getSeverity().getName());
		assertEquals("Set the target", a.getText());
		assertEquals("Incorrect customization: missing required stereotype tag", a.getKind());
	}

	@Test
	void withoutTagsSeverityIsErrorAndTheTextDescribesTheMatch() {
		// person() gives Person a required fullName tag; Alice gets Person but no fullName value.
		m.person();
		Class alice = m.apply(m.clazz("Alice"), m.stereotype("Person"));
		// With no severity and no message tags, severity falls back to error and the text is
		// generated from the match.
		Annotation a = single(m.run(MissingAttributeTagValueRule.class, m.rule("INSTA_MissingAttributeTagValueRule", null, null)));
		assertSame(alice, a.getTarget());
		assertEquals("error", a.getSeverity().getName());
		assertTrue(a.getText().endsWith("stereotype property: fullName"), a.getText());
		// The quick fixes are offered in this order.
		assertEquals(List.of("Add missing tag for stereotype property: fullName", "Remove <<Person>> stereotype from element",
				"Delete element"), a.getActions().stream().map(x -> x.getName()).collect(Collectors.toList()));
	}

	@Test
	void circularDependencyIsReportedOnACycleAndNotOnAChain() {
		Class a = m.clazz("A"), b = m.clazz("B"), c = m.clazz("C"), self = m.clazz("Self");
		Dependency ab = m.dependency(a, b), bc = m.dependency(b, c), selfDep = m.dependency(self, self);
		Constraint rule = m.rule("INSTA_SysML_Circ_Dep_Error", "error", "Circular dependency");
		// Self's dependency on itself is a cycle on its own, while A→B→C is only a chain, so only
		// selfDep is reported.
		assertEquals(Set.of(selfDep), targets(m.run(CircularDependencyError.class, rule, selfDep, ab, bc)));
		// C→A closes A→B→C into a cycle, after which all four dependencies are reported.
		Dependency ca = m.dependency(c, a);
		Set<Annotation> found = m.run(CircularDependencyError.class, rule, selfDep, ab, bc, ca);
		assertEquals(Set.of(selfDep, ab, bc, ca), targets(found));
		assertEquals("Circular dependency", found.iterator().next().getText());
	}

	static Annotation single(Set<Annotation> annotations) {
		// On failure the message lists the annotations that were actually found.
		assertEquals(1, annotations.size(), annotations.toString());
		return annotations.iterator().next();
	}

	static Set<Object> targets(Set<Annotation> annotations) {
		return annotations.stream().map(Annotation::getTarget).collect(Collectors.toSet());
	}
}
