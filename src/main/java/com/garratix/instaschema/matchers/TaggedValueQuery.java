/*
 * Defines the query that links an instance specification, a property and a value specification. A
 * link exists whenever the instance owns a slot whose defining feature is that property and which
 * holds that value. The slot is an internal variable, so matches are reported as (instance,
 * property, value) triples. INSTANCE is the single query object. TaggedValueQuerySpecification
 * wraps it, and its newMatch casts the three positional arguments in the order declared here.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * The tag values of a stereotype instance: each value of the slot whose defining feature is prop.
 */
@SuppressWarnings("all")
class TaggedValueQuery extends BaseGeneratedEMFPQuery {
  /**
   * Created once during class initialization, because the constructor is private.
   * TaggedValueQuerySpecification passes this object to its superclass.
   */
  final static TaggedValueQuery INSTANCE = new TaggedValueQuery();
  
  private final PParameter parameter_domainStereotypeInstance = new PParameter("domainStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  private final PParameter parameter_prop = new PParameter("prop", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * value ranges over ValueSpecification model objects, so each match carries the
   * ValueSpecification element held in the slot rather than a raw literal.
   */
  private final PParameter parameter_value = new PParameter("value", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")), PParameterDirection.INOUT);
  
  /**
   * Declared after the three parameter fields so that none of them is null when the list is built.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_domainStereotypeInstance, parameter_prop, parameter_value);
  
  private TaggedValueQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getTaggedValueForStereotypeProp";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Order must agree with the parameters list and with the casts in
    // TaggedValueQuerySpecification.newMatch: instance at index 0, property at index 1, value at
    // index 2.
    return Arrays.asList("domainStereotypeInstance","prop","value");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Backend factory and hint options are left null, so no particular backend is requested.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_domainStereotypeInstance = body.getOrCreateVariableByName("domainStereotypeInstance");
        PVariable var_prop = body.getOrCreateVariableByName("prop");
        PVariable var_value = body.getOrCreateVariableByName("value");
        // slot is never exported; it only joins the instance to its property and values. If two
        // slots of one instance share a defining feature, their values merge into one set of
        // (instance, property, value) matches.
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        // These constraints repeat the declared parameter types inside the body, so each exported
        // variable binds only to objects of its own type.
        new TypeConstraint(body, new FlatTuple(var_domainStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, new FlatTuple(var_value), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // The three exported variables become match parameters in this order. slot stays out of
        // the list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_domainStereotypeInstance, parameter_domainStereotypeInstance),
           new ExportedParameter(body, var_prop, parameter_prop),
           new ExportedParameter(body, var_value, parameter_value)
        ));
        // 	InstanceSpecification.slot(domainStereotypeInstance, slot);
        new TypeConstraint(body, new FlatTuple(var_domainStereotypeInstance, var_slot), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        // Narrows the slot variable to Slot objects. The engine treats a body's constraints as a
        // conjunction, so their order here does not change the result.
        new TypeConstraint(body, new FlatTuple(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // 	Slot.definingFeature(slot, prop);
        new TypeConstraint(body, new FlatTuple(var_slot, var_prop), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        // 	Slot.value(slot, value);
        new TypeConstraint(body, new FlatTuple(var_slot, var_value), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        // Each value in a slot's value list yields its own match. A slot defining prop with values
        // v1 and v2 gives (inst, prop, v1) and (inst, prop, v2). A slot with no values yields no
        // match for that property.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure to resolve a metamodel literal or feature while the body is built is rethrown
      // through processDependencyException, and no body set is returned.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
