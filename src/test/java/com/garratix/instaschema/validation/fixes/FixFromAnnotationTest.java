package com.garratix.instaschema.validation.fixes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garratix.instaschema.validation.active.MissingAttributeTagValueRule;
import com.garratix.instaschema.validation.active.RuleTestModel;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

/** A quick fix performed from the annotation a rule returned mends the model, and the rule is quiet afterwards. */
class FixFromAnnotationTest {
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		m.close();
	}

	@Test
	void addMissingTagFromTheAnnotation() {
		Class alice = m.apply(m.clazz("Alice"), m.person());
		Constraint rule = m.rule("INSTA_MissingAttributeTagValueRule", null, null);
		Set<Annotation> found = m.run(MissingAttributeTagValueRule.class, rule);
		NMAction fix = found.iterator().next().getActions().get(0);
		fix.actionPerformed(null);
		assertFalse(SessionManager.getInstance().isSessionCreated());
		assertEquals("", StereotypesHelper.getStereotypePropertyFirst(alice, m.stereotype("Person"), "fullName"));
		assertEquals(Set.of(), m.run(MissingAttributeTagValueRule.class, rule));
	}
}
