/*
 * Defines the single-body VIATRA pattern isAssociationBidirectional over the UML metamodel: an
 * Association matches when its memberEnd holds two different Properties that each appear in the
 * ownedAttribute of some Class. The constructor builds the one exported parameter, assoc.
 * doGetContainedBodies then turns the pattern into a PBody of type, equality and inequality
 * constraints for the engine to evaluate. The same PParameter object is shared by getParameters
 * and the body's ExportedParameter, which keeps the declared and the bound parameter identical.
 */
package com.garratix.instaschema.queries;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query representation of the isAssociationBidirectional pattern:
 * an association whose two distinct member ends are both owned attributes of classes.
 */
@SuppressWarnings("all")
class AssociationBidirectionalQuery extends BaseGeneratedEMFPQuery {
  /**
   * This instance is stateless and can be reused.
   */
  static final AssociationBidirectionalQuery INSTANCE = new AssociationBidirectionalQuery();
  
  /**
   * The only parameter of the pattern; the body binds var_assoc to this exact object, so replacing
   * it here without updating doGetContainedBodies would detach the body from its declared
   * parameter.
   */
  private final PParameter assocParameter;
  
  private final List parameters;
  
  private AssociationBidirectionalQuery() {
    // The transitive-instances key admits Association and its subtypes, and INOUT lets a caller
    // either fix assoc or leave it open to enumerate every matching association.
    assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    // Its order fixes tuple positions and must agree with getParameterNames.
    parameters = Arrays.asList(assocParameter);
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.isAssociationBidirectional";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("assoc");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // A null backend factory requests no particular backend, so the engine default applies; the
    // cast only selects the constructor overload for the null argument.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Only one body is added, so the pattern is a single conjunction of all the constraints below.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
        {
            PBody body = new PBody(this);
            PVariable var_assoc = body.getOrCreateVariableByName("assoc");
            PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
            PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
            // _<0> and _<1> stand for the owning Classes; they are never exported, so any Class
            // will do, and several owners still yield one match.
            PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
            PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
            new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
               new ExportedParameter(body, var_assoc, assocParameter)
            ));
            // 	Association.memberEnd(assoc,ownerRole)
            new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
            // memberEnd is read as an (assoc, value) feature tuple into a virtual variable, which
            // is then unified with ownerRole; the targetRole block repeats this with its own
            // virtual variable.
            PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
            new TypeConstraint(body, new FlatTuple(var_assoc, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
            new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
            new Equality(body, var__virtual_0_, var_ownerRole);
            // 	Association.memberEnd(assoc,targetRole)
            new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
            PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
            new TypeConstraint(body, new FlatTuple(var_assoc, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
            new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
            // Both roles come from the same memberEnd, so only the Inequality that follows stops
            // one end from filling both roles. Roles are unordered: ends p and q give bindings (p,
            // q) and (q, p), but both project to the same assoc, so the association counts as one
            // match.
            new Equality(body, var__virtual_1_, var_targetRole);
            // 	ownerRole != targetRole
            new Inequality(body, var_ownerRole, var_targetRole);
            // 	Class.ownedAttribute(_, ownerRole)
            new TypeConstraint(body, new FlatTuple(var__0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
            PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
            new TypeConstraint(body, new FlatTuple(var__0_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
            new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
            new Equality(body, var__virtual_2_, var_ownerRole);
            // 	Class.ownedAttribute(_, targetRole)
            new TypeConstraint(body, new FlatTuple(var__1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
            // This repeats the check for targetRole with a separate owner variable, so the two
            // ends may belong to the same Class or to different ones.
            PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
            new TypeConstraint(body, new FlatTuple(var__1_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
            new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
            new Equality(body, var__virtual_3_, var_targetRole);
            bodies.add(body);
        }
    } catch (ViatraQueryException ex) {
      // A metamodel lookup failure in getClassifierLiteral or getFeatureLiteral is rethrown as the
      // exception that processDependencyException returns.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
