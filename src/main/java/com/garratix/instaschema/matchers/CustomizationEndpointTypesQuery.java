/*
 * Defines the getCustomizationEndpointTypes pattern as a graph of constraints over UML model
 * elements. A match is an InstanceSpecification with two slots, a target slot and a source slot.
 * Each slot's defining-feature name must pass a check done by an evaluator object, and each slot
 * must hold an ElementValue that refers to a Class. Only the instance, source and target are
 * exported; the slots, names and values stay inside the pattern body. The engine gets the single
 * shared INSTANCE and builds the body by calling doGetContainedBodies.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class CustomizationEndpointTypesQuery extends BaseGeneratedEMFPQuery {
  /**
   * The constructor is private, so this field is the only instance; it is also what the two
   * evaluators receive when the body is built.
   */
  static final CustomizationEndpointTypesQuery INSTANCE = new CustomizationEndpointTypesQuery();

  /**
   * EClassTransitiveInstancesKey accepts instances of subclasses too. INOUT lets a caller either
   * fix this parameter in advance or leave it open. These field initializers run outside the
   * try/catch in doGetContainedBodies, so they use the Safe lookup and not getClassifierLiteral.
   */
  private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);

  /**
   * Source and target have the same declared type, so only their position in the tuple tells them
   * apart.
   */
  private final PParameter sourceParameter = new PParameter("source", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

  private final PParameter targetParameter = new PParameter("target", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

  /**
   * The order must match getParameterNames and the ExportedParameter list: instance, source,
   * target. CustomizationEndpointTypesWithInheritanceQuerySpecification.newMatch casts by index in this order.
   */
  private final List<PParameter> parameters = Arrays.asList(customizationStereotypeInstanceParameter, sourceParameter, targetParameter);

  private CustomizationEndpointTypesQuery() {
    super();
  }

  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getCustomizationEndpointTypes";
  }

  /**
   * The names and their order must match the parameters list, position for position.
   */
  public List<String> getParameterNames() {
    return Arrays.asList("customizationStereotypeInstance","source","target");
  }

  public List<PParameter> getParameters() {
    return parameters;
  }

  public Set<PBody> doGetContainedBodies() {
    // A null backend factory and a null hint map leave the choice of backend to the engine's
    // defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps bodies in insertion order; only one body is ever added, so the pattern
    // has a single alternative.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        // getOrCreateVariableByName returns the same variable each time it gets the same name.
        // This is how the constraints below join: for example, targetSlot is constrained by the
        // slot step, the name step and the value step together.
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_source = body.getOrCreateVariableByName("source");
        PVariable var_target = body.getOrCreateVariableByName("target");
        PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
        PVariable var_targetSlotID = body.getOrCreateVariableByName("targetSlotID");
        PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
        PVariable var_sourceSlot = body.getOrCreateVariableByName("sourceSlot");
        PVariable var_sourceSlotID = body.getOrCreateVariableByName("sourceSlotID");
        PVariable var_sourceValue = body.getOrCreateVariableByName("sourceValue");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_source), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_target), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        bodies.add(body);
        // Only these three variables are exported. Every other variable is existential, so a tuple
        // matches if some slot, name and value satisfy the constraints. Two slots that lead to the
        // same instance, source and target still give a single tuple.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter),
           new ExportedParameter(body, var_source, sourceParameter),
           new ExportedParameter(body, var_target, targetParameter)
        ));
        // 	InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Each path step follows the same scheme: type-check the owner, follow the feature into a
        // fresh virtual variable, type-check that variable, then make it equal to the named
        // variable.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_targetSlot);
        // 	Slot.definingFeature.name(targetSlot, targetSlotID)
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // definingFeature.name takes two hops: from the slot to its StructuralFeature, then from
        // that feature to its String name.
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_2_, var_targetSlotID);
        // The output variable is null, so the evaluator's result filters the match instead of
        // binding a value. Only target slots whose name passes TargetSlotIdEvaluator2 continue.
        new ExpressionEvaluation(body, new TargetSlotIdEvaluator2(this), null);
        // 	Slot.value(targetSlot, targetValue)
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Slot.value can hold several values. Each value is a separate candidate for targetValue.
        new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var__virtual_3_, var_targetValue);
        // 	ElementValue.element(targetValue, target)
        new TypeConstraint(body, new FlatTuple(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, new FlatTuple(var_targetValue, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
        // The element is only required to be an Element here. The Class constraint on target,
        // declared at the top of the body, rejects other elements. For example, an ElementValue
        // that refers to a Package passes this line but yields no match.
        new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        new Equality(body, var__virtual_4_, var_target);
        // 	InstanceSpecification.slot(customizationStereotypeInstance, sourceSlot)
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // sourceSlot is a separate variable from targetSlot, and no constraint makes them differ.
        // One slot whose name passes both evaluators can fill both roles.
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_5_, var_sourceSlot);
        // 	Slot.definingFeature.name(sourceSlot, sourceSlotID)
        new TypeConstraint(body, new FlatTuple(var_sourceSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, new FlatTuple(var_sourceSlot, var__virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var__virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var__virtual_6_, var__virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_7_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_7_, var_sourceSlotID);
        // The same filtering as for the target side, here applied to sourceSlotID through
        // SourceSlotIdEvaluator.
        new ExpressionEvaluation(body, new SourceSlotIdEvaluator(this), null);
        // 	Slot.value(sourceSlot, sourceValue)
        new TypeConstraint(body, new FlatTuple(var_sourceSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, new FlatTuple(var_sourceSlot, var__virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var__virtual_8_, var_sourceValue);
        // 	ElementValue.element(sourceValue, source)
        new TypeConstraint(body, new FlatTuple(var_sourceValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
        PVariable var__virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, new FlatTuple(var_sourceValue, var__virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
        new TypeConstraint(body, new FlatTuple(var__virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        // This closes the source chain. A match needs both chains to end at Classes that come from
        // the same InstanceSpecification.
        new Equality(body, var__virtual_9_, var_source);
      }
    } catch (ViatraQueryException ex) {
      // A failed classifier or feature lookup leaves the method here. The converted exception is
      // thrown, and no partial set of bodies is returned.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
