/*
 * Defines the engine-side form of the pattern MissingDirectionalNatureError, which yields an
 * Association and two Stereotypes. Three typed parameters are declared once as fields. The names
 * list and the exported body variables repeat them in the same order. The single body links the
 * association to a schema customization and reads that customization's two endpoint stereotypes.
 * It keeps only results whose schema stereotype instance is not undirected and whose association
 * is bidirectional.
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

class MissingDirectionalNatureQuery extends BaseGeneratedEMFPQuery {
  /**
   * Private, so INSTANCE is the one object of this class; the instance field initializers below
   * run inside this constructor.
   */
  private MissingDirectionalNatureQuery() {
    super();
  }

  static final MissingDirectionalNatureQuery INSTANCE = new MissingDirectionalNatureQuery();

  @Override
  public String getFullyQualifiedName() {
    // This name ends in MissingDirectionalNatureError rather than the class name, and it is the
    // pattern name this query reports.
    return "com.garratix.instaschema.queries.MissingDirectionalNatureError";
  }

  @Override
  public List<String> getParameterNames() {
    // Keep this order equal to the parameters list and the exported variables in the body, since
    // tuple positions follow it.
    return Arrays.asList("elem","expectedStereotype1","expectedStereotype2");
  }

  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }

  /**
   * INOUT lets a caller bind the parameter beforehand or leave it for the engine to enumerate; the
   * key accepts Association instances including subtypes.
   */
  private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);

  private final PParameter parameter_expectedStereotype1 = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);

  private final PParameter parameter_expectedStereotype2 = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);

  /**
   * Built after the three parameter fields because initializers run in textual order; moving this
   * line above them would put nulls into the list.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_elem,parameter_expectedStereotype1,parameter_expectedStereotype2);

  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints leave the backend and its settings to the engine defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        final PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
        PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
        // _<0> and _<1> fill the second and third columns of the schema customization call; they
        // are not exported, so their values do not split matches.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, new FlatTuple(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, new FlatTuple(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
          		new ExportedParameter(body, var_elem, parameter_elem), 
          		new ExportedParameter(body, var_expectedStereotype1, parameter_expectedStereotype1), 
          		new ExportedParameter(body, var_expectedStereotype2, parameter_expectedStereotype2)
          	));
        // Binds customizationStereotypeInstance and schemaStereotypeInstance from elem, which the
        // following calls then read.
        new PositivePatternCall(body, new FlatTuple(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The customization instance's endpoint types fill the two exported stereotypes; an
        // instance giving two endpoint pairs would yield two matches for the same elem.
        new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
        // A negative call only filters, so schemaStereotypeInstance must already be bound by the
        // positive call above; removing that call would leave it unbound.
        new NegativePatternCall(body, new FlatTuple(var_schemaStereotypeInstance), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Keeps only associations the bidirectional pattern accepts, so a match is a bidirectional
        // association whose schema customization is not undirected.
        new PositivePatternCall(body, new FlatTuple(var_elem), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // Any ViatraQueryException from building the body is passed through
      // processDependencyException and rethrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
