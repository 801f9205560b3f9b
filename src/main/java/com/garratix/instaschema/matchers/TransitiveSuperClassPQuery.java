/*
 * Defines a two-parameter query that pairs a classifier with each classifier that one of its
 * Generalization objects names as general. The body follows a single generalization step through
 * an internal virtual variable, so this query matches direct supertypes only. A classifier is
 * paired with itself only if one of its own generalizations names it. INSTANCE is the single query
 * object and is registered under the fully qualified name superClass.
 */
package com.garratix.instaschema.matchers;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * The direct super classifiers of a classifier; getSuperClassOrSelf takes its transitive closure.
 */
@SuppressWarnings("all")
class TransitiveSuperClassPQuery extends BaseGeneratedEMFPQuery {
  /**
   * Created once during class initialization, because the constructor is private.
   */
  final static TransitiveSuperClassPQuery INSTANCE = new TransitiveSuperClassPQuery();
  
  private final PParameter parameter_classifier = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
  
  /**
   * Both parameters have the Classifier type and are INOUT. A caller can bind either end: bind the
   * first to list supertypes of a classifier, or the second to list its direct subtypes.
   */
  private final PParameter parameter_superClass = new PParameter("superClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
  
  /**
   * Declared after both parameter fields so that neither is null when the list is built.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_classifier, parameter_superClass);
  
  private TransitiveSuperClassPQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.superClass";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Index 0 is the specializing classifier and index 1 its supertype. Swapping these names would
    // invert the meaning of every match.
    return Arrays.asList("classifier","superClass");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Backend factory and hint options are left null, so no particular backend is requested.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        PVariable var_superClass = body.getOrCreateVariableByName("superClass");
        // Both exported variables are restricted to Classifier objects, matching their parameter
        // types.
        new TypeConstraint(body, new FlatTuple(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new TypeConstraint(body, new FlatTuple(var_superClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // Only classifier and superClass become match parameters. The virtual variable created
        // below stays internal.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, parameter_classifier),
           new ExportedParameter(body, var_superClass, parameter_superClass)
        ));
        // 	Classifier.generalization.general(classifier, superClass);
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The path classifier.generalization.general is split into two hops through the virtual
        // variable. This first hop goes from the classifier to each Generalization it owns.
        new TypeConstraint(body, new FlatTuple(var_classifier, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier", "generalization")));
        // Restricts the intermediate variable to Generalization objects, so the next hop reads the
        // general feature only from them.
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Generalization")));
        // The second hop reads the general classifier. Example: with A specializing B and B
        // specializing C, this yields (A, B) and (B, C) but not (A, C).
        new TypeConstraint(body, new FlatTuple(var__virtual_0_, var_superClass), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Generalization", "general")));
        // This single body is the only disjunct, so every match comes from one generalization
        // step.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure to resolve a metamodel literal or feature while the body is built is rethrown
      // through processDependencyException, and no body set is returned.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
