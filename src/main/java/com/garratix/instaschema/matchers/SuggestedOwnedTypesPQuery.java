/*
 * Defines, as a graph pattern for the VIATRA query engine, the relation between a UML
 * InstanceSpecification and each Element referenced from its slot whose defining feature is named
 * "suggestedOwnedTypes". The singleton INSTANCE exposes two parameters through getParameters and
 * getParameterNames, in the order that the query specification relies on when it builds matches.
 * doGetContainedBodies builds one body that walks InstanceSpecification.slot,
 * Slot.definingFeature.name, Slot.value and ElementValue.element, joining the steps with
 * intermediate variables and equality constraints. Only the two exported variables form a match;
 * the slot and value between them stay local.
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
 * Internal query definition of the getSuggestedOwnedTypes pattern.
 * 
 */
@SuppressWarnings("all")
class SuggestedOwnedTypesPQuery extends BaseGeneratedEMFPQuery {
  /**
   * The one instance of this definition, which SuggestedOwnedTypesQuerySpecification passes to its
   * superclass constructor.
   */
  static final SuggestedOwnedTypesPQuery INSTANCE = new SuggestedOwnedTypesPQuery();
  
  /**
   * Private so that INSTANCE stays the only object; the parameter fields below are still set
   * before this body runs, because Java runs instance field initializers ahead of the constructor
   * body.
   */
  private SuggestedOwnedTypesPQuery() {
  }
  
  /**
   * The first parameter accepts instances of InstanceSpecification or any subtype, since the key
   * covers transitive instances; INOUT lets a caller either bind it in advance or leave it free to
   * be enumerated.
   */
  private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * The second parameter is the referenced Element, so a UML element of any kind qualifies.
   */
  private final PParameter parameter_possibleType = new PParameter("possibleType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
  
  /**
   * This order fixes tuple positions: index 0 is the stereotype instance and index 1 the possible
   * type, matching getParameterNames and the casts in the specification's newMatch.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_customizationStereotypeInstance, parameter_possibleType);
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getSuggestedOwnedTypes";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("customizationStereotypeInstance","possibleType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // No hints and no backend factory are given, so nothing in this definition pins the evaluation
    // backend.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // An insertion-ordered set of alternative bodies; a match needs to satisfy only one of them,
    // and here there is just one.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        // Variables are looked up by name, so a repeated name in this body refers to the same
        // variable; targetSlot and targetValue are not exported and serve only as links.
        PBody body = new PBody(this);
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_possibleType = body.getOrCreateVariableByName("possibleType");
        PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
        PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_possibleType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        // Only these two variables are projected into results, so an instance that reaches the
        // same element through two slots or two values is reported with that element once.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
           new ExportedParameter(body, var_possibleType, parameter_possibleType)
        ));
        // InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Each virtual variable holds one hop of a navigation path; this one takes every Slot
        // reachable through InstanceSpecification.slot, and the equality after the type checks
        // identifies it with targetSlot.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_targetSlot);
        //	Slot.definingFeature.name(targetSlot,"suggestedOwnedTypes")
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Binds the literal name to compare against; the equality further down makes the
        // comparison exact, so a feature name differing in any character gives no match.
        new ConstantValue(body, var__virtual_1_, "suggestedOwnedTypes");
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // A slot with no defining feature, or whose feature has no name, yields no edge along this
        // path and so drops out.
        new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // The name feature is declared on NamedElement, so it is looked up there even though the
        // object navigated is a StructuralFeature.
        new TypeConstraint(body, new FlatTuple(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_3_, var__virtual_1_);
        // Slot.value(targetSlot, targetValue)
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // Slot.value can hold several values; each one becomes a separate candidate for
        // targetValue and so possibly a separate match.
        new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var__virtual_4_, var_targetValue);
        // ElementValue.element(targetValue, possibleType)
        new TypeConstraint(body, new FlatTuple(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        // targetValue was just required to be an ElementValue, so other value kinds in the slot,
        // such as literals, are filtered out before this hop. For example, a suggestedOwnedTypes
        // slot holding ElementValues for classes A and B plus one literal gives the matches
        // (instance, A) and (instance, B).
        new TypeConstraint(body, new FlatTuple(var_targetValue, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
        new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        // Ties the referenced element to the exported possibleType, so a caller that binds
        // possibleType gets only the instances whose slot points at it.
        new Equality(body, var__virtual_5_, var_possibleType);
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Classifier lookups by URI inside the try can raise ViatraQueryException; the result of the
      // inherited processDependencyException is thrown instead, and it must be unchecked because
      // this method declares no exceptions.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
