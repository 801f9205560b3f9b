/*
 * Defines, for the VIATRA query engine, a reflexive-transitive relation between UML classifiers:
 * each classifier is paired with itself and with everything reachable through repeated steps of
 * the TransitiveSuperClass query. doGetContainedBodies returns two bodies whose matches are
 * united, one for equality and one for the closure. The singleton INSTANCE exposes both Classifier
 * parameters in the order class, superClass.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query definition of the getSuperClassOrSelf pattern.
 * 
 */
@SuppressWarnings("all")
class SuperClassOrSelfPQuery extends BaseGeneratedEMFPQuery {
  /**
   * The one shared definition, passed by SuperClassOrSelfQuerySpecification to its superclass
   * constructor.
   */
  static final SuperClassOrSelfPQuery INSTANCE = new SuperClassOrSelfPQuery();
  
  private SuperClassOrSelfPQuery() {
  }
  
  /**
   * Both parameters accept Classifier and its subtypes and are INOUT, so either end can be bound
   * while the other is enumerated.
   */
  private final PParameter parameter_class = new PParameter("class", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
  
  private final PParameter parameter_superClass = new PParameter("superClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
  
  /**
   * This order fixes tuple positions: index 0 is class and index 1 is superClass, as in
   * getParameterNames.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_class, parameter_superClass);
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getSuperClassOrSelf";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("class","superClass");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Insertion order keeps the equality body first; a pair matches if it satisfies either body.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_class = body.getOrCreateVariableByName("class");
        PVariable var_superClass = body.getOrCreateVariableByName("superClass");
        new TypeConstraint(body, new FlatTuple(var_class), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new TypeConstraint(body, new FlatTuple(var_superClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_class, parameter_class),
           new ExportedParameter(body, var_superClass, parameter_superClass)
        ));
        // CASE 1: class == superClass
        new Equality(body, var_class, var_superClass);
        // The equality just added makes every Classifier match itself, so (C, C) holds even when C
        // has no supertype.
        bodies.add(body);
      }
      {
        // This body declares fresh variables under the same names; they are separate from those of
        // the first body because each variable belongs to its own PBody.
        PBody body = new PBody(this);
        PVariable var_class = body.getOrCreateVariableByName("class");
        PVariable var_superClass = body.getOrCreateVariableByName("superClass");
        new TypeConstraint(body, new FlatTuple(var_class), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new TypeConstraint(body, new FlatTuple(var_superClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_class, parameter_class),
           new ExportedParameter(body, var_superClass, parameter_superClass)
        ));
        // CASE 2: transitive closure of the super class pattern
        new BinaryTransitiveClosure(body, new FlatTuple(var_class, var_superClass), TransitiveSuperClassQuerySpecification.instance().getInternalQueryRepresentation());
        // The closure chains one or more pairs of the TransitiveSuperClass relation: if it links C
        // to B and B to A, this body yields (C, B), (B, A) and (C, A), and the first body adds (C,
        // C), (B, B) and (A, A).
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Classifier lookups by URI can raise ViatraQueryException; the result of the inherited
      // processDependencyException is thrown in its place.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
