/*
 * Defines the ownerLowerMultiplicity VIATRA query. It pairs an InstanceSpecification with the
 * LiteralUnlimitedNatural held in one of its slots, where the slot's defining feature has a name
 * containing ownerLowerMultiplicity. One shared instance declares two parameters and builds one
 * body. The body walks from instance to slot, defining feature and name, filters the name through
 * OwnerLowerMultiplicityEvaluator, then exports the slot's value. The evaluator calls back into
 * OwnerLowerMultiplicityQuerySpecification for the substring test.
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

class OwnerLowerMultiplicityQuery extends BaseGeneratedEMFPQuery {
  /**
   * This single instance is created when the class loads; the private constructor stops any other,
   * and the specification wraps this object.
   */
  static final OwnerLowerMultiplicityQuery INSTANCE = new OwnerLowerMultiplicityQuery();
  
  private final PParameter schemaStereotypeInstanceParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * sourceLower is typed LiteralUnlimitedNatural, so a slot value of any other ValueSpecification
   * kind gives no match.
   */
  private final PParameter sourceLowerParameter = new PParameter("sourceLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  /**
   * Position 0 is the instance and position 1 the literal; getParameterNames and the casts in the
   * specification's newMatch rely on this order.
   */
  private final List<PParameter> parameters = Arrays.asList(schemaStereotypeInstanceParameter, sourceLowerParameter);
  
  private OwnerLowerMultiplicityQuery() {}
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.ownerLowerMultiplicity";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("schemaStereotypeInstance","sourceLower");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // The hint names no backend factory, so the query asks for no particular evaluation backend.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    	PBody body = new PBody(this);
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      PVariable var_sourceLower = body.getOrCreateVariableByName("sourceLower");
      // sourceLowerSlot and lowerID join the search but are not exported, so two qualifying slots
      // with different values give two matches for one instance.
      PVariable var_sourceLowerSlot = body.getOrCreateVariableByName("sourceLowerSlot");
      PVariable var_lowerID = body.getOrCreateVariableByName("lowerID");
      new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      new TypeConstraint(body, new FlatTuple(new Object[]{var_sourceLower}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      // Only the instance and the literal are exported; the slot, the feature and its name stay
      // inside the body.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter),
         new ExportedParameter(body, var_sourceLower, sourceLowerParameter)
      ));
      // 	InstanceSpecification(schemaStereotypeInstance)
      new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      // Virtual variables stand for objects partway along the navigation path; a later Equality or
      // constraint ties each one to a named variable.
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      new TypeConstraint(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance, var__virtual_0_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
      // 	InstanceSpecification.slot(schemaStereotypeInstance, ._virtual_0_)
      new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_0_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      // 	Slot(._virtual_0_)
      new Equality(body, var__virtual_0_, var_sourceLowerSlot);
      // 	Equality(._virtual_0_, sourceLowerSlot)
      new TypeConstraint(body, new FlatTuple(new Object[]{var_sourceLowerSlot}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      // 	Slot(sourceLowerSlot)
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // The slot's definingFeature leads to the StructuralFeature the slot gives a value for, and
      // that feature's name becomes lowerID.
      new TypeConstraint(body, new FlatTuple(new Object[]{var_sourceLowerSlot, var__virtual_1_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
      // 	Slot.definingFeature(sourceLowerSlot, ._virtual_1_)
      new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_1_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
      // 	StructuralFeature(._virtual_1_)
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_1_, var__virtual_2_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
      // 	NamedElement.name(._virtual_1_, ._virtual_2_)
      new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_2_}), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
      // Unifies the feature name with lowerID, the input the evaluator reads under that name.
      new Equality(body, var__virtual_2_, var_lowerID);
      // 	Equality(._virtual_2_, lowerID)
      new ExpressionEvaluation(body, new OwnerLowerMultiplicityEvaluator(this), null);
      // 	eval(containsOwnerLowerMultiplicity(lowerID))
      new TypeConstraint(body, new FlatTuple(new Object[]{var_sourceLowerSlot}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      // The evaluation above has no output variable, so it filters on lowerID. A feature named
      // ownerLowerMultiplicity passes, and so does xownerLowerMultiplicity, because the test is a
      // substring check. OwnerLowerMultiplicity with a capital O fails, because the check is
      // case-sensitive.
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      // Each value of the slot is tried; only values that are also LiteralUnlimitedNatural pass
      // the type constraint on sourceLower, so a slot with several literals gives one match per
      // literal.
      new TypeConstraint(body, new FlatTuple(new Object[]{var_sourceLowerSlot, var__virtual_3_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
      // 	Slot.value(sourceLowerSlot, ._virtual_3_)
      new TypeConstraint(body, new FlatTuple(new Object[]{var__virtual_3_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
      // 	ValueSpecification(._virtual_3_)
      new Equality(body, var__virtual_3_, var_sourceLower);
      // 	Equality(._virtual_3_, sourceLower)
      bodies.add(body);
      // The set holds exactly this one body, so the pattern has no alternative branches.
      return bodies;
    } catch (ViatraQueryException e) {
      // A lookup error while building the body leaves as the exception that
      // processDependencyException returns.
      throw processDependencyException(e);
    }
  }
}
