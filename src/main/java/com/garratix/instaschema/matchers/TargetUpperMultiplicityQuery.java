/*
 * Defines, as a singleton, a pattern that yields (schemaStereotypeInstance, targetUpper) pairs:
 * for each slot of an InstanceSpecification, it follows the slot to its defining feature's name
 * and accepts the slot when that name contains targetUpperMultiplicity and the slot holds a
 * LiteralUnlimitedNatural value. The engine obtains the single body through doGetContainedBodies.
 * TargetUpperEvaluator runs the name test on upperID inside that body. The parameters list,
 * getParameterNames and the body's exported parameters must keep the same order, which the
 * specification's newMatch also relies on.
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

/**
 * A pattern-specific query class.
 * 
 */
@SuppressWarnings("all")
class TargetUpperMultiplicityQuery extends BaseGeneratedEMFPQuery {
  /**
   * This is the sole instance, because the constructor is private; the specification passes it to
   * its superclass constructor.
   */
  static final TargetUpperMultiplicityQuery INSTANCE = new TargetUpperMultiplicityQuery();

  /**
   * INOUT lets a caller bind the instance or leave it open; the key also admits subtypes of
   * InstanceSpecification.
   */
  private final PParameter schemaStereotypeParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);

  /**
   * Typed as LiteralUnlimitedNatural, so slot values of other ValueSpecification kinds never fill
   * this parameter.
   */
  private final PParameter targetUpperParameter = new PParameter("targetUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);

  /**
   * Index 0 is the instance and index 1 the literal, matching getParameterNames and the casts in
   * newMatch.
   */
  private final List<PParameter> parameters = Arrays.asList(schemaStereotypeParameter,targetUpperParameter);

  private TargetUpperMultiplicityQuery() {
    super();
  }

  @Override
  public String getFullyQualifiedName() {
    // The pattern name this query reports, placed under a queries package rather than this class's
    // package.
    return "com.garratix.instaschema.queries.targetUpperMultiplicity";
  }

  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("schemaStereotypeInstance","targetUpper");
  }

  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }

  @Override
  public Set<PBody> doGetContainedBodies() {
    // With no settings and no backend factory, the engine's default evaluation applies.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Bodies are alternatives of one another; only one is added here, so all its constraints must
    // hold at once.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_targetUpper = body.getOrCreateVariableByName("targetUpper");
        // targetUpperSlot and upperID are internal: they are never exported, only used to link the
        // constraints.
        PVariable var_targetUpperSlot = body.getOrCreateVariableByName("targetUpperSlot");
        PVariable var_upperID = body.getOrCreateVariableByName("upperID");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetUpper}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Because the slot and upperID are not exported, two qualifying slots giving the same
        // instance and literal collapse into one match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeParameter),
           new ExportedParameter(body, var_targetUpper, targetUpperParameter)
        ));
        // 	InstanceSpecification.slot(schemaStereotypeInstance, _virtual_0)
        new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Receives each slot reachable from the instance before unification with targetUpperSlot.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // An instance with three slots produces three candidate bindings here, and each is
        // filtered independently.
        new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance, var__virtual_0_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_0_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Ties the navigated slot to targetUpperSlot so the definingFeature and value steps use
        // the same slot.
        new Equality(body, var__virtual_0_, var_targetUpperSlot);
        // 	Slot.definingFeature(targetUpperSlot, _virtual_1)
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetUpperSlot}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Slots lacking a defining feature produce no pair here and drop out.
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetUpperSlot, var__virtual_1_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        // 	StructuralFeature.name(_virtual_1,_virtual_2)
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_1_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The name feature is declared on NamedElement, which StructuralFeature inherits.
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_1_, var__virtual_2_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_2_}), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Binds the feature name to upperID; for a feature named TargetUpperMultiplicity the
        // case-sensitive check rejects the binding.
        new Equality(body, var__virtual_2_, var_upperID);
        // 	check(isUpperMultiplicityName(upperID))
        new ExpressionEvaluation(body, new TargetUpperEvaluator(this), null);
        // 	Slot.value(targetUpperSlot, _virtual_3), with _virtual_3 == targetUpper
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetUpperSlot}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Receives each value held by the slot, so two LiteralUnlimitedNatural values in one slot
        // give two matches.
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetUpperSlot, var__virtual_3_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_3_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // Equating with targetUpper applies its LiteralUnlimitedNatural type, so a LiteralInteger
        // value passes the ValueSpecification check yet yields no match.
        new Equality(body, var__virtual_3_, var_targetUpper);
        bodies.add(body);
      }
      return bodies;
    }
    catch (ViatraQueryException ex) {
      // ViatraQueryException raised by classifier or feature lookups in the body is converted here
      // for the caller.
      throw processDependencyException(ex);
    }
  }
}
