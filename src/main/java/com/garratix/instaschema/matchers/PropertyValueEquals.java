/*
 * Finds pairs of named elements whose applied stereotype instances hold slots for the same
 * identifier property with equal literal values. The single INSTANCE exposes three parameters,
 * element, element2 and property, and doGetContainedBodies builds five alternative bodies; a tuple
 * matches when any one body holds. Every body shares one skeleton: property.isID must be true,
 * each element reaches a slot through a stereotype instance, both slots name property as defining
 * feature, and one value from each slot is compared. The bodies differ only in the literal class
 * and data type of those values: Boolean, Integer, Real, String and UnlimitedNatural.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Query specification handed to the VIATRA engine; it keeps no match state itself, only the
 * parameter list and the constraint bodies the engine evaluates. Every classifier and feature it
 * refers to is looked up by name in one UML metamodel namespace, and the class is package-private.
 */
@SuppressWarnings("all")
class PropertyValueEquals extends BaseGeneratedEMFPQuery {
  /**
   * Sole instance, created eagerly when the class initializes. The field initializers below run as
   * part of that construction, so each parameter's classifier lookup happens then. The constructor
   * is private, so no second specification can exist.
   */
  static final PropertyValueEquals INSTANCE = new PropertyValueEquals();

  /**
   * First exported parameter. Its type key takes transitive instances, so an instance of any
   * subclass of NamedElement qualifies, not only the class itself. INOUT lets a caller either bind
   * it to a known element or leave it free to be enumerated.
   */
  private final PParameter elementParameter = new PParameter("element", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);

  /**
   * Second element, typed exactly like the first. No body requires it to differ from element, so
   * an element whose slot for an ID property holds a literal of one of the five kinds also matches
   * when paired with itself, e.g. (A, A, P).
   */
  private final PParameter element2Parameter = new PParameter("element2", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);

  /**
   * Property whose slots are compared. The bodies further demand isID = true, so an ordinary
   * Property bound here yields no matches even when the slot values agree.
   */
  private final PParameter propertyParameter = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);

  /**
   * Positional order of the match tuple: index 0 is element, 1 is element2, 2 is property.
   * getParameterNames and the ExportedParameter list in every body repeat this order; changing one
   * without the others would put values under the wrong names.
   */
  private final List<PParameter> parameters = Arrays.asList(elementParameter, element2Parameter, propertyParameter);

  /**
   * Private so that INSTANCE remains the only object; the field initializers do all the set-up.
   */
  private PropertyValueEquals() {
  }

  /**
   * The returned name sits under a queries package rather than this class's own package; it is
   * this string, not the Java class name, that the method reports as the query's identity.
   */
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.PropertyValueEquals";
  }

  /**
   * Returns a fresh list on each call, with the names in the same order as the parameters field:
   * element, element2, property.
   */
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("element","element2","property");
  }

  /**
   * Returns the list built at construction, not a copy; Arrays.asList makes it fixed-size, so
   * callers cannot add or remove entries.
   */
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }

  /**
   * Builds the disjunction the engine evaluates: five bodies, each a conjunction of type, feature
   * and equality constraints over its own variables. Every body exports the same three parameters,
   * and the match set is the union of what each body yields. Matches are tuples of (element,
   * element2, property), so several slot or value combinations leading to the same triple give one
   * match.
   */
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Passes null for both the hint map and the backend factory, so the specification names no
    // evaluation backend and no hint overrides of its own.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in the order they are added: Boolean, Integer, Real, String,
    // then UnlimitedNatural.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    // Each getClassifierLiteral or getFeatureLiteral call below can throw ViatraQueryException
    // when a name cannot be resolved; the catch at the end converts that through
    // processDependencyException, and the partly filled set is discarded.
    try {
      {
        // Body one, for LiteralBoolean values. A PBody belongs to this specification, and each
        // constraint attaches itself to the body it is given when constructed, which is why the
        // results of the many new expressions below are never stored.
        PBody body = new PBody(this);
        // Named variables for this body only. The three parameter variables are exported below;
        // slot, slot2, spec1, spec2, val1 and val2 stay local, so they are existential: some
        // binding must exist, but it is not part of the match.
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        // getOrCreateVariableByName hands back the same PVariable when the name already exists in
        // this body, so later references to slot or property all denote these objects.
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        // val1 and val2 end up holding attribute values rather than model objects; they are
        // compared only after each has passed its data type check.
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        // Types the three parameter variables with the same transitive classifier keys as the
        // PParameters, so candidates are limited to NamedElement or Property instances before any
        // feature is followed.
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Binds each exported PVariable to its PParameter. The list order must equal the
        // parameters field order, since it decides which variable fills each tuple position.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, elementParameter),
           new ExportedParameter(body, var_element2, element2Parameter),
           new ExportedParameter(body, var_property, propertyParameter)
        ));
        // Anonymous helper variable, its dot-prefixed name keeping it internal to the body;
        // ConstantValue fixes it to Boolean true for the isID test.
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        // 	Property.isID == true
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Feature key relating each Property to its isID value as (owner, value) pairs; with
        // property on the left, .virtual{1} takes that property's flag.
        new TypeConstraint(body, new FlatTuple(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        // Restricts .virtual{1} to values of the metamodel's Boolean data type.
        new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        // Unifying the flag with the constant true keeps only ID properties; a property whose isID
        // is false has no pair equal to true and drops out of this body.
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	element.appliedStereotypeInstance(_, :virtual{2})
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        // Names the stereotype instance reached from element; this variable links the two hops
        // element to instance to slot.
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // appliedStereotypeInstance is declared on Element, and element, typed as NamedElement,
        // uses it through inheritance. An element with no stereotype instance has no pair here, so
        // it cannot appear as element in any match.
        new TypeConstraint(body, new FlatTuple(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // The target must be an InstanceSpecification, the class that owns the slot feature
        // followed next.
        new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{2}.slot(_, :virtual{3})
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Relates the stereotype instance to each of its slots; with several slots every one is
        // tried, and the definingFeature test below keeps the one for property.
        new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Renames the anonymous slot to slot, so the following constraints can refer to it by
        // name.
        new Equality(body, var_virtual_3_, var_slot);
        // 	slot.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // Each slot's definingFeature is a StructuralFeature; equating it with property both ties
        // the slot to the chosen property and, since property is typed Property, excludes slots
        // defined by other kinds of structural feature.
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	element2.appliedStereotypeInstance(_, :virtual{5})
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        // Second side, built exactly like the first but from element2 through .virtual{5} and
        // .virtual{6} to slot2. Because the two sides mirror each other, whenever (A, B, P)
        // matches, (B, A, P) matches as well.
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, new FlatTuple(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{5}.slot(_, :virtual{6})
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, new FlatTuple(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // slot2 comes from its own chain, so it may belong to a different stereotype instance, or
        // be the very same slot as slot when element2 is element.
        new Equality(body, var_virtual_6_, var_slot2);
        // 	slot2.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        // Equating slot2's defining feature with the same property variable makes the two slots
        // comparable: both must be slots for the one property P, not merely for two properties
        // that are each IDs.
        new Equality(body, var_virtual_7_, var_property);
        // 	slot.value(_, spec1)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        // Slot.value relates a slot to each of its value specifications, so spec1 ranges over all
        // of them; with values true and false on slot and only false on slot2, the pair (false,
        // false) satisfies the body.
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	slot2.value(_, spec2)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        // Same relation from slot2; spec2 ranges independently of spec1, so every pairing of the
        // two slots' values is tried.
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	spec1.value(_, val1)
        new TypeConstraint(body, new FlatTuple(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean")));
        // The LiteralBoolean typing just above narrows spec1 to Boolean literals; a slot whose
        // values are of another literal kind finds no spec1 here and can only match through
        // another body.
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        // Reads the literal's stored value as (spec, value) pairs, so .virtual{10} holds a Boolean
        // datum, not a model object.
        new TypeConstraint(body, new FlatTuple(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	spec2.value(_, val2)
        new TypeConstraint(body, new FlatTuple(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean")));
        // spec2 gets the same LiteralBoolean typing as spec1, so this body never compares a
        // Boolean literal with a literal of another kind.
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, new FlatTuple(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        // val2 now holds spec2's Boolean datum; the final constraint of the body requires it to
        // equal val1.
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2
        new Equality(body, var_val1, var_val2);
        // With val1 and val2 unified, a worked case: A's slot for P holds true and B's holds true,
        // so (A, B, P) matches; true against false fails here, and the other bodies type both
        // specs with different literal classes.
        bodies.add(body);
      }
      {
        // Body two, for LiteralInteger. Everything up to the value typing repeats body one;
        // variables are created afresh because a PVariable belongs to a single body, so these
        // names do not refer to body one's objects.
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Same parameter binding as in body one; each body exports the same three parameters in
        // the same order, so the results of all five share one tuple shape and can be united.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, elementParameter),
           new ExportedParameter(body, var_element2, element2Parameter),
           new ExportedParameter(body, var_property, propertyParameter)
        ));
        // Each body declares its own .virtual{0}; the numbering restarts per body and no helper
        // variable is shared across bodies.
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        // 	Property.isID == true
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        // Same isID gate as in body one; a change to it has to be made in all five bodies, or the
        // alternatives would accept different properties.
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	element.appliedStereotypeInstance(_, :virtual{2})
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{2}.slot(_, :virtual{3})
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	slot.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	element2.appliedStereotypeInstance(_, :virtual{5})
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, new FlatTuple(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{5}.slot(_, :virtual{6})
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, new FlatTuple(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	slot2.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	slot.value(_, spec1)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	slot2.value(_, spec2)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	spec1.value(_, val1)
        new TypeConstraint(body, new FlatTuple(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        // spec1 is typed LiteralInteger just above, and the value read here must lie in the
        // Integer data type.
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, new FlatTuple(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	spec2.value(_, val2)
        new TypeConstraint(body, new FlatTuple(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, new FlatTuple(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2
        new Equality(body, var_val1, var_val2);
        // Example: slot values 42 and 42 unify and give a match; 42 and 43 do not. A
        // LiteralInteger 2 on one side and a LiteralReal 2.0 on the other satisfy no body, because
        // each body gives spec1 and spec2 the same literal class.
        bodies.add(body);
      }
      {
        // Body three, for LiteralReal values typed by the Real data type; apart from that typing
        // its structure matches the bodies before it.
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, elementParameter),
           new ExportedParameter(body, var_element2, element2Parameter),
           new ExportedParameter(body, var_property, propertyParameter)
        ));
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        // 	Property.isID == true
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        // isID = true is the only test on property, so its own type is never checked against the
        // literal kind; an ID property whose slots hold LiteralString values matches through the
        // String body whatever the property's type.
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	element.appliedStereotypeInstance(_, :virtual{2})
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{2}.slot(_, :virtual{3})
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	slot.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	element2.appliedStereotypeInstance(_, :virtual{5})
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, new FlatTuple(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{5}.slot(_, :virtual{6})
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, new FlatTuple(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	slot2.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	slot.value(_, spec1)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	slot2.value(_, spec2)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	spec1.value(_, val1)
        new TypeConstraint(body, new FlatTuple(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal")));
        // LiteralReal values are read through the Real data type; val1 and val2 unify only when
        // the two stored values are equal as data, e.g. 1.5 and 1.5.
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, new FlatTuple(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Real")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	spec2.value(_, val2)
        new TypeConstraint(body, new FlatTuple(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, new FlatTuple(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Real")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2
        new Equality(body, var_val1, var_val2);
        // Adds the Real alternative; the position of a body in the set does not change which
        // tuples match, since the union is the same either way.
        bodies.add(body);
      }
      {
        // Body four, for LiteralString values typed by the String data type.
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, elementParameter),
           new ExportedParameter(body, var_element2, element2Parameter),
           new ExportedParameter(body, var_property, propertyParameter)
        ));
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        // 	Property.isID == true
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	element.appliedStereotypeInstance(_, :virtual{2})
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // As in the other bodies, no particular stereotype is required: any applied stereotype
        // instance of element that has a slot for property serves.
        new TypeConstraint(body, new FlatTuple(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{2}.slot(_, :virtual{3})
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	slot.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	element2.appliedStereotypeInstance(_, :virtual{5})
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, new FlatTuple(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{5}.slot(_, :virtual{6})
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, new FlatTuple(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	slot2.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	slot.value(_, spec1)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // spec1 is only known to be a ValueSpecification at this point; the LiteralString typing
        // that follows is what filters it.
        new Equality(body, var_virtual_8_, var_spec1);
        // 	slot2.value(_, spec2)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	spec1.value(_, val1)
        new TypeConstraint(body, new FlatTuple(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")));
        // String literals are compared by value: "abc" against "abc" matches, while "abc" against
        // "ABC" are different values and do not.
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, new FlatTuple(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	spec2.value(_, val2)
        new TypeConstraint(body, new FlatTuple(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, new FlatTuple(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2
        new Equality(body, var_val1, var_val2);
        // Adds the String alternative; when both slots hold several strings, the pair of elements
        // matches as soon as one string is common to both.
        bodies.add(body);
      }
      {
        // Body five, for LiteralUnlimitedNatural values, the last of the alternatives.
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, elementParameter),
           new ExportedParameter(body, var_element2, element2Parameter),
           new ExportedParameter(body, var_property, propertyParameter)
        ));
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        // 	Property.isID == true
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	element.appliedStereotypeInstance(_, :virtual{2})
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{2}.slot(_, :virtual{3})
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	slot.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	element2.appliedStereotypeInstance(_, :virtual{5})
        new TypeConstraint(body, new FlatTuple(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, new FlatTuple(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	:virtual{5}.slot(_, :virtual{6})
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, new FlatTuple(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	slot2.definingFeature(_, property)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	slot.value(_, spec1)
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, new FlatTuple(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	slot2.value(_, spec2)
        new TypeConstraint(body, new FlatTuple(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, new FlatTuple(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	spec1.value(_, val1)
        new TypeConstraint(body, new FlatTuple(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // UnlimitedNatural values are typed with their own data type; a LiteralInteger 5 against a
        // LiteralUnlimitedNatural 5 still fails, since each body demands one literal class on both
        // sides.
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, new FlatTuple(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	spec2.value(_, val2)
        new TypeConstraint(body, new FlatTuple(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, new FlatTuple(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, new FlatTuple(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2
        new Equality(body, var_val1, var_val2);
        // Adds the last alternative. Value specifications of any class other than the five literal
        // kinds never reach a val variable, so slots holding only such values can make no match.
        bodies.add(body);
      }
      // Returns all five bodies; the set reaches the caller only if every classifier and feature
      // lookup succeeded.
      return bodies;
    } catch (ViatraQueryException ex) {
      // A failed lookup in any body ends here, so the query yields no bodies at all rather than a
      // partial set.
      throw processDependencyException(ex);
    }
  }
}
