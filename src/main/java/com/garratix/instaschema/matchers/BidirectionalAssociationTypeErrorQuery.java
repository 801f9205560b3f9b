/*
 * Defines the query body of the BidirectionalAssociationTypeError pattern, which reports an
 * association together with the two stereotypes its customization expects at its ends. One body
 * joins four referenced patterns on shared variables. The association's schema customization
 * yields a customization stereotype instance and a schema stereotype instance; the first supplies
 * the expected stereotypes, the second must be undirected, and the association must be
 * bidirectional. A negative call then keeps only associations whose end-point type check fails for
 * that customization instance.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;
import com.garratix.instaschema.queries.IsAssociationBidirectionalQuerySpecification;
import com.garratix.instaschema.queries.CheckBidirectionalAssociationEndPointTypesSpecification;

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
class BidirectionalAssociationTypeErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * Sole instance: the constructor is private, so all code sharing this query definition goes
   * through this field.
   */
  final static BidirectionalAssociationTypeErrorQuery INSTANCE = new BidirectionalAssociationTypeErrorQuery();
  
  /**
   * INOUT lets a caller either bind elem beforehand or leave it free for the engine to enumerate.
   * The transitive key also admits instances of subclasses of Association.
   */
  private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter parameter_expectedStereotype1 = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter parameter_expectedStereotype2 = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  /**
   * This order fixes the match tuple layout, so it must agree with getParameterNames and with the
   * ExportedParameter list built in the body.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_expectedStereotype1, parameter_expectedStereotype2);
  
  private BidirectionalAssociationTypeErrorQuery() {
    
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.BidirectionalAssociationTypeError";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("elem","expectedStereotype1","expectedStereotype2");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // A null hint map and a null backend factory leave the choice of evaluation backend to the
    // engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
      PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
      // _<0> and _<1> are not exported; they only fill the second and third positions of the
      // HasSchemaCustomization call, so any values there are accepted.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, new FlatTuple(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      new TypeConstraint(body, new FlatTuple(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      // Links body variables to the declared parameters in the same positional order as the
      // parameters list.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, parameter_elem),
         new ExportedParameter(body, var_expectedStereotype1, parameter_expectedStereotype1),
         new ExportedParameter(body, var_expectedStereotype2, parameter_expectedStereotype2)
        ));
      // Binds the customization and schema stereotype instances for elem. An association with no
      // schema customization yields no tuple here and therefore no match.
      new PositivePatternCall(body, new FlatTuple(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
      // The expected stereotypes are derived from the customization instance, although a caller
      // may still bind them to filter the results.
      new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
      new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
      // Together with the negative call that follows, this keeps bidirectional associations on an
      // undirected schema whose end-point type check fails.
      new PositivePatternCall(body, new FlatTuple(var_elem), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
      // 	neg find BidirectionalAssociationTypes(elem, customizationStereotypeInstance)
      new NegativePatternCall(body, new FlatTuple(var_elem, var_customizationStereotypeInstance), CheckBidirectionalAssociationEndPointTypesSpecification.instance().getInternalQueryRepresentation());
      bodies.add(body);
      return bodies;
    } catch (ViatraQueryException ex) {
      // A failure to build a referenced pattern's representation is rethrown as the exception that
      // processDependencyException returns.
      throw processDependencyException(ex);
    }
  }
}
