/*
 * Defines a private query over UML models that matches an association together with one stereotype
 * classifier of its owner class and one of its target class. doGetContainedBodies builds a single
 * pattern body. The association's roles and end classes come from the AssociationRoleTypes
 * pattern. The owner class must hold the target role as an attribute, and the target class must
 * not hold the owner role. Each end class is then followed through its applied stereotype
 * instances to their classifiers, which become the exported schema types.
 * DirectedAssociationTypesSpecification wraps the singleton instance for the query engine.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.AttributesOfClassQuerySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Matches an association together with the schema types of its owner and target classes,
 * i.e. the classifiers of the stereotype instances applied to the owner and target class.
 */
@SuppressWarnings("all")
class DirectedAssociationTypes extends BaseGeneratedEMFPQuery {
  /**
   * Created when the class loads; DirectedAssociationTypesSpecification hands this instance to its
   * superclass, so the query is never built twice.
   */
  static final DirectedAssociationTypes instance = new DirectedAssociationTypes();

  /**
   * The transitive-instances key also accepts instances of subtypes of Association; INOUT lets a
   * caller either bind this parameter or leave it free to be enumerated.
   */
  private final PParameter assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);

  private final PParameter ownerSchemaTypeParameter = new PParameter("ownerSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

  private final PParameter targetSchemaTypeParameter = new PParameter("targetSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

  /**
   * This order fixes the match tuple positions (assoc 0, ownerSchemaType 1, targetSchemaType 2)
   * and must agree with getParameterNames and with the exported parameters in the body.
   */
  private final List<PParameter> parameters = Arrays.asList(assocParameter, ownerSchemaTypeParameter, targetSchemaTypeParameter);

  private DirectedAssociationTypes() {
    
  }

  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.DirectedAssociationTypes";
  }

  @Override
  public List<String> getParameterNames() {
    // Kept in the same order as the parameters list.
    return Arrays.asList("assoc","ownerSchemaType","targetSchemaType");
  }

  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }

  @Override
  public Set<PBody> doGetContainedBodies() {
    // Both arguments are null, so no backend preference is set and evaluation falls to the
    // engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps bodies in insertion order; only one body is added, so the pattern has a
    // single disjunct.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
      PBody body = new PBody(this);
      PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
      PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
      // These four variables are not exported, so they never appear in a match; bindings that
      // differ only in them collapse into the same match tuple.
      PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
      PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
      PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, new FlatTuple(var_ownerSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      new TypeConstraint(body, new FlatTuple(var_targetSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // Exported parameters must follow the parameters list order.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_assoc, assocParameter),
         new ExportedParameter(body, var_ownerSchemaType, ownerSchemaTypeParameter),
         new ExportedParameter(body, var_targetSchemaType, targetSchemaTypeParameter)
      ));
      // Binds both roles and both end classes from assoc; the tuple positions follow that
      // pattern's own parameter order.
      new PositivePatternCall(body, new FlatTuple(var_assoc, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
      // Requires the owner class to hold the target role among its attributes.
      new PositivePatternCall(body, new FlatTuple(var_ownerClass, var_targetRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
      // Excludes associations whose target class holds the owner role, so an association whose two
      // end classes each hold the other's role produces no match here.
      new NegativePatternCall(body, new FlatTuple(var_targetClass, var_ownerRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	ownerClass must have an applied stereotype instance classified by ownerSchemaType
      new TypeConstraint(body, new FlatTuple(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var_virtual0_ = body.getOrCreateVariableByName(".virtual{0}");
      // One binding per applied stereotype instance, so stereotypes multiply matches: an owner
      // with stereotypes classified by A and B, and a target classified by C, yields (assoc, A, C)
      // and (assoc, B, C).
      new TypeConstraint(body, new FlatTuple(var_ownerClass, var_virtual0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual1_ = body.getOrCreateVariableByName(".virtual{1}");
      // An instance with several classifiers gives one candidate per classifier.
      new TypeConstraint(body, new FlatTuple(var_virtual0_, var_virtual1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // 	Equality: classifier == ownerSchemaType
      new Equality(body, var_virtual1_, var_ownerSchemaType);
      // 	targetClass must have an applied stereotype instance classified by targetSchemaType
      new TypeConstraint(body, new FlatTuple(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var_virtual2_ = body.getOrCreateVariableByName(".virtual{2}");
      // The target chain uses its own virtual variables, so the target's schema type is chosen
      // independently of the owner's.
      new TypeConstraint(body, new FlatTuple(var_targetClass, var_virtual2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual3_ = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, new FlatTuple(var_virtual2_, var_virtual3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // 	Equality: classifier == targetSchemaType
      new Equality(body, var_virtual3_, var_targetSchemaType);
      bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // Failures raised while building the body, including those from referenced queries, go
      // through processDependencyException, and its result is thrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
