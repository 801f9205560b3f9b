package com.garratix.instaschema.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup2;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup3;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup4;
import com.garratix.instaschema.matches.ValidationRuleMatcher;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLFactory;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.stub.ModelFiles;
import com.nomagic.uml2.stub.UMLSupport;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQueryGroup;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.base.api.BaseIndexOptions;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the patterns the validation jobs reach through their pattern groups on one small model
 * whose answers are known: a dependency cycle, duplicate ID values, a stereotype with two schema
 * customizations, one with two plain customizations, a customization without target, one whose
 * target is no stereotype, owned and owning types that do not list each other, multiplicity data on
 * a customization that is not for associations, an association customization with a lone target
 * lower bound, a one-way association whose customization is undirected, a missing required tag
 * value and a stereotype generalization.
 */
class PatternGroupsTest {
  private static Resource project;
  private static AdvancedViatraQueryEngine engine;

  private static <T extends Element> T create(String metaclass, Element owner, String feature, String name) {
    T element = UMLFactory.create(metaclass);
    UMLSupport.set(element, "name", name);
    UMLSupport.list(owner, feature).add(element);
    return element;
  }

  /** The standard profile's stereotype or metaclass of that name. */
  private static <T extends NamedElement> T standard(java.lang.Class<T> type, String name) {
    for (Resource r : project.getResourceSet().getResources()) {
      for (java.util.Iterator<EObject> it = r.getAllContents(); it.hasNext();) {
        EObject o = it.next();
        if (type.isInstance(o) && name.equals(((NamedElement) o).getName())) return type.cast(o);
      }
    }
    throw new IllegalStateException(name);
  }

  private static Stereotype standard(String name) {
    return standard(Stereotype.class, name);
  }

  private static Property attribute(Stereotype owner, String name, int lower, boolean isID) {
    Property p = create("Property", owner, "ownedAttribute", name);
    UMLSupport.set(p, "isID", isID);
    Element lowerValue = UMLFactory.create("LiteralInteger");
    UMLSupport.set(lowerValue, "value", lower);
    UMLSupport.set(p, "lowerValue", lowerValue);
    return p;
  }

  private static Class customization(Model m, String name, Stereotype target, Stereotype... extra) {
    Class c = create("Class", m, "packagedElement", name);
    Stereotype customization = standard("Customization");
    StereotypesHelper.addStereotype(c, customization);
    for (Stereotype s : extra) StereotypesHelper.addStereotype(c, s);
    if (target != null) StereotypesHelper.setStereotypePropertyValue(c, customization, "customizationTarget", target);
    return c;
  }

  private static void association(Model m, String name, Class owner, Class target, boolean bidirectional, Stereotype stereotype) {
    Element association = create("Association", m, "packagedElement", name);
    Property targetEnd = create("Property", owner, "ownedAttribute", name + "Target");
    UMLSupport.set(targetEnd, "type", target);
    Property ownerEnd = create("Property", bidirectional ? target : association, bidirectional ? "ownedAttribute" : "ownedEnd", name + "Owner");
    UMLSupport.set(ownerEnd, "type", owner);
    UMLSupport.list(association, "memberEnd").add(ownerEnd);
    UMLSupport.list(association, "memberEnd").add(targetEnd);
    StereotypesHelper.addStereotype(association, stereotype);
  }

  @BeforeAll
  static void buildModel() {
    project = ModelFiles.createProject(null, List.of());
    Model m = ModelFiles.getModel(project);
    Stereotype person = create("Stereotype", m, "packagedElement", "Person");
    attribute(person, "id", 1, true);
    attribute(person, "nick", 1, false);
    Stereotype student = create("Stereotype", m, "packagedElement", "Student");
    Element generalization = UMLFactory.create("Generalization");
    UMLSupport.list(student, "generalization").add(generalization);
    UMLSupport.set(generalization, "general", person);
    Stereotype thing = create("Stereotype", m, "packagedElement", "Thing");
    Stereotype address = create("Stereotype", m, "packagedElement", "Address");
    Stereotype schema = create("Stereotype", m, "packagedElement", "SchemaCustomization");
    create("Property", schema, "ownedAttribute", "targetLowerMultiplicity");
    Class personCustomization = customization(m, "PersonCustomization", person, schema);
    StereotypesHelper.setStereotypePropertyValue(personCustomization, standard("Customization"), "suggestedOwnedTypes", address);
    Element one = UMLFactory.create("LiteralUnlimitedNatural");
    UMLSupport.set(one, "value", 1);
    UMLSupport.list(StereotypesHelper.getSlot(personCustomization, schema, "targetLowerMultiplicity", true), "value").add(one);
    customization(m, "PersonCustomization2", person, schema);
    customization(m, "ThingCustomization", thing);
    customization(m, "ThingCustomization2", thing);
    Class addressCustomization = customization(m, "AddressCustomization", address);
    StereotypesHelper.setStereotypePropertyValue(addressCustomization, standard("Customization"), "possibleOwners", thing);
    customization(m, "EmptyCustomization", null);
    Class alice = create("Class", m, "packagedElement", "alice");
    Class bob = create("Class", m, "packagedElement", "bob");
    Class carl = create("Class", m, "packagedElement", "carl");
    StereotypesHelper.setStereotypePropertyValue(customization(m, "BadCustomization", null), standard("Customization"), "customizationTarget", alice);
    StereotypesHelper.setStereotypePropertyValue(alice, person, "id", "1");
    StereotypesHelper.setStereotypePropertyValue(bob, person, "id", "1");
    StereotypesHelper.setStereotypePropertyValue(carl, person, "id", "2");
    StereotypesHelper.setStereotypePropertyValue(carl, person, "nick", "c");
    Dependency[] deps = {create("Dependency", m, "packagedElement", "ab"), create("Dependency", m, "packagedElement", "ba"), create("Dependency", m, "packagedElement", "bc")};
    NamedElement[][] ends = {{alice, bob}, {bob, alice}, {bob, carl}};
    for (int i = 0; i < deps.length; i++) {
      UMLSupport.list(deps[i], "client").add(ends[i][0]);
      UMLSupport.list(deps[i], "supplier").add(ends[i][1]);
    }
    // «Knows» associations are customized as undirected, so a one-way «Knows» association lacks
    // its bidirectional nature; the two-way one does not. Its customization sets only a target
    // lower multiplicity.
    Stereotype knows = create("Stereotype", m, "packagedElement", "Knows");
    UMLSupport.set(create("Property", knows, "ownedAttribute", "base_Association"), "type", standard(Class.class, "Association"));
    create("Property", schema, "ownedAttribute", "undirected");
    Class knowsCustomization = customization(m, "KnowsCustomization", knows, schema);
    StereotypesHelper.setStereotypePropertyValue(knowsCustomization, standard("Customization"), "typesForSource", person);
    StereotypesHelper.setStereotypePropertyValue(knowsCustomization, standard("Customization"), "typesForTarget", person);
    Element yes = UMLFactory.create("LiteralBoolean");
    UMLSupport.set(yes, "value", true);
    UMLSupport.list(StereotypesHelper.getSlot(knowsCustomization, schema, "undirected", true), "value").add(yes);
    Element two = UMLFactory.create("LiteralUnlimitedNatural");
    UMLSupport.set(two, "value", 2);
    UMLSupport.list(StereotypesHelper.getSlot(knowsCustomization, schema, "targetLowerMultiplicity", true), "value").add(two);
    association(m, "oneWay", alice, bob, false, knows);
    association(m, "twoWay", bob, carl, true, knows);
    Constraint rule = create("Constraint", m, "packagedElement", "INSTA_Rule");
    StereotypesHelper.addStereotype(rule, standard("validationRule"));
    engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getResourceSet(), new BaseIndexOptions()));
  }

  @AfterAll
  static void dispose() {
    engine.dispose();
  }

  /** Each match as its values' names joined by commas, sorted. */
  private static Set<String> names(Collection<? extends IPatternMatch> matches) {
    Set<String> result = new TreeSet<>();
    for (IPatternMatch match : matches) {
      StringBuilder b = new StringBuilder();
      for (Object value : match.toArray()) {
        if (b.length() > 0) b.append(',');
        b.append(value instanceof NamedElement ? ((NamedElement) value).getName() : String.valueOf(value));
      }
      result.add(b.toString());
    }
    return result;
  }

  private static Set<String> run(IQuerySpecification<?> specification) {
    return names(engine.getMatcher(specification).getAllMatches());
  }

  private static void assertGroup(IQueryGroup group, IQuerySpecification<?> specification, Set<String> expected) {
    assertEquals(true, group.getSpecifications().contains(specification), specification.getFullyQualifiedName());
    assertEquals(expected, run(specification), specification.getFullyQualifiedName());
  }

  @Test
  void natureRulesFindTheDependencyCycleAndTheDuplicateIds() {
    InstaSchemaPatternGroup group = InstaSchemaPatternGroup.getInstance();
    assertGroup(group, group.getClassAttributeQuery(), Set.of("ab", "ba"));
    assertGroup(group, group.getPropertyTypeQuery(), Set.of("alice,id", "bob,id"));
  }

  @Test
  void associationRulesFindTheCustomizationErrors() {
    InstaSchemaPatternGroup3 group = InstaSchemaPatternGroup3.getInstance();
    assertGroup(group, group.getMultipleCustomizationErrorSpecification(), Set.of("Person,PersonCustomization", "Person,PersonCustomization2"));
    assertGroup(group, group.getMultipleStereotypeApplicationSpecification(), Set.of("Thing,ThingCustomization", "Thing,ThingCustomization2"));
    assertGroup(group, group.getMissingTargetStereotypeSpecification(), Set.of("EmptyCustomization"));
    assertGroup(group, group.getMistypedTargetStereotypeSpecification(), Set.of("BadCustomization"));
    assertGroup(group, group.getMissingOwningTypeSpecification(), Set.of("AddressCustomization,Thing,ThingCustomization", "AddressCustomization,Thing,ThingCustomization2"));
    assertGroup(group, group.getMissingPossibleOwningTypeSpecification(), Set.of("PersonCustomization,Address,AddressCustomization"));
    assertGroup(group, group.getMultiplicityNotOnAssociationsSpecification(), Set.of("PersonCustomization"));
    assertGroup(group, group.getIncorrectSourceMultiplicitySpecification(), Set.of());
    assertGroup(group, group.getClassNameSpecification(), Set.of("KnowsCustomization,[2: undefined ]"));
  }

  @Test
  void queryRulesFindTheMissingTagValue() {
    InstaSchemaPatternGroup2 group = InstaSchemaPatternGroup2.getInstance();
    assertGroup(group, group.getMissingAttributeTagValueSpecification(), Set.of("alice,nick", "bob,nick"));
    assertGroup(group, group.getStereotypedAssociationSpecification(), Set.of("oneWay,Person,Person"));
    assertGroup(group, group.getMissingBidirectionalNatureQuerySpecification(), Set.of());
    assertGroup(group, group.getDependencySourceTypeErrorQuerySpecification(), Set.of());
    assertGroup(group, group.getDependencyTargetTypeErrorQuerySpecification(), Set.of());
    assertGroup(group, group.getIncorrectTargetQuerySpecification(), Set.of());
  }

  @Test
  void fixesAndMessagesReachTheirPatternsThroughGroup4() {
    InstaSchemaPatternGroup4 group = InstaSchemaPatternGroup4.getInstance();
    assertEquals(Set.of("Student,Person", "Student,Student"), names(group.getSuperClassOrSelfMatcher(engine).getAllMatches().stream()
        .filter(m -> "Student".equals(((NamedElement) m.toArray()[0]).getName())).toList()));
    assertEquals(Set.of("alice,,Person,,", "bob,,Person,,", "carl,,Person,,", "oneWay,,Knows,,", "twoWay,,Knows,,"), names(group.getSchemaCustomizationMatcher(engine).getAllMatches()));
    assertEquals(Set.of("INSTA_Rule"), names(ValidationRuleMatcher.on(engine).getAllMatches()).stream().map(s -> s.split(",")[0]).collect(java.util.stream.Collectors.toSet()));
    assertEquals(1, ValidationRuleMatcher.on(engine).getAllValuesOfrule("INSTA_Rule").size());
  }
}
