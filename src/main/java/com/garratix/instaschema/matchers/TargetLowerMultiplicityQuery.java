/*
 * Defines, as a singleton, a pattern that pairs each InstanceSpecification with the value of any
 * of its slots whose defining feature's name passes a lower-multiplicity name check and whose
 * value is a LiteralUnlimitedNatural. The engine calls doGetContainedBodies to get one conjunctive
 * body built from type, feature, equality and expression constraints, and TargetLowerEvaluator
 * performs the name check on the bound lowerID. The parameters list fixes the parameter order, and
 * getParameterNames and the body's exported parameters must agree with it.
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

class TargetLowerMultiplicityQuery extends BaseGeneratedEMFPQuery {
  /**
   * This is the only instance, because the constructor is private; it is created when this class
   * is first initialized.
   */
  static final TargetLowerMultiplicityQuery INSTANCE = new TargetLowerMultiplicityQuery();

  /**
   * INOUT lets a caller either fix this value or leave it free; the transitive-instances key
   * admits InstanceSpecification and its subtypes.
   */
  private final PParameter schemaStereotypeParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * Typed as LiteralUnlimitedNatural, so slot values of any other ValueSpecification kind can
   * never fill this parameter.
   */
  private final PParameter targetLowerParameter = new PParameter("targetLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  /**
   * Position 0 is the instance and position 1 the literal; getParameterNames and the exported
   * parameters in the body use the same order.
   */
  private final List<PParameter> parameters = Arrays.asList(schemaStereotypeParameter, targetLowerParameter);
  
  private TargetLowerMultiplicityQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // The pattern name reported for this query; it lies under a queries package, not this class's
    // package.
    return "com.garratix.instaschema.queries.targetLowerMultiplicity";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("schemaStereotypeInstance","targetLower");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // No settings and no backend factory are given, so evaluation falls back to the engine's
    // defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Each body added is an alternative; this query adds exactly one, so every constraint below
    // must hold together.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        // Only the first two variables are exported; targetLowerSlot and lowerID stay internal to
        // the body.
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_targetLower = body.getOrCreateVariableByName("targetLower");
        PVariable var_targetLowerSlot = body.getOrCreateVariableByName("targetLowerSlot");
        PVariable var_lowerID = body.getOrCreateVariableByName("lowerID");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetLower}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Only the instance and the literal are exported, so the slot and lowerID are
        // existentially bound; two slots giving the same pair count as one match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeParameter),
           new ExportedParameter(body, var_targetLower, targetLowerParameter)
        ));
        // 	InstanceSpecification.slot(schemaStereotypeInstance, _virtual_0)
        new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Holds each slot reached from the instance before it is unified with targetLowerSlot.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Navigates the slot reference, so an instance with three slots yields three candidate
        // bindings, each tested separately below.
        new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance, var__virtual_0_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_0_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Unification makes the later definingFeature and value navigation apply to this same
        // slot.
        new Equality(body, var__virtual_0_, var_targetLowerSlot);
        // 	Slot.definingFeature(targetLowerSlot, _virtual_1)
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetLowerSlot}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // A slot without a defining feature has no pair in this relation and so cannot match.
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetLowerSlot, var__virtual_1_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        // 	StructuralFeature.name(_virtual_1,_virtual_2)
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_1_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The name feature is declared on NamedElement; the StructuralFeature constraint above
        // only narrows the source.
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_1_, var__virtual_2_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_2_}), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Binds the feature name to lowerID, the variable TargetLowerEvaluator reads for its
        // check.
        new Equality(body, var__virtual_2_, var_lowerID);
        // 	check(isTargetLowerMultiplicityName(lowerID))
        new ExpressionEvaluation(body, new TargetLowerEvaluator(this), null);
        
        // 	Slot.value(targetLowerSlot, _virtual_3), with _virtual_3 == targetLower
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetLowerSlot}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Holds each value the slot contains; a slot with two LiteralUnlimitedNatural values
        // yields two matches for the same instance.
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetLowerSlot, var__virtual_3_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_3_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // A LiteralInteger value satisfies the ValueSpecification check but not targetLower's
        // LiteralUnlimitedNatural type, so that slot yields no match.
        new Equality(body, var__virtual_3_, var_targetLower);
        bodies.add(body);
      }
      return bodies;
    }
    catch (ViatraQueryException ex) {
      // Lookup failures for metamodel classifiers or features inside the body arrive as
      // ViatraQueryException and are converted here into the exception the caller receives.
      throw processDependencyException(ex);
    }
  }
}
