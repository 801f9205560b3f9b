/*
 * Builds one schema model for the whole class and reads the validation results the project already
 * shows for it, without running a suite. buildModel starts the headless application, creates a
 * project and runs build inside one session. Each test then queries those results through
 * SchemaModel's static helpers found, list and results, and through annotation. build follows a
 * naming rule: elements ending in "_ok" must draw no report, and the others are named after what
 * they break. All tests share the project and run in no fixed order, so the test that edits the
 * model puts each changed value back before it ends.
 */
package com.garratix.instaschema.validation.rules;

import static com.garratix.instaschema.validation.rules.SchemaModel.found;
import static com.garratix.instaschema.validation.rules.SchemaModel.list;
import static com.garratix.instaschema.validation.rules.SchemaModel.owner;
import static com.garratix.instaschema.validation.rules.SchemaModel.results;
import static com.garratix.instaschema.validation.rules.SchemaModel.target;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.standin.MagicDrawStandIn;
import com.nomagic.magicdraw.validation.RuleViolationResult;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

/**
 * The 24 live rules over one schema model: each breaking element is reported by its rule (with the rule's
 * severity, short message and quick fixes), each respecting element stays quiet.
 */
class LiveRulesTest {

	/**
	 * Static because the BeforeAll and AfterAll hooks that set and close it are static; every test
	 * reads the same project.
	 */
	static Project project;

	@BeforeAll
	static void buildModel() {
		// The application has to be started before its projects manager is used.
		MagicDrawStandIn.startHeadless();
		project = Application.getInstance().getProjectsManager().createProject();
		// All model building happens in one session named "schema"; the SchemaModel constructor
		// also creates the Domain profile, so it runs inside the session as well.
		SessionManager.getInstance().executeInsideSession(project, "schema", () -> build(new SchemaModel(project)));
	}

	@AfterAll
	static void close() {
		Application.getInstance().getProjectsManager().closeProject(project);
	}

	/** Names ending in "ok" respect every rule that could apply to them; the others break the rule they name. */
	static void build(SchemaModel m) {
		Stereotype system = m.stereotype("System", "Class");
		// Lower bound 1 makes version a mandatory tag of «System»; S2_noVersion leaves it empty.
		m.attribute(system, "version", null, 1);
		Stereotype component = m.stereotype("Component", "Class");
		Stereotype part = m.stereotype("Part", "Class");
		Stereotype port = m.stereotype("Port", "Class");
		Stereotype uses = m.stereotype("Uses", "Dependency");
		Stereotype connects = m.stereotype("Connects", "Association");
		Stereotype feeds = m.stereotype("Feeds", "Association");

		Class systemC = m.customization("SystemC", system);
		// SystemC suggests Component and Port as owned types and lists only the Package metaclass
		// as a possible owner.
		m.tag(systemC, "Customization", "suggestedOwnedTypes", List.of(component, port));
		m.tag(systemC, "Customization", "possibleOwners", List.of(m.metaclass("Package")));
		Class componentC = m.customization("ComponentC_ok", component);
		m.tag(componentC, "Customization", "possibleOwners", List.of(system));
		// PartC names System as owner, but SystemC's suggested owned types leave Part out; PortC
		// names Component, whose customization suggests no owned types. The customizations test
		// expects both of them reported.
		m.tag(m.customization("PartC", part), "Customization", "possibleOwners", List.of(system));
		m.tag(m.customization("PortC", port), "Customization", "possibleOwners", List.of(component));
		Class usesC = m.customization("UsesC_ok", uses);
		// Uses runs from a Component client to a System supplier; D_ok follows that, and D_swapped
		// reverses it, so it breaks both endpoint rules.
		m.tag(usesC, "Customization", "typesForSource", List.of(component));
		m.tag(usesC, "Customization", "typesForTarget", List.of(system));
		Class connectsC = m.customization("ConnectsC_ok", connects);
		m.tag(connectsC, "Customization", "typesForSource", List.of(system));
		m.tag(connectsC, "Customization", "typesForTarget", List.of(component));
		// Connects is undirected, so its associations must be bidirectional, with target end 1..1
		// and owner end 0..*.
		m.tag(connectsC, "SchemaCustomization", "undirected", true);
		// multiplicity returns the SchemaModel, which lets the calls chain.
		m.multiplicity(connectsC, "targetLowerMultiplicity", 1).multiplicity(connectsC, "targetUpperMultiplicity", 1);
		m.multiplicity(connectsC, "ownerLowerMultiplicity", 0).multiplicity(connectsC, "ownerUpperMultiplicity", -1);
		Class feedsC = m.customization("FeedsC_ok", feeds);
		m.tag(feedsC, "Customization", "typesForSource", List.of(component));
		m.tag(feedsC, "Customization", "typesForTarget", List.of(system));
		// Feeds is directed, with both ends required to be 1..1.
		m.tag(feedsC, "SchemaCustomization", "undirected", false);
		m.multiplicity(feedsC, "targetLowerMultiplicity", 1).multiplicity(feedsC, "targetUpperMultiplicity", 1);
		m.multiplicity(feedsC, "ownerLowerMultiplicity", 1).multiplicity(feedsC, "ownerUpperMultiplicity", 1);

		Package pkg = m.pkg("Systems");
		Class s1 = m.clazz(pkg, "S1_ok", system);
		m.tag(s1, "System", "version", "1.0");
		Class s2 = m.clazz(pkg, "S2_noVersion", system);
		// C1 sits inside S1, a System, which ComponentC_ok allows as owner; C2 sits directly in
		// the package, which breaks containment.
		Class c1 = m.clazz(s1, "C1_ok", component);
		Class c2 = m.clazz(pkg, "C2_inPackage", component);

		m.dependency("D_ok", c1, s1, uses);
		m.dependency("D_swapped", s2, c1, uses);
		Class x = m.clazz(pkg, "X");
		Class y = m.clazz(pkg, "Y");
		// Two unstereotyped dependencies in opposite directions make a cycle between X and Y.
		m.dependency("D_cycleA", x, y, null);
		m.dependency("D_cycleB", y, x, null);

		// association creates both ends as 1..1, so each Connects association has its owner end
		// widened to 0..*; that leaves only the breach its name states.
		m.multiplicity(owner(m.association("A_connects_ok", s1, c1, true, connects)), 0, -1);
		m.association("A_feeds_ok", c1, s1, false, feeds);
		// Both ends are Components, while Connects wants a System source.
		m.multiplicity(owner(m.association("A_connects_wrongEnds", c1, c2, true, connects)), 0, -1);
		// Source and target are swapped relative to Feeds' Component-to-System rule.
		m.association("A_feeds_wrongEnds", s1, c1, false, feeds);
		// Directed although Connects requires undirected.
		m.multiplicity(owner(m.association("A_connects_directed", s1, c1, false, connects)), 0, -1);
		// Bidirectional although Feeds requires directed.
		m.association("A_feeds_undirected", c1, s1, true, feeds);
		// Target end 0..1 against the required 1..1.
		m.multiplicity(target(m.association("A_feeds_target01", c1, s1, false, feeds)), 0, 1);
		// Owner end 0..* against the required 1..1.
		m.multiplicity(owner(m.association("A_feeds_owner0n", c1, s1, false, feeds)), 0, -1);
		Association a = m.association("A_connects_target0n", s1, c1, true, connects);
		// The owner end is made valid at 0..* and the target end is set wrong at 0..* instead of
		// 1..1.
		m.multiplicity(owner(a), 0, -1).multiplicity(target(a), 0, -1);
		// Owner end 2..2 against the required 0..*.
		m.multiplicity(owner(m.association("A_connects_owner22", s1, c1, true, connects)), 2, 2);

		Class cps = m.clazz(pkg, "Plant", m.std("CyberPhysicalSystem"));
		// App1 through App3 get weights 10, 1 and 1 and are each allocated to their own server in
		// Plant. Only Server1, which carries weight 10, is expected to be reported.
		int[] weights = { 10, 1, 1 };
		for (int i = 0; i < weights.length; i++) {
			Class server = m.clazz(cps, "Server" + (i + 1), m.std("Server"));
			Class app = m.clazz(pkg, "App" + (i + 1), m.std("Application"));
			m.tag(app, "Application", "weight", weights[i]);
			m.association("Alloc" + (i + 1), app, server, false, m.std("Allocate"));
		}

		Stereotype keyed = m.stereotype("Keyed", "Class");
		// key is optional (lower 0) and marked as ID; K1 and K2 share the value "k", while K3_ok
		// has its own value.
		m.attribute(keyed, "key", null, 0).setID(true);
		m.tag(m.clazz(pkg, "K1", keyed), "Keyed", "key", "k");
		m.tag(m.clazz(pkg, "K2", keyed), "Keyed", "key", "k");
		m.tag(m.clazz(pkg, "K3_ok", keyed), "Keyed", "key", "other");

		Stereotype widget = m.stereotype("Widget", "Class");
		// Two full customizations of Widget are expected as an error.
		m.customization("WidgetC1", widget);
		m.customization("WidgetC2", widget);
		Stereotype gadget = m.stereotype("Gadget", "Class");
		// GadgetC1 and GadgetC2 are plain classes given only the customizationTarget tag, not
		// built through customization; the same target here is expected only as a warning.
		m.tag(m.clazz(m.root, "GadgetC1"), "Customization", "customizationTarget", gadget);
		m.tag(m.clazz(m.root, "GadgetC2"), "Customization", "customizationTarget", gadget);
		m.customization("NoTarget", null);
		// The target is a class, not a stereotype, which the mistyped-target rule reports.
		m.customization("ClassTarget", c1);
		// Gizmo extends Class, so a multiplicity tag on its customization is out of place.
		m.multiplicity(m.customization("GizmoC", m.stereotype("Gizmo", "Class")), "targetLowerMultiplicity", 1);
		Class linksC = m.customization("LinksC", m.stereotype("Links", "Association"));
		// Owner lower 2 above owner upper 1 breaks the source multiplicity; target lower 3 is set
		// with no upper, which breaks the target multiplicity.
		m.multiplicity(linksC, "ownerLowerMultiplicity", 2).multiplicity(linksC, "ownerUpperMultiplicity", 1);
		m.multiplicity(linksC, "targetLowerMultiplicity", 3);
	}

	/** The annotation of the rule id on the named element. */
	static Annotation annotation(String ruleId, String element) {
		// Takes the first matching result; orElseThrow fails the test when that rule reported
		// nothing on the element.
		return results(project).stream()
				.filter(r -> ruleId.equals(r.getRule().getName())
						&& element.equals(((NamedElement) r.getAnnotation().getTarget()).getName()))
				.map(RuleViolationResult::getAnnotation).findFirst().orElseThrow();
	}

	@Test
	void everyRuleReportsOnlyItsBreakingElements() {
		// The model breaks every rule, so each of the 24 rule names has to appear at least once;
		// the TreeSet drops repeats.
		assertEquals(24, results(project).stream().map(r -> r.getRule().getName())
				.collect(Collectors.toCollection(TreeSet::new)).size());
		// The list of results is passed as the failure message so that a stray "_ok" report can be
		// seen.
		assertFalse(found(project).stream().anyMatch(s -> s.endsWith("_ok")), found(project).toString());
	}

	@Test
	void dependencyEndpointTypes() {
		assertEquals(list("D_swapped"), found(project, "INSTA_DependencySupplierTypeErrorValidationRule"));
		assertEquals(list("D_swapped"), found(project, "INSTA_DependencyClientTypeErrorValidationRule"));
		Annotation supplier = annotation("INSTA_DependencySupplierTypeErrorValidationRule", "D_swapped");
		// The kind names the stereotype the customization expects at the supplier end, System, not
		// the one found there.
		assertEquals("Dependency supplier type violation: System", supplier.getKind());
		assertEquals("error", supplier.getSeverity().getName());
		assertFalse(supplier.getActions().isEmpty());
		assertEquals("Dependency client type violation: Component",
				annotation("INSTA_DependencyClientTypeErrorValidationRule", "D_swapped").getKind());
		// Both dependencies of the cycle are reported.
		assertEquals(list("D_cycleA", "D_cycleB"), found(project, "INSTA_SysML_Circ_Dep_Error"));
	}

	@Test
	void associationEndpointTypesAndDirection() {
		assertEquals(list("A_connects_wrongEnds"), found(project, "INSTA_BidirectionalAssociationTypeError"));
		assertEquals(list("A_feeds_wrongEnds"), found(project, "INSTA_DirectedAssociationTypeError"));
		assertEquals(list("A_connects_directed"), found(project, "INSTA_MissingBidirectionalNatureError"));
		assertEquals(list("A_feeds_undirected"), found(project, "INSTA_MissingDirectionalNatureError"));
		// The kind lists the expected source and target stereotypes in that order.
		assertEquals("Undirected association end-point type violation: System, Component",
				annotation("INSTA_BidirectionalAssociationTypeError", "A_connects_wrongEnds").getKind());
		assertEquals("Directed association end-point type violation: Component, System",
				annotation("INSTA_DirectedAssociationTypeError", "A_feeds_wrongEnds").getKind());
		assertFalse(annotation("INSTA_DirectedAssociationTypeError", "A_feeds_wrongEnds").getActions().isEmpty());
		assertEquals("Association direction violation: Association should be undirected",
				annotation("INSTA_MissingBidirectionalNatureError", "A_connects_directed").getKind());
	}

	@Test
	void associationEndMultiplicities() {
		assertEquals(list("A_feeds_target01"), found(project, "INSTA_DirectedAsssociationTargetMultiplicityError"));
		assertEquals(list("A_feeds_owner0n"), found(project, "INSTA_DirectedAsssociationOwnerMultiplicityError"));
		assertEquals(list("A_connects_target0n"),
				found(project, "INSTA_BidirectionalAsssociationTargetMultiplicityError"));
		assertEquals(list("A_connects_owner22"),
				found(project, "INSTA_BidirectionalAsssociationOwnerMultiplicityError"));
		Annotation target = annotation("INSTA_DirectedAsssociationTargetMultiplicityError", "A_feeds_target01");
		// The kind ends with the name of the offending end, which association builds as the
		// association name plus "_target".
		assertEquals("Directed association target multiplicity violation: A_feeds_target01_target", target.getKind());
		assertFalse(target.getActions().isEmpty());
		// The owner end is called the source in the message.
		assertEquals("Bidirectional association source multiplicity violation: A_connects_owner22_owner",
				annotation("INSTA_BidirectionalAsssociationOwnerMultiplicityError", "A_connects_owner22").getKind());
	}

	@Test
	void domainElements() {
		assertEquals(list("S2_noVersion"), found(project, "INSTA_MissingAttributeTagValueRule"));
		assertEquals("Missing tag: version", annotation("INSTA_MissingAttributeTagValueRule", "S2_noVersion").getKind());
		assertEquals(list("C2_inPackage"), found(project, "INSTA_InvalidContainmentRule"));
		assertFalse(annotation("INSTA_InvalidContainmentRule", "C2_inPackage").getActions().isEmpty());
		assertEquals(list("K1", "K2"), found(project, "INSTA_Duplicate_ID_Error"));
		// The kind names the ID attribute whose value is duplicated, not the value itself.
		assertEquals("Duplicate ID Attribute: key", annotation("INSTA_Duplicate_ID_Error", "K1").getKind());
	}

	@Test
	void overloadedServer() {
		assertEquals(list("Server1"), found(project, "INSTA_Server_Overload_Warning"));
		Annotation a = annotation("INSTA_Server_Overload_Warning", "Server1");
		// This rule reports with warning severity, unlike the error rules checked above.
		assertEquals("warning", a.getSeverity().getName());
		assertEquals("Overloaded CPS server: Server1", a.getKind());
	}

	@Test
	void customizations() {
		assertEquals(list("WidgetC1", "WidgetC2"), found(project, "INSTA_MultipleCustomizationError"));
		assertEquals(list("GadgetC1", "GadgetC2"), found(project, "INSTA_MultipleCustomizationWarning"));
		assertEquals("warning", annotation("INSTA_MultipleCustomizationWarning", "GadgetC1").getSeverity().getName());
		assertEquals(list("NoTarget"), found(project, "INSTA_MissingTargetStereotype"));
		assertEquals(list("ClassTarget"), found(project, "INSTA_MistypedTargetStereotype"));
		// Both customizations naming an owner that does not suggest their stereotype are reported.
		assertEquals(list("PartC", "PortC"), found(project, "INSTA_MissingSuggestedOwnedType"));
		assertEquals(list("SystemC"), found(project, "INSTA_MissingPossibleOwningType"));
		assertEquals(list("GizmoC"), found(project, "INSTA_MultiplicityOnNonAssociations"));
		assertEquals(list("LinksC"), found(project, "INSTA_IncorrectSourceMultiplicity"));
		assertEquals(list("LinksC"), found(project, "INSTA_IncorrectTargetMultiplicity"));
		assertEquals("Incorrect customization: invalid source multiplicity",
				annotation("INSTA_IncorrectSourceMultiplicity", "LinksC").getKind());
	}

	@Test
	void mendingInASessionWithdrawsTheViolationAndBreakingBringsItBack() {
		// Looks elements up by name through the linear search of LiveValidationJobTest.named.
		NamedElement c2 = LiveValidationJobTest.named(project, "C2_inPackage");
		NamedElement s1 = LiveValidationJobTest.named(project, "S1_ok");
		NamedElement systems = LiveValidationJobTest.named(project, "Systems");
		NamedElement app1 = LiveValidationJobTest.named(project, "App1");
		SessionManager sessions = SessionManager.getInstance();
		// Moves C2 under S1, an allowed owner, and lowers App1's weight from 10 to 1. The results
		// are read right after the session with no explicit run, so live validation has to update
		// when the session closes.
		sessions.executeInsideSession(project, "mend", () -> {
			c2.setOwner(s1);
			StereotypesHelper.setStereotypePropertyValue(app1, StereotypesHelper.getStereotype(project, "Application"),
					"weight", 1);
		});
		assertEquals(list(), found(project, "INSTA_InvalidContainmentRule"));
		assertEquals(list(), found(project, "INSTA_Server_Overload_Warning"));
		// Puts back the original owner and weight; that brings the violations back and also
		// restores the shared model for tests that run later.
		sessions.executeInsideSession(project, "break", () -> {
			c2.setOwner(systems);
			StereotypesHelper.setStereotypePropertyValue(app1, StereotypesHelper.getStereotype(project, "Application"),
					"weight", 10);
		});
		assertEquals(list("C2_inPackage"), found(project, "INSTA_InvalidContainmentRule"));
		assertEquals(list("Server1"), found(project, "INSTA_Server_Overload_Warning"));
	}
}
