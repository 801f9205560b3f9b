/*
 * Defines the dependencyPair query over two Dependency parameters, S and D. A pair matches when
 * some element is both a supplier of S and a client of D, so D continues a chain of dependencies
 * from where S ends. The single INSTANCE is shared, and DependencyQuery builds its cycle check on
 * the transitive closure of this query. Because the shared element is not exported, one match is
 * produced per distinct S and D pair, however many elements they share.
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
 * Pairs of dependencies that follow each other: the supplier of S is a client of D.
 */
@SuppressWarnings("all")
class DependencyPairQuery extends BaseGeneratedEMFPQuery {
  /**
   * Shared instance; the constructor is private, so this is the only one.
   */
  final static DependencyPairQuery INSTANCE = new DependencyPairQuery();
  
  /**
   * The Safe lookup is used because field initializers cannot handle the checked exception thrown
   * by getClassifierLiteral.
   */
  private final PParameter parameter_S = new PParameter("S", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
  
  private final PParameter parameter_D = new PParameter("D", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
  
  /**
   * The order S, D must agree with getParameterNames and with the exported parameters in the body.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_S, parameter_D);
  
  private DependencyPairQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.dependencyPair";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("S","D");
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
        PVariable var_S = body.getOrCreateVariableByName("S");
        PVariable var_D = body.getOrCreateVariableByName("D");
        // The shared element is a local variable and is not exported.
        PVariable var_element = body.getOrCreateVariableByName("element");
        new TypeConstraint(body, new FlatTuple(var_S), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
        new TypeConstraint(body, new FlatTuple(var_D), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_S, parameter_S),
           new ExportedParameter(body, var_D, parameter_D)
        ));
        // 	Dependency.supplier(S, element); Dependency.client(D, element);
        // D starts at an element that S depends on, so D follows S in a chain of dependencies.
        new TypeConstraint(body, new FlatTuple(var_S, var_element), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "supplier")));
        // Requires the shared element to be a NamedElement.
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        // Example: S has client A and supplier B, and D has client B and supplier C; element binds
        // to B, so (S, D) matches. A dependency whose supplier is also one of its own clients
        // pairs with itself.
        new TypeConstraint(body, new FlatTuple(var_D, var_element), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "client")));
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
