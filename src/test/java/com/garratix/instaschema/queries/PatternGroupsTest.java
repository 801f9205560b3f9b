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
 * target is no stereotype, a missing required tag value and a stereotype generalization.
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

  private static Stereotype standard(String name) {
    for (Resource r : project.getResourceSet().getResources()) {
      for (java.util.Iterator<EObject> it = r.getAllContents(); it.hasNext();) {
        EObject o = it.next();
        if (o instanceof Stereotype && name.equals(((Stereotype) o).getName())) return (Stereotype) o;
      }
    }
    throw new IllegalStateException(name);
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
    Stereotype schema = create("Stereotype", m, "packagedElement", "SchemaCustomization");
    customization(m, "PersonCustomization", person, schema);
    customization(m, "PersonCustomization2", person, schema);
    customization(m, "ThingCustomization", thing);
    customization(m, "ThingCustomization2", thing);
    customization(m, "EmptyCustomization", null);
    Class alice = create("Class", m, "packagedElement", "alice");
    Class bob = create("Class", m, "packagedElement", "bob");
    Class carl = create("Class", m, "packagedElement", "carl");
    customization(m, "BadCustomization", null);
    StereotypesHelper.setStereotypePropertyValue(m.getOwnedElement().stream().filter(e -> e instanceof NamedElement && "BadCustomization".equals(((NamedElement) e).getName())).findFirst().get(), standard("Customization"), "customizationTarget", alice);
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
    assertGroup(group, group.getMissingOwningTypeSpecification(), Set.of());
    assertGroup(group, group.getMissingPossibleOwningTypeSpecification(), Set.of());
    assertGroup(group, group.getMultiplicityNotOnAssociationsSpecification(), Set.of());
    assertGroup(group, group.getIncorrectSourceMultiplicitySpecification(), Set.of());
    assertGroup(group, group.getClassNameSpecification(), Set.of());
  }

  @Test
  void queryRulesFindTheMissingTagValue() {
    InstaSchemaPatternGroup2 group = InstaSchemaPatternGroup2.getInstance();
    assertGroup(group, group.getMissingAttributeTagValueSpecification(), Set.of("alice,nick", "bob,nick"));
    assertGroup(group, group.getDependencySourceTypeErrorQuerySpecification(), Set.of());
    assertGroup(group, group.getDependencyTargetTypeErrorQuerySpecification(), Set.of());
    assertGroup(group, group.getIncorrectTargetQuerySpecification(), Set.of());
  }

  @Test
  void fixesAndMessagesReachTheirPatternsThroughGroup4() {
    InstaSchemaPatternGroup4 group = InstaSchemaPatternGroup4.getInstance();
    assertEquals(Set.of("Student,Person", "Student,Student"), names(group.getSuperClassOrSelfMatcher(engine).getAllMatches().stream()
        .filter(m -> "Student".equals(((NamedElement) m.toArray()[0]).getName())).toList()));
    assertEquals(Set.of("alice,,Person,,", "bob,,Person,,", "carl,,Person,,"), names(group.getSchemaCustomizationMatcher(engine).getAllMatches()));
    assertEquals(Set.of("INSTA_Rule"), names(ValidationRuleMatcher.on(engine).getAllMatches()).stream().map(s -> s.split(",")[0]).collect(java.util.stream.Collectors.toSet()));
    assertEquals(1, ValidationRuleMatcher.on(engine).getAllValuesOfrule("INSTA_Rule").size());
  }
}
