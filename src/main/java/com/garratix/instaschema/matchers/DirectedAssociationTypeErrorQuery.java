/*
 * Defines the directed association type error pattern as one conjunctive body over an Association
 * and two expected Stereotypes. The body matches under these conditions: the association has a
 * schema customization; the customization instance names the two expected endpoint stereotypes;
 * the schema customization is not undirected; the association is not bidirectional; and the
 * endpoint type check for the association against that customization instance does not hold.
 * DirectedAssociationTypeErrorQuerySpecification wraps the single INSTANCE, and the base class
 * requests the body through doGetContainedBodies.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

import com.garratix.instaschema.queries.IsAssociationBidirectionalQuerySpecification;
import com.garratix.instaschema.queries.CheckDirectedAssociationEndPointTypesSpec;

/**
 * Internal query definition of the DirectedAssociationTypeError pattern.
 * 
 */
@SuppressWarnings("all")
class DirectedAssociationTypeErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * The private constructor makes this the only instance, shared by the matching query
   * specification.
   */
  static final DirectedAssociationTypeErrorQuery INSTANCE = new DirectedAssociationTypeErrorQuery();
  
  private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  /**
   * Both stereotype parameters use the same transitive key, so subclasses of Stereotype are
   * accepted as well.
   */
  private final PParameter expectedStereotype1Parameter = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter expectedStereotype2Parameter = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  /**
   * This order must match getParameterNames and the casts in the specification's newMatch: elem,
   * expectedStereotype1, expectedStereotype2.
   */
  private final List<PParameter> parameters = Arrays.asList(elemParameter, expectedStereotype1Parameter, expectedStereotype2Parameter);
  
  private DirectedAssociationTypeErrorQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // This is the name by which the pattern is identified, and it sits in a different package than
    // this class.
    return "com.garratix.instaschema.queries.DirectedAssociationTypeError";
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
    // Null hints leave the choice of evaluation backend to the engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // The set holds a single body, so the pattern is the conjunction of all constraints that
    // follow.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
        PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
        // The two anonymous variables are distinct, so the ignored positions of the customization
        // call are never joined.
        PVariable var_anonymous0 = body.getOrCreateVariableByName("_<0>");
        PVariable var_anonymous1 = body.getOrCreateVariableByName("_<1>");
        // Neither instance variable is exported, so they are existential: one customization that
        // satisfies every constraint is enough to match.
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // These constraints restrict each exported variable to its declared classifier inside the
        // body.
        new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, new FlatTuple(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, new FlatTuple(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        // This binds body variables to parameters in the same order as the parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, elemParameter),
           new ExportedParameter(body, var_expectedStereotype1, expectedStereotype1Parameter),
           new ExportedParameter(body, var_expectedStereotype2, expectedStereotype2Parameter)
        ));
        // Unlike the multiplicity query, this call binds the fourth position, the customization
        // stereotype instance, as well as the fifth, the schema instance.
        new PositivePatternCall(body, new FlatTuple(var_elem, var_anonymous0, var_anonymous1, var_customizationStereotypeInstance, var_schemaStereotypeInstance), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The expected stereotypes come from the customization instance, not from the
        // association's actual ends.
        new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
        // An association whose schema stereotype instance is an undirected schema customization
        // is excluded.
        new NegativePatternCall(body, new FlatTuple(var_schemaStereotypeInstance), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Bidirectional associations are never reported by this pattern.
        new NegativePatternCall(body, new FlatTuple(var_elem), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
        // The error is the absence of a successful check: the association matches only when its
        // endpoint types do not agree with the given customization instance.
        new NegativePatternCall(body, new FlatTuple(var_elem, var_customizationStereotypeInstance), CheckDirectedAssociationEndPointTypesSpec.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure in a referenced specification arrives as ViatraQueryException and is rethrown as
      // whatever processDependencyException returns.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
