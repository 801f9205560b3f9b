/*
 * Defines a singleton pattern query that matches a Class c and an instance specification sInst. A
 * match needs a customization instance of c, from the Customization pattern, that
 * StereotypeCustomizationWithSchema links to sInst and to a stereotype st. That st must also have
 * no match at all in AssociationStereotype. The single body types the exported variables, then
 * adds the negation and the two positive calls, and CustomizationStereotypeOfNonAssociationsSpec
 * wraps INSTANCE.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.CustomizationQuerySpecification;
import com.garratix.instaschema.matchers.StereotypeCustomizationWithSchemaQuerySpecification;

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

class CustomizationStereotypeOfNonAssociations extends BaseGeneratedEMFPQuery {
  static final CustomizationStereotypeOfNonAssociations INSTANCE = new CustomizationStereotypeOfNonAssociations();
  
  private final PParameter parameter_c = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_sInst = new PParameter("sInst", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * This order puts c at position 0 and sInst at position 1, matching getParameterNames and the
   * exported parameters.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_c, parameter_sInst);
  
  private CustomizationStereotypeOfNonAssociations() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // Callers that look the query up by name must use this string, whose first letter is lower
    // case, unlike the class name.
    return "com.garratix.instaschema.queries.customizationStereotypeOfNonAssociations";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("c","sInst");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var_st = body.getOrCreateVariableByName("st");
        // Placeholder for the second column of AssociationStereotype; it is used nowhere else.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var_cInst = body.getOrCreateVariableByName("cInst");
        new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_sInst), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameter_c), 
           new ExportedParameter(body, var_sInst, parameter_sInst)
        ));
        // Constraints in a body form a conjunction, so this negation applies to the st bound by
        // the call below even though it appears first. With the placeholder left free, it rejects
        // st whenever AssociationStereotype has any match whose first column is st.
        new NegativePatternCall(body, new FlatTuple(var_st, var__0_), AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
        // Binds cInst to each customization of c. Neither cInst nor st is exported; both act as
        // join variables.
        new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
        // For example, if Customization gives (C1, K) and this call gives (S, K, I), with S absent
        // from AssociationStereotype, then (C1, I) matches. If S does appear there, this path is
        // rejected, though another st may still produce the match.
        new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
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
