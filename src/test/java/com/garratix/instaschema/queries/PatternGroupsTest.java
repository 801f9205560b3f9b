/*
 * Builds a bare UML model directly with UMLFactory and UMLSupport, opens an unmanaged VIATRA
 * engine over its resource set, and checks the matches of three patterns reached through pattern
 * group 4 and ValidationRuleMatcher. Matches are compared as sets of comma-joined name strings, so
 * the order of the engine's results does not matter. The static project field is assigned at the
 * start of the test and read by standard(), so standard() only works after that assignment.
 */
package com.garratix.instaschema.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup4;
import com.garratix.instaschema.matches.ValidationRuleMatcher;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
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
import org.eclipse.viatra.query.runtime.base.api.BaseIndexOptions;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.Test;

/**
 * The patterns the quick fixes and messages reach through pattern group 4, on a model with a stereotype
 * generalization, a schema-customized stereotype and an uncustomized one each applied to a class, and a validation rule.
 */
class PatternGroupsTest {
  private static Resource project;

  /**
   * Creates an element by metaclass name, names it and appends it to the owner's feature list. T
   * comes from the assignment target, so the metaclass must produce that type or the caller gets a
   * ClassCastException.
   */
  private static <T extends Element> T create(String metaclass, Element owner, String feature, String name) {
    T element = UMLFactory.create(metaclass);
    UMLSupport.set(element, "name", name);
    UMLSupport.list(owner, feature).add(element);
    return element;
  }

  /** The standard profile's stereotype of that name. */
  private static Stereotype standard(String name) {
    // Scans every resource in the set, profiles included, and returns the first stereotype with
    // that name. If none matches, it throws with the name as the message.
    for (Resource r : project.getResourceSet().getResources()) {
      for (java.util.Iterator<EObject> it = r.getAllContents(); it.hasNext();) {
        EObject o = it.next();
        if (o instanceof Stereotype && name.equals(((Stereotype) o).getName())) return (Stereotype) o;
      }
    }
    throw new IllegalStateException(name);
  }

  /** Each match as its values' names joined by commas, sorted. */
  private static Set<String> names(Collection<? extends IPatternMatch> matches) {
    // The TreeSet sorts the strings and collapses duplicates, so two matches with identical names
    // count once.
    Set<String> result = new TreeSet<>();
    for (IPatternMatch match : matches) {
      StringBuilder b = new StringBuilder();
      for (Object value : match.toArray()) {
        if (b.length() > 0) b.append(',');
        // A named element adds its name and any other value adds its String.valueOf form, so a
        // null value becomes the text "null".
        b.append(value instanceof NamedElement ? ((NamedElement) value).getName() : String.valueOf(value));
      }
      result.add(b.toString());
    }
    return result;
  }

  @Test
  void fixesAndMessagesReachTheirPatternsThroughGroup4() {
    project = ModelFiles.createProject(null, List.of());
    Model m = ModelFiles.getModel(project);
    Stereotype person = create("Stereotype", m, "packagedElement", "Person");
    Stereotype student = create("Stereotype", m, "packagedElement", "Student");
    // Student generalizes Person, so Student's superclass-or-self pairs are (Student, Person) and
    // (Student, Student).
    Element generalization = UMLFactory.create("Generalization");
    UMLSupport.list(student, "generalization").add(generalization);
    UMLSupport.set(generalization, "general", person);
    Stereotype schema = create("Stereotype", m, "packagedElement", "SchemaCustomization");
    Class personCustomization = create("Class", m, "packagedElement", "PersonCustomization");
    // PersonCustomization carries both «Customization» and «SchemaCustomization» and targets
    // Person, which makes Person schema-customized.
    StereotypesHelper.addStereotype(personCustomization, standard("Customization"));
    StereotypesHelper.addStereotype(personCustomization, schema);
    StereotypesHelper.setStereotypePropertyValue(personCustomization, standard("Customization"), "customizationTarget", person);
    StereotypesHelper.addStereotype(create("Class", m, "packagedElement", "alice"), person);
    // bob's Thing has no customization, so bob must not appear among the schema customization
    // matches.
    StereotypesHelper.addStereotype(create("Class", m, "packagedElement", "bob"), create("Stereotype", m, "packagedElement", "Thing"));
    StereotypesHelper.addStereotype(create("Constraint", m, "packagedElement", "INSTA_Rule"), standard("validationRule"));
    // The engine is unmanaged, so the test disposes it itself at the end.
    AdvancedViatraQueryEngine engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getResourceSet(), new BaseIndexOptions()));

    InstaSchemaPatternGroup4 group = InstaSchemaPatternGroup4.getInstance();
    // Only the matches whose first value is Student are compared, since other stereotypes also
    // pair with themselves.
    assertEquals(Set.of("Student,Person", "Student,Student"), names(group.getSuperClassOrSelfMatcher(engine).getAllMatches().stream()
        .filter(x -> "Student".equals(((NamedElement) x.toArray()[0]).getName())).toList()));
    // Only alice matches: her Person stereotype has a schema customization.
    assertEquals(Set.of("alice,,Person,,"), names(group.getSchemaCustomizationMatcher(engine).getAllMatches()));
    assertEquals(Set.of("INSTA_Rule"), ValidationRuleMatcher.on(engine).getAllValuesOfrule("INSTA_Rule").stream().map(NamedElement::getName).collect(java.util.stream.Collectors.toSet()));
    engine.dispose();
  }
}
