/*
 * Builds the internal VIATRA query structure for a pattern that matches an InstanceSpecification
 * with two UML classes, ownerChild and targetChild. Its single body gives all three exported
 * parameters a type and joins three called patterns. CustomizationEndpointTypesQuerySpecification
 * ties the instance to an owner stereotype and a target stereotype.
 * SuperClassOrSelfQuerySpecification then ties each child class to one of those stereotypes. The
 * engine gets the bodies lazily through doGetContainedBodies on the shared INSTANCE.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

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

class CustomizationEndpointTypesWithInheritanceQuery extends BaseGeneratedEMFPQuery {

  /**
   * The only instance, created when the class loads; the private constructor stops any other from
   * being made.
   */
  final static CustomizationEndpointTypesWithInheritanceQuery INSTANCE = new CustomizationEndpointTypesWithInheritanceQuery();

  /**
   * Each parameter type is looked up with getClassifierLiteralSafe at field initialization, by
   * metamodel namespace and class name. INOUT lets a caller bind a parameter or leave it free.
   */
  private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  private final PParameter ownerChildParameter = new PParameter("ownerChild", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter targetChildParameter = new PParameter("targetChild", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * This order sets the match tuple positions: 0 is the instance, 1 is ownerChild, 2 is
   * targetChild. It must stay in line with getParameterNames and the exported parameters below.
   */
  private final List<PParameter> parameters = Arrays.asList(customizationStereotypeInstanceParameter, ownerChildParameter, targetChildParameter);
  
  private CustomizationEndpointTypesWithInheritanceQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getCustomizationEndpointTypesWithInheritance";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("customizationStereotypeInstance","ownerChild","targetChild");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints and a null backend factory leave the evaluation strategy to the engine's
    // defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in insertion order; only one body is added, so the pattern has
    // no alternative branches.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
    	PBody body = new PBody(this);
    	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
    	PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
    	PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
    	// ownerStereotype and targetStereotype are not exported. They only link the pattern calls,
    	// so a triple matches when some stereotype pair meets all three calls.
    	PVariable var_ownerStereotype = body.getOrCreateVariableByName("ownerStereotype");
    	PVariable var_targetStereotype = body.getOrCreateVariableByName("targetStereotype");
    	// getClassifierLiteral throws ViatraQueryException when the classifier cannot be resolved;
    	// the catch below handles it.
    	new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
    	new TypeConstraint(body, new FlatTuple(var_ownerChild), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    	new TypeConstraint(body, new FlatTuple(var_targetChild), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    		new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter),
    		new ExportedParameter(body, var_ownerChild, ownerChildParameter),
    		new ExportedParameter(body, var_targetChild, targetChildParameter)
    	));
    	// The tuple follows the called pattern's parameter order: instance, owner stereotype,
    	// target stereotype.
    	new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_ownerStereotype, var_targetStereotype), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
    	// Because var_ownerStereotype is shared with the previous call, ownerChild can only match
    	// through the owner stereotype of this same instance.
    	new PositivePatternCall(body, new FlatTuple(var_ownerChild, var_ownerStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
    	new PositivePatternCall(body, new FlatTuple(var_targetChild, var_targetStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
    	bodies.add(body);
    }
    } catch (ViatraQueryException ex) {
    	// Resolution failures become a runtime exception, so no partially built body set is
    	// returned.
    	throw processDependencyException(ex);
    }
    return bodies;
  }
  
}
