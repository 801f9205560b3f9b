/*
 * Defines the ownerUpperMultiplicity pattern for the VIATRA engine over MagicDraw UML elements.
 * One body matches an InstanceSpecification with a LiteralUnlimitedNatural when one of its slots
 * has a defining feature whose name passes
 * OwnerUpperMultiplicityQuerySpecification.isUpperMultiplicityName and holds that literal as a
 * value. The shared instance exposes two exported parameters. doGetContainedBodies assembles the
 * body from type, feature and equality constraints that the engine solves together, and it calls
 * OwnerUpperMultiplicityEvaluator once upperID is bound.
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
 * A pattern-specific query specification that can instantiate ViatraQueryMatcher in a type-safe way.
 */
@SuppressWarnings("all")
class OwnerUpperMultiplicityQuery extends BaseGeneratedEMFPQuery {
  /**
   * Eager singleton; the private constructor below keeps other classes from making more.
   */
  static final OwnerUpperMultiplicityQuery instance = new OwnerUpperMultiplicityQuery();
  
  /**
   * Private constructor to hide instantiation, use {@link #instance} instead.
   */
  private OwnerUpperMultiplicityQuery() {
  }
  
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.ownerUpperMultiplicity";
  }
  
  /**
   * Returns the names of the parameters of this query.
   * @return the list of parameter names.
   */
  @Override
  public List<String> getParameterNames() {
    // The order here must match the parameters list, because the body exports its variables by
    // index 0 and 1.
    return Arrays.asList("schemaStereotypeInstance", "sourceUpper");
  }
  
  /**
   * EClassTransitiveInstancesKey admits instances of subclasses too, and INOUT lets a caller
   * either bind a parameter or leave it for the engine to enumerate.
   */
  private final List<PParameter> parameters = Arrays.asList(
  	new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT),
  	new PParameter("sourceUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT));
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints leave the choice of backend to the engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // The linked set keeps bodies in insertion order; only one body is added, so the pattern has a
    // single alternative.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_sourceUpper = body.getOrCreateVariableByName("sourceUpper");
        // sourceUpperSlot and upperID are local to the body; since they are not exported, several
        // slots leading to the same pair still yield one match.
        PVariable var_sourceUpperSlot = body.getOrCreateVariableByName("sourceUpperSlot");
        PVariable var_upperID = body.getOrCreateVariableByName("upperID");
        // Repeats the parameter types inside the body; the constraints derived from the pattern
        // text below add the same type check again.
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_sourceUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Ties parameter slots 0 and 1 to their body variables, so match tuples follow the order
        // of getParameterNames.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, parameters.get(0)),
        	   new ExportedParameter(body, var_sourceUpper, parameters.get(1))
        ));
        // 	InstanceSpecification.InstanceSpecification(schemaStereotypeInstance)
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	InstanceSpecification.slot(schemaStereotypeInstance, sourceUpperSlot)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Each slot of the instance is tried in turn. The feature pairs the instance with a
        // virtual variable, which the equality then joins to sourceUpperSlot.
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_sourceUpperSlot);
        // 	Slot.Slot(sourceUpperSlot)
        new TypeConstraint(body, new FlatTuple(var_sourceUpperSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // 	Slot.definingFeature.name(sourceUpperSlot, upperID)
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Navigates two steps, from the slot to its definingFeature (a StructuralFeature) and from
        // that feature to its name string, then equates that string with upperID.
        new TypeConstraint(body, new FlatTuple(var_sourceUpperSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_2_, var_upperID);
        // The null output variable makes this a check. A candidate is kept only when the evaluator
        // returns true for the bound upperID, and the check can run only after the name navigation
        // above binds that variable.
        new ExpressionEvaluation(body, new OwnerUpperMultiplicityEvaluator(this), null);
        // 	Slot.Slot(sourceUpperSlot)
        new TypeConstraint(body, new FlatTuple(var_sourceUpperSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // 	Slot.value(sourceUpperSlot, sourceUpper)
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // The slot's values must include sourceUpper itself. Because sourceUpper is typed
        // LiteralUnlimitedNatural, values of other ValueSpecification kinds drop out, and a slot
        // holding two such literals yields two matches.
        new TypeConstraint(body, new FlatTuple(var_sourceUpperSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var__virtual_3_, var_sourceUpper);
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // doGetContainedBodies declares no checked exceptions, so the checked ViatraQueryException
      // is rethrown as whatever processDependencyException returns.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
