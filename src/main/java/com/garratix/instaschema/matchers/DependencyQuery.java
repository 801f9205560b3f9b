/*
 * Defines the circularDependency query, which matches each Dependency from which a chain of one or
 * more dependencyPair steps leads back to that same dependency. Its single body takes the
 * transitive closure of the pair query, reached through DependencyPairQuerySpecification, and
 * keeps only the closure pairs whose two ends are equal.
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
 * Dependencies that lie on a cycle of dependencies (a dependency whose supplier is, directly or
 * through further dependencies, one of its own clients).
 */
@SuppressWarnings("all")
class DependencyQuery extends BaseGeneratedEMFPQuery {
  /**
   * Shared instance; the private constructor keeps it the only one.
   */
  final static DependencyQuery INSTANCE = new DependencyQuery();
  
  private final PParameter parameter_dependency = new PParameter("dependency", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
  
  private final List<PParameter> parameters = Arrays.asList(parameter_dependency);
  
  private DependencyQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.circularDependency";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("dependency");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Sets evaluation hints with no backend factory and no hint values chosen here.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_dependency = body.getOrCreateVariableByName("dependency");
        // other is local, so each match holds only the dependency.
        PVariable var_other = body.getOrCreateVariableByName("other");
        new TypeConstraint(body, new FlatTuple(var_dependency), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_dependency, parameter_dependency)
        ));
        // 	find dependencyPair+(dependency, other); dependency == other;
        // A chain of dependencies that leads from the dependency back to itself is a cycle.
        new BinaryTransitiveClosure(body, new FlatTuple(var_dependency, var_other), DependencyPairQuerySpecification.instance().getInternalQueryRepresentation());
        // Keeps only closure pairs that return to their start. Example: S1 runs from A to B and S2
        // from B to A, giving pairs (S1, S2) and (S2, S1); the closure then holds (S1, S1) and
        // (S2, S2), so both dependencies match. A chain from A to B to C with no way back gives no
        // match. A dependency whose supplier is also its client pairs with itself and matches
        // after one step.
        new Equality(body, var_dependency, var_other);
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Rethrows lookup failures as the exception that processDependencyException returns.
      throw processDependencyException(ex);
    }
    // The set holds the single body.
    return bodies;
  }
}
