/*
 * Defines the DependencySourceTypeError pattern as one constraint body over a Dependency elem and
 * a Class expectedType. The body finds a customization stereotype instance for elem through
 * HasSchemaCustomization. It then takes expectedType from that instance through
 * CustomizationEndpointTypes. It keeps the pair only when CheckDependencySourceType has no match
 * for elem and that instance. DependencySourceTypeErrorQuerySpecification wraps the single
 * INSTANCE.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;
import com.garratix.instaschema.queries.CheckDependencySourceTypeSpecification;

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
class DependencySourceTypeErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * The only instance, since the constructor is private; the specification class passes it to its
   * superclass.
   */
  static final DependencySourceTypeErrorQuery INSTANCE = new DependencySourceTypeErrorQuery();
  
  /**
   * Parameter 0, whose EClass key limits elem to Dependency instances.
   */
  private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
  
  private final PParameter parameter_expectedType = new PParameter("expectedType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * Declared after both parameter fields because instance fields are initialized in textual order;
   * placed above them, the list would hold nulls.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_expectedType);
  
  private DependencySourceTypeErrorQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.DependencySourceTypeError";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Must give the same names in the same order as parameters, because the specification's
    // newMatch reads position 0 as elem and position 1 as expectedType.
    return Arrays.asList("elem","expectedType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Passes null for both the hint settings and the backend factory, so this query names no
    // particular backend.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in insertion order; this query adds exactly one body.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
    	PBody body = new PBody(this);
    	PVariable var_elem = body.getOrCreateVariableByName("elem");
    	PVariable var_expectedType = body.getOrCreateVariableByName("expectedType");
    	// Each _<n> variable appears in a single call, so it accepts any value in its column.
    	PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    	PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
    	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
    	PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
    	PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
    	new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
    	new TypeConstraint(body, new FlatTuple(var_expectedType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    	// Exports the variables in getParameters order; each match is one distinct (elem,
    	// expectedType) pair.
    	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    	   new ExportedParameter(body, var_elem, parameter_elem),
    	   new ExportedParameter(body, var_expectedType, parameter_expectedType)
    	));
    	// elem must be the first column of a HasSchemaCustomization match, and
    	// customizationStereotypeInstance is taken from its fourth column; a dependency with no
    	// such match yields no results.
    	new PositivePatternCall(body, new FlatTuple(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
    	// This ties the same stereotype instance to expectedType, the source (client) type: the
    	// second column of the call.
    	new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_expectedType, var__3_), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
    	// The negation covers only (elem, customizationStereotypeInstance) and not expectedType.
    	// If CheckDependencySourceType has no match and the instance gives source types T1 and T2,
    	// both (elem, T1) and (elem, T2) are reported; if it has a match, neither is.
    	new NegativePatternCall(body, new FlatTuple(var_elem, var_customizationStereotypeInstance), CheckDependencySourceTypeSpecification.instance().getInternalQueryRepresentation());
    	bodies.add(body);
    }
    // to silence compiler error
    if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // The checked exception is handed to processDependencyException and its result is thrown in
      // its place.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
