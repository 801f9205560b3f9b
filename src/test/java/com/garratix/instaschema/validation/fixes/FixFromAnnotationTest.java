/*
 * Checks that a quick-fix action taken from a validation annotation changes the model so that a
 * second validation no longer reports the violation. Each test gets its own RuleTestModel, which
 * the AfterEach hook closes. Violations come either from running MissingAttributeTagValueRule
 * directly against a rule constraint, or from running the whole named suite through perform and
 * kinds. Each action is triggered with a null event, and the tests then assert that no session is
 * still open. perform returns the kinds reported before the action, and kinds reruns the suite to
 * show what is left afterwards.
 */
package com.garratix.instaschema.validation.fixes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garratix.instaschema.validation.active.MissingAttributeTagValueRule;
import com.garratix.instaschema.validation.active.RuleTestModel;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.standin.ValidationRun;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

/** A quick fix performed from the annotation a rule returned mends the model, and the violation is gone afterwards. */
class FixFromAnnotationTest {
	/**
	 * JUnit creates a new test instance for each test method by default, so every test builds on a
	 * fresh model.
	 */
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
		// Only Alice breaks the rule, so the set holds one annotation and iteration order does not
		// matter; action 0 is the quick fix being tested.
		NMAction fix = found.iterator().next().getActions().get(0);
		// The null event means the action must not read anything from its event.
		fix.actionPerformed(null);
		// The action has to open and close its own session before returning, because the test
		// itself opens none.
		assertFalse(SessionManager.getInstance().isSessionCreated());
		// The missing fullName tag is given the empty string, and that counts as a value: the
		// rerun on the next line reports nothing.
		assertEquals("", StereotypesHelper.getStereotypePropertyFirst(alice, m.stereotype("Person"), "fullName"));
		assertEquals(Set.of(), m.run(MissingAttributeTagValueRule.class, rule));
	}

	@Test
	void missingBooleanTagIsFilledWithFalse() {
		Stereotype member = m.stereotype("Member");
		// The type of the undirected tag of «SchemaCustomization» is reused to make active a
		// Boolean, and lower bound 1 makes the tag mandatory.
		m.attribute(member, "active", StereotypesHelper.getPropertyByName(m.stereotype("SchemaCustomization"), "undirected").getType(), 1);
		m.customization("MemberCustomization", member, true);
		Class bob = m.apply(m.clazz("Bob"), member);
		m.run(MissingAttributeTagValueRule.class, m.rule("INSTA_MissingAttributeTagValueRule", null, null)).iterator().next().getActions().get(0).actionPerformed(null);
		// For a Boolean tag the quick fix writes false rather than the empty string used in the
		// first test.
		assertEquals(false, StereotypesHelper.getStereotypePropertyFirst(bob, member, "active"));
	}

	@Test
	void dependencyEndpointFixGivesTheClientItsStereotype() {
		Stereotype person = m.stereotype("Person"), company = m.stereotype("Company");
		m.relationCustomization("Uses", "Dependency", person, company);
		Class p = m.clazz("P");
		// P is left without a stereotype while C carries «Company», so only the client end breaks
		// the Uses customization.
		m.apply(m.dependency(p, m.apply(m.clazz("C"), company)), m.stereotype("Uses"));
		List<String> before = perform("Dependency client type violation: Person", "Add missing <<Person>> stereotype to endpoint: P");
		// Exactly one kind was reported before the action, so the supplier end passed.
		assertEquals(List.of("Dependency client type violation: Person"), before);
		assertEquals(List.of(), kinds());
	}

	@Test
	void setMultiplicityFixMendsTheTargetEnd() {
		Stereotype person = m.stereotype("Person"), company = m.stereotype("Company");
		Class customization = m.relationCustomization("WorksFor", "Association", person, company);
		// The customization demands 0..* on the target end, with -1 standing for the unbounded
		// upper.
		m.tag(customization, "SchemaCustomization", "targetLowerMultiplicity", 0);
		m.tag(customization, "SchemaCustomization", "targetUpperMultiplicity", -1);
		Class p = m.apply(m.clazz("P"), person), c = m.apply(m.clazz("C"), company);
		Association worksFor = m.add(m.factory.createAssociationInstance(), "worksFor", m.project.getModel());
		// The association is built by hand: employer is owned by P and typed C, employee is owned
		// by the association and typed P; employer keeps its multiplicity as created, which the
		// rule reports.
		Property employer = m.add(m.factory.createPropertyInstance(), "employer", p), employee = m.add(m.factory.createPropertyInstance(), "employee", worksFor);
		employer.setType(c);
		employee.setType(p);
		worksFor.getMemberEnd().addAll(List.of(employer, employee));
		m.apply(worksFor, m.stereotype("WorksFor"));
		assertEquals(List.of("Directed association target multiplicity violation: employer"),
				perform("Directed association target multiplicity violation: employer", "Fix property multiplicity"));
		// The multiplicity is printed as lower..upper, with an upper of -1 shown as *, so "0..*"
		// means lower 0 and unbounded upper.
		assertEquals("0..*", employer.getLower() + ".." + (employer.getUpper() == -1 ? "*" : employer.getUpper()));
		assertEquals(List.of(), kinds());
	}

	/** Validates with the suite, performs the named action of the annotation of that kind; returns the kinds found before. */
	List<String> perform(String kind, String action) {
		// This single run gives the state before the action; the returned list is built from it.
		List<Annotation> found = ValidationRun.run(m.project, "InstaSchema_Insta_Validation_Suite");
		// orElseThrow fails the test with NoSuchElementException when no annotation of that kind
		// was reported.
		Annotation annotation = found.stream().filter(a -> a.getKind().equals(kind)).findFirst().orElseThrow();
		annotation.getActions().stream().filter(a -> a.getName().equals(action)).findFirst().orElseThrow().actionPerformed(null);
		assertFalse(SessionManager.getInstance().isSessionCreated());
		// Sorting makes the comparison independent of the order in which rules report.
		return found.stream().map(Annotation::getKind).sorted().collect(Collectors.toList());
	}

	List<String> kinds() {
		// Reruns the suite after an action; an empty list means every violation is gone.
		return ValidationRun.run(m.project, "InstaSchema_Insta_Validation_Suite").stream().map(Annotation::getKind).sorted().collect(Collectors.toList());
	}
}
