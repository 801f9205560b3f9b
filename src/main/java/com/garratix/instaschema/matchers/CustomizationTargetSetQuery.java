/*
 * Defines the VIATRA query customizationTargetSet, which pairs a stereotype instance with those of
 * its slots whose defining feature's name passes an expression check. The singleton INSTANCE
 * builds its two INOUT parameters in the constructor. doGetContainedBodies assembles one body in
 * three stages: slot navigation, then navigation through definingFeature and name into
 * targetSlotID, then the TargetSlotIdEvaluator filter. Helper variables named .virtual{n} carry
 * the intermediate values, and Equality constraints unify them with the named variables.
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

class CustomizationTargetSetQuery extends BaseGeneratedEMFPQuery {
  static final CustomizationTargetSetQuery INSTANCE = new CustomizationTargetSetQuery();
  
  private final PParameter stereotypeInstanceParameter;
  
  private final PParameter slotParameter;
  
  private final List<PParameter> parameters;
  
  private CustomizationTargetSetQuery() {
    // The type keys limit the first parameter to InstanceSpecification and the second to Slot, and
    // INOUT lets either one be supplied or enumerated.
    this.stereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    this.slotParameter = new PParameter("targetSlot", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")), PParameterDirection.INOUT);
    // The index order here, instance then slot, is the order in which newMatch in the
    // specification reads its arguments.
    this.parameters = Arrays.asList(stereotypeInstanceParameter,slotParameter);
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.customizationTargetSet";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("customizationStereotypeInstance","targetSlot");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints leave backend selection to the engine defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
        // targetSlotID is not exported and only carries the feature name to the expression check.
        PVariable var_targetSlotID = body.getOrCreateVariableByName("targetSlotID");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeInstanceParameter),
           new ExportedParameter(body, var_targetSlot, slotParameter)
        ));
        // 	InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Enumerates each slot owned by the instance, so an instance with no slots produces no
        // matches.
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Because of this unification, a slot supplied by the caller matches only if it is one of
        // this instance's own slots.
        new Equality(body, var__virtual_0_, var_targetSlot);
        // 	Slot.definingFeature.name(targetSlot, targetSlotID)
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Slots without a definingFeature have nothing to navigate through and are excluded.
        new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // Reads the name of the defining feature; the next line types that value as the metamodel
        // String before it is equated with targetSlotID.
        new TypeConstraint(body, new FlatTuple(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_2_, var_targetSlotID);
        // With a null output variable the evaluation acts as a filter: a tuple survives only when
        // the evaluator's expression yields true for the bound variables.
        new ExpressionEvaluation(body, new TargetSlotIdEvaluator(this), null);
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Failed lookups of metamodel literals are converted by the base class and rethrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
