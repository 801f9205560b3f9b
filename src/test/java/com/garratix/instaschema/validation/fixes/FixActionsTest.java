/*
 * Tests the quick fix actions against models built by RuleTestModel. Each action is run through
 * perform, which calls actionPerformed with a null event and then asserts that no session is still
 * open, so every fix must open and close its own session. ElementSelectionDlg.setChooser replaces
 * the selection dialog with a function from the offered candidates to the chosen elements. The
 * after-each hook clears that function before closing the project, so later tests do not inherit a
 * chooser.
 */
package com.garratix.instaschema.validation.fixes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garratix.instaschema.validation.active.RuleTestModel;
import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.dialogs.selection.ElementSelectionDlg;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Generalization;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

/** Each quick fix's effect on the model, performed in its own session. */
class FixActionsTest {
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		ElementSelectionDlg.setChooser(null);
		m.close();
	}

	void perform(NMAction action) {
		action.actionPerformed(null);
		// A session still open here means the action did not finish its own session.
		assertFalse(SessionManager.getInstance().isSessionCreated());
	}

	@Test
	void deleteRemoveAddAndMove() {
		Stereotype person = m.stereotype("Person");
		// C already has Person so that it can be removed; A and B start without it.
		Class a = m.clazz("A"), b = m.clazz("B"), c = m.apply(m.clazz("C"), person);
		perform(new AddStereotypeToClassAction(a, person));
		perform(new AddStereotypeToEndpointAction(b, person));
		assertTrue(StereotypesHelper.hasStereotype(a, person) && StereotypesHelper.hasStereotype(b, person));
		perform(new RemoveStereotypeAction(c, person));
		assertFalse(StereotypesHelper.hasStereotype(c, person));
		// Moving c under a makes a its owner.
		perform(new MoveElementAction(c, a));
		assertSame(a, c.getOwner());
		perform(new DeleteElementAction(b));
		// b must be gone from the model's owned elements after deletion.
		assertFalse(m.project.getModel().getOwnedElement().contains(b));
	}

	@Test
	void setMultiplicityWritesBothBounds() {
		Class a = m.clazz("A");
		Property role = m.attribute(a, "role", a, 0);
		// The first fix offered for the bounds 1 and -1 must write both bounds. -1 is passed
		// through as given and read back unchanged as the upper value.
		perform((NMAction) new FixFactory().getMultiplicityFixes(a, role, natural(1), natural(-1)).get(0));
		assertEquals(1, ((LiteralInteger) role.getLowerValue()).getValue());
		assertEquals(-1, ((LiteralUnlimitedNatural) role.getUpperValue()).getValue());
	}

	@Test
	void addMissingTagWithAValueOrBySelection() {
		Stereotype st = m.stereotype("Person");
		Enumeration kind = m.add(m.factory.createEnumerationInstance(), "Kind", m.project.getModel());
		EnumerationLiteral vip = m.add(m.factory.createEnumerationLiteralInstance(), "vip", kind);
		// age is required and untyped; level is required and typed by the enumeration Kind, so its
		// value has to be chosen from the enumeration's literals.
		Property age = m.attribute(st, "age", (Class) null, 1), level = m.attribute(st, "level", kind, 1);
		Class alice = m.apply(m.clazz("Alice"), st);
		// The applied stereotype instance is the place where the actions write tag values.
		InstanceSpecification instance = alice.getAppliedStereotypeInstance();
		// The given value 0 is written straight into the tag.
		perform(new AddMissingTagAction(alice, age, 0, instance));
		assertEquals(0, StereotypesHelper.getStereotypePropertyFirst(alice, st, "age"));
		// The chooser returns vip whatever it is offered.
		ElementSelectionDlg.setChooser(candidates -> List.of(vip));
		// No engine is passed here; the chooser supplies the value directly.
		perform(new AddMissingTagSelectionAction(alice, level, instance, null));
		assertSame(vip, StereotypesHelper.getStereotypePropertyFirst(alice, st, "level"));
	}

	@Test
	void selectionForAStereotypedTagOffersElementsWithThatStereotypeOrASubStereotype() {
		Stereotype st = m.stereotype("Person"), company = m.stereotype("Company"), big = m.stereotype("BigCompany");
		Generalization g = m.factory.createGeneralizationInstance();
		big.getGeneralization().add(g);
		// BigCompany generalizes Company.
		g.setGeneral(company);
		Property employer = m.attribute(st, "employer", company, 1);
		Class acme = m.apply(m.clazz("Acme"), big), shop = m.apply(m.clazz("Shop"), company), alice = m.apply(m.clazz("Alice"), st);
		// Plain has no stereotype and Alice has only Person, so neither may be offered.
		m.clazz("Plain");
		List<Object> offered = new java.util.ArrayList<>();
		ElementSelectionDlg.setChooser(candidates -> {
			offered.addAll(candidates);
			return List.of(acme);
		});
		// The engine from QueryEngineAdapter is what the action uses to find candidate elements.
		perform(new AddMissingTagSelectionAction(alice, employer, alice.getAppliedStereotypeInstance(),
				QueryEngineAdapter.findAdapter(m.project).getEngine()));
		// Offered are exactly the elements carrying Company or its sub-stereotype BigCompany.
		assertEquals(java.util.Set.of(acme, shop), new java.util.HashSet<>(offered));
		assertSame(acme, StereotypesHelper.getStereotypePropertyFirst(alice, st, "employer"));
	}

	@Test
	void addFlowPropertyTypesItAndSetsDirectionOut() {
		Stereotype flowProperty = m.stereotype("FlowProperty");
		Enumeration direction = m.add(m.factory.createEnumerationInstance(), "FlowDirection", m.project.getModel());
		EnumerationLiteral out = m.add(m.factory.createEnumerationLiteralInstance(), "out", direction);
		// FlowProperty gets a direction tag typed by FlowDirection, whose literal out the fix must
		// pick.
		m.attribute(flowProperty, "direction", direction, 0);
		Class block = m.clazz("Block"), signal = m.clazz("Signal");
		perform(new AddFlowPropertyAction(block, signal, m.project));
		// Block has no attributes before the fix, so the added flow property is the first one.
		Property added = block.getOwnedAttribute().get(0);
		assertSame(signal, added.getType());
		assertSame(out, StereotypesHelper.getStereotypePropertyFirst(added, flowProperty, "direction"));
		// The signal used as the type must stay without any applied stereotype.
		assertNull(signal.getAppliedStereotypeInstance());
	}

	LiteralUnlimitedNatural natural(int value) {
		LiteralUnlimitedNatural l = m.factory.createLiteralUnlimitedNaturalInstance();
		l.setValue(value);
		return l;
	}
}
