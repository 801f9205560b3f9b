/*
 * Defines a singleton pattern query that matches an association and a customization stereotype
 * instance. A match needs the two type columns that DirectedAssociationTypes reports for the
 * association to equal the two that CustomizationEndpointTypesWithInheritance reports for the
 * customization instance. Its single body types the two exported variables and joins the two
 * pattern calls on shared variables. CheckDirectedAssociationEndPointTypesSpec wraps INSTANCE, and
 * CheckDirectedAssociationEndPointTypesHolder creates that wrapper.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.CustomizationEndpointTypesWithInheritanceQuerySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class CheckDirectedAssociationEndPointTypes extends BaseGeneratedEMFPQuery {
  /**
   * Sole instance, built once; the private constructor prevents further copies.
   */
  static final CheckDirectedAssociationEndPointTypes INSTANCE = new CheckDirectedAssociationEndPointTypes();
  
  private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * This order gives assoc position 0 and customizationStereotypeInstance position 1, matching
   * getParameterNames and the exported parameters.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_assoc, parameter_customizationStereotypeInstance);
  
  private CheckDirectedAssociationEndPointTypes() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.CheckDirectedAssociationEndPointTypes";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("assoc","customizationStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Supplies no hint values and no backend factory, which leaves evaluation to the engine
    // defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_assoc = body.getOrCreateVariableByName("assoc");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // These two variables are not exported, so they act as join keys shared by the two pattern
        // calls below.
        PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
        PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
        new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_assoc, parameter_assoc), 
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance)
        ));
        // Binds both type variables from the customization instance's endpoint types. The argument
        // order must follow the called pattern's parameters.
        new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_ownerSchemaType, var_targetSchemaType), CustomizationEndpointTypesWithInheritanceQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Reuses the same two variables, so both calls must agree on both columns. For example,
        // endpoint types (A, B) match an association reported with (A, B), but not one with (B, A)
        // or (A, C). Several agreeing pairs still yield one (assoc,
        // customizationStereotypeInstance) match.
        new PositivePatternCall(body, new FlatTuple(var_assoc, var_ownerSchemaType, var_targetSchemaType), 
        		DirectedAssociationTypesSpecification.getSpecification()
        		.getInternalQueryRepresentation());
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A ViatraQueryException raised while resolving metamodel classifiers is rethrown through
      // processDependencyException.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
