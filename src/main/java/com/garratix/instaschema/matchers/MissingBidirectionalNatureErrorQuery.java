/*
 * Defines a VIATRA error query. It matches an Association together with two expected Stereotypes
 * when the association's schema customization is undirected but the association is not
 * bidirectional. One shared instance declares three parameters and reports its qualified name and
 * parameter names. It builds one pattern body that joins three called patterns and rules out
 * associations matched by a fourth. The positions elem, expectedStereotype1 and
 * expectedStereotype2 must agree across getParameters, getParameterNames and the parameters the
 * body exports.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;
import com.garratix.instaschema.queries.IsAssociationBidirectionalQuerySpecification;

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

class MissingBidirectionalNatureErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * This is the only instance, since the constructor is private, so every caller shares this
   * object and its parameter list.
   */
  static final MissingBidirectionalNatureErrorQuery INSTANCE = new MissingBidirectionalNatureErrorQuery();
  
  /**
   * Each parameter pairs its name with a Java type name and an EMF type key; INOUT lets a caller
   * either bind the value first or let the engine enumerate it.
   */
  private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter expectedStereotype1Parameter = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter expectedStereotype2Parameter = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  /**
   * This order fixes each parameter's position in a match tuple: 0 is the association, 1 and 2 are
   * the stereotypes.
   */
  private final List<PParameter> parameters = Arrays.asList(elemParameter, expectedStereotype1Parameter, expectedStereotype2Parameter);
  
  private MissingBidirectionalNatureErrorQuery() {}
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.MissingBidirectionalNatureError";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Must give the same names in the same order as the parameters field, because both describe
    // the same tuple positions.
    return Arrays.asList("elem","expectedStereotype1","expectedStereotype2");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // The hint names no backend factory, so this query asks for no particular evaluation backend.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    	PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
      PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
      // These two placeholders fill positions of the called customization pattern whose values are
      // not used, so any value there is accepted; they are not exported.
      PVariable var___0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var___1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      // Each exported variable is constrained to its EMF type inside the body, so values of other
      // types never bind to it.
      new TypeConstraint(body, new FlatTuple(new Object[]{var_elem}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, new FlatTuple(new Object[]{var_expectedStereotype1}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      new TypeConstraint(body, new FlatTuple(new Object[]{var_expectedStereotype2}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      // Ties body variables to the declared parameters; the two stereotype instance variables are
      // not listed, so they stay local to the body.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, elemParameter),
         new ExportedParameter(body, var_expectedStereotype1, expectedStereotype1Parameter),
         new ExportedParameter(body, var_expectedStereotype2, expectedStereotype2Parameter)
      ));
      // 	find tagValueSpecification(elem, _<0>, _<1>, customizationStereotypeInstance, schemaStereotypeInstance)
      new PositivePatternCall(body, new FlatTuple(new Object[]{var_elem, var___0_, var___1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance}), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	find validationRule(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2)
      new PositivePatternCall(body, new FlatTuple(new Object[]{var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2}), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	find isSchemaCustomizationUndirected(schemaStereotypeInstance)
      new PositivePatternCall(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	neg find auxiliary(elem)
      new NegativePatternCall(body, new FlatTuple(new Object[]{var_elem}), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
      // The body now matches when four conditions hold. The customization pattern links elem to
      // both stereotype instances. The customization instance yields the two expected stereotypes,
      // and the schema instance is undirected. The bidirectional pattern has no match for elem.
      bodies.add(body);
      return bodies;
    } catch (ViatraQueryException e) {
      // A lookup failure while building the body leaves as the exception that
      // processDependencyException returns, so the method declares no checked exception.
      throw processDependencyException(e);
    }
  }
}
