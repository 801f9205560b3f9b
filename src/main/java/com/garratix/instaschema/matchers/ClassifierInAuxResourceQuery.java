/*
 * Defines the VIATRA query classifierInAuxResource over the UML metamodel, with a single
 * parameter, classifier. Its one body accepts a Classifier only when the called pattern
 * classifierPackage relates it to some pack and that pack also satisfies the called pattern
 * packageIsDerived. INSTANCE is the only object and is created eagerly when the class loads. The
 * engine calls doGetContainedBodies to assemble the constraints.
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

class ClassifierInAuxResourceQuery extends BaseGeneratedEMFPQuery {
  static final ClassifierInAuxResourceQuery INSTANCE = new ClassifierInAuxResourceQuery();
  
  private final PParameter classifierParameter;
  
  private final List<PParameter> parameters;
  
  private ClassifierInAuxResourceQuery() {
    // INOUT lets a caller either pass in the classifier as a bound value or leave it free so that
    // all matching classifiers are enumerated.
    this.classifierParameter = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    this.parameters = Arrays.asList(classifierParameter);
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.classifierInAuxResource";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("classifier");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints leave the evaluation backend and its settings to the engine defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        // pack is not exported, so each match is a classifier alone, and several qualifying packs
        // for one classifier still give a single match.
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        new TypeConstraint(body, new FlatTuple(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, classifierParameter)
        ));
        // Joins classifier to pack through the called pattern, so a classifier for which that
        // pattern yields no pack produces no match.
        new PositivePatternCall(body, new FlatTuple(var_classifier, var_pack), ClassifierPackageQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Only packs that also satisfy this second pattern keep the classifier in the result.
        new PositivePatternCall(body, new FlatTuple(var_pack), PackageIsDerivedQuerySpecification.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Failed lookups of metamodel literals or called patterns are rethrown through the base
      // class's conversion, so they never show up as an empty body set.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
