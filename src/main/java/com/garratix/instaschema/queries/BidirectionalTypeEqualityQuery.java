/*
 * Defines a private pattern that relates an association to two class types through the stereotypes
 * applied to its end classes. It declares two constraint bodies, and a tuple matches when either
 * body holds. Each body calls AssociationRoleTypesSpecification to find the association's owner
 * and target classes. It then follows each class's appliedStereotypeInstance to that instance's
 * classifier and equates the classifiers with the two exported types, crosswise in the first body
 * and straight in the second. The roles bound by the call are ignored.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Query definition of the private bidirectionalTypeEquality pattern: matches associations whose
 * end classes carry stereotypes classified by the two given types, in either order.
 * 
 */
@SuppressWarnings("all")
class BidirectionalTypeEqualityQuery extends BaseGeneratedEMFPQuery {
  /**
   * Only instance; BidirectionalTypeEqualitySpecification passes it to its superclass, and the
   * private constructor keeps other code from creating more.
   */
  static final BidirectionalTypeEqualityQuery INSTANCE = new BidirectionalTypeEqualityQuery();
  
  private BidirectionalTypeEqualityQuery() {
  }
  
  private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter parameter_ownerOntologyType = new PParameter("ownerOntologyType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_targetOntologyType = new PParameter("targetOntologyType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * Parameter order fixes the match tuple order and must equal the ExportedParameter order in both
   * bodies.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_assoc, parameter_ownerOntologyType, parameter_targetOntologyType);
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.bidirectionalTypeEquality";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("assoc","ownerOntologyType","targetOntologyType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // No hint map and no backend factory are given, so no specific evaluation backend is
    // requested.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Insertion order keeps the crosswise body first and the straight body second; the bodies are
    // alternatives rather than combined constraints.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
      // First alternative: the owner class's stereotype classifier must equal targetOntologyType
      // and the target class's must equal ownerOntologyType. Take association A from P to Q, where
      // P's stereotype instance is classified by S and Q's by T; this body yields (A, T, S).
      PBody body = new PBody(this);
      PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      PVariable var_ownerOntologyType = body.getOrCreateVariableByName("ownerOntologyType");
      PVariable var_targetOntologyType = body.getOrCreateVariableByName("targetOntologyType");
      // The two ignored role positions get distinct names so they stay independent variables;
      // reusing one name would force both roles to be the same element.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      // These type constraints apply to the exported variables, so a caller-bound value of the
      // wrong metaclass yields no match.
      new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, new FlatTuple(var_ownerOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      new TypeConstraint(body, new FlatTuple(var_targetOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // Exports assoc, ownerOntologyType and targetOntologyType in declared parameter order; every
      // other variable stays local to this body.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_assoc, parameter_assoc),
         new ExportedParameter(body, var_ownerOntologyType, parameter_ownerOntologyType),
         new ExportedParameter(body, var_targetOntologyType, parameter_targetOntologyType)
        ));
      // 	DirectedAssociationTypes(assoc, _, _, ownerClass, targetClass)
      new PositivePatternCall(body, new FlatTuple(var_assoc, var__0_, var__1_, var_ownerClass, var_targetClass), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
      // 	stereotype classifier of ownerClass equals targetOntologyType
      new TypeConstraint(body, new FlatTuple(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // Intermediate variable for a stereotype instance applied to ownerClass; if ownerClass has
      // none, this body cannot match for that binding.
      PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      new TypeConstraint(body, new FlatTuple(var_ownerClass, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // Steps from that stereotype instance to its classifier; each related classifier is tried as
      // a separate candidate.
      new TypeConstraint(body, new FlatTuple(var_virtual_0_, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // Equality unifies the two variables, so the classifier reached from ownerClass must be the
      // same element bound to targetOntologyType. Because targetOntologyType is also typed as
      // Class, a classifier of any other kind fails here.
      new Equality(body, var_virtual_1_, var_targetOntologyType);
      // 	stereotype classifier of targetClass equals ownerOntologyType
      new TypeConstraint(body, new FlatTuple(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      new TypeConstraint(body, new FlatTuple(var_targetClass, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // Same path for targetClass, equated crosswise with ownerOntologyType; both paths must hold
      // together in this body.
      new Equality(body, var_virtual_3_, var_ownerOntologyType);
      // Without this add, the crosswise alternative would be left out of the pattern.
      bodies.add(body);
    }
    {
      // Second alternative, built in a fresh body whose variables are separate from the first even
      // where the names repeat. In the example above it yields (A, S, T), so together the bodies
      // report the pair in both orders; when S equals T, both yield (A, S, S).
      PBody body = new PBody(this);
      PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      PVariable var_ownerOntologyType = body.getOrCreateVariableByName("ownerOntologyType");
      PVariable var_targetOntologyType = body.getOrCreateVariableByName("targetOntologyType");
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, new FlatTuple(var_ownerOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      new TypeConstraint(body, new FlatTuple(var_targetOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_assoc, parameter_assoc),
         new ExportedParameter(body, var_ownerOntologyType, parameter_ownerOntologyType),
         new ExportedParameter(body, var_targetOntologyType, parameter_targetOntologyType)
        ));
      // 	DirectedAssociationTypes(assoc, _, _, ownerClass, targetClass)
      new PositivePatternCall(body, new FlatTuple(var_assoc, var__0_, var__1_, var_ownerClass, var_targetClass), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
      // 	stereotype classifier of ownerClass equals ownerOntologyType
      new TypeConstraint(body, new FlatTuple(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // Same name as in the first body, but a variable belonging only to this body.
      PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      new TypeConstraint(body, new FlatTuple(var_ownerClass, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      new TypeConstraint(body, new FlatTuple(var_virtual_0_, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // Straight comparison: ownerClass's stereotype classifier must be ownerOntologyType itself,
      // unlike the crosswise equality in the first body.
      new Equality(body, var_virtual_1_, var_ownerOntologyType);
      // 	stereotype classifier of targetClass equals targetOntologyType
      new TypeConstraint(body, new FlatTuple(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      new TypeConstraint(body, new FlatTuple(var_targetClass, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // targetClass's classifier is compared with targetOntologyType, which completes the straight
      // pairing.
      new Equality(body, var_virtual_3_, var_targetOntologyType);
      bodies.add(body);
    }
    } catch (ViatraQueryException ex) {
      // A failure to obtain the called pattern's specification is turned by
      // processDependencyException into the exception rethrown here.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
