/*
 * Defines the DependencyTargetTypeError pattern as one body over a Dependency elem and a Class
 * expectedType. elem must have a customization stereotype instance from HasSchemaCustomization,
 * and that instance supplies expectedType as its target type through CustomizationEndpointTypes. A
 * pair is kept only when CheckDependencyTargetType has no match for elem and the instance.
 * DependencyTargetTypeErrorQuerySpecification wraps the single INSTANCE.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;
import com.garratix.instaschema.queries.CheckDependencyTargetTypeSpecification;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

@SuppressWarnings("all")
class DependencyTargetTypeErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * Sole instance, since the constructor is private; the specification class hands it to its
   * superclass.
   */
  static final DependencyTargetTypeErrorQuery INSTANCE = new DependencyTargetTypeErrorQuery();
  
  /**
   * Parameter 0, whose EClass key limits elem to Dependency instances.
   */
  private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
  
  private final PParameter parameter_expectedType = new PParameter("expectedType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * Must follow both parameter fields, because instance fields are initialized in textual order
   * and an earlier list would contain nulls.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_expectedType);
  
  private DependencyTargetTypeErrorQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.DependencyTargetTypeError";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Names and order must match parameters, since newMatch in the specification treats index 0 as
    // elem and index 1 as expectedType.
    return Arrays.asList("elem","expectedType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Leaves both the hint settings and the backend factory null, so no particular backend is
    // requested.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in insertion order; only one body is added.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
    	PBody body = new PBody(this);
    	PVariable var_elem = body.getOrCreateVariableByName("elem");
    	PVariable var_expectedType = body.getOrCreateVariableByName("expectedType");
    	// Each _<n> variable is used in one call only, so it matches any value in that column.
    	PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    	PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
    	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
    	PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
    	PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
    	new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
    	new TypeConstraint(body, new FlatTuple(var_expectedType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    	// Exports elem and expectedType in getParameters order; results are distinct (elem,
    	// expectedType) pairs.
    	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    	   new ExportedParameter(body, var_elem, parameter_elem),
    	   new ExportedParameter(body, var_expectedType, parameter_expectedType)
    	));
    	// Binds customizationStereotypeInstance from the fourth column of a HasSchemaCustomization
    	// match whose first column is elem; without such a match the dependency is never reported.
    	new PositivePatternCall(body, new FlatTuple(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
    	// expectedType is the target (supplier) type: the third column of the call.
    	new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var__3_, var_expectedType), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
    	// expectedType is absent from the negation, so the check depends only on elem and the
    	// instance. If the instance yields target types A and B and CheckDependencyTargetType has
    	// no match, both (elem, A) and (elem, B) are results.
    	new NegativePatternCall(body, new FlatTuple(var_elem, var_customizationStereotypeInstance), CheckDependencyTargetTypeSpecification.instance().getInternalQueryRepresentation());
    	bodies.add(body);
    }
    // to silence compiler error
    if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // The checked exception goes to processDependencyException, and what that returns is thrown
      // instead.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
