/*
 * Defines a two-body pattern that pairs a package with itself and with every package above it in
 * the nesting chain. The first body forces pack and container to be the same Package. The second
 * applies the transitive closure of the direct containing-package pattern, reached through
 * ContainingPackageSpecification. The engine unites the matches of both bodies, so a package
 * nested two levels deep matches itself, its parent and its grandparent. Both bodies export the
 * same shared PParameter objects, which keeps the parameter order pack, then container, consistent
 * across getParameters, getParameterNames and the match tuples.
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
 * Query definition of the getContainingPackageOrSelf pattern.
 * 
 * <p>Matches a package with itself, and with every package that contains it
 * through the transitive closure of getContainingPackage.
 */
class ContainingPackageOrSelfQuery extends BaseGeneratedEMFPQuery {
  /**
   * This is the only instance, since the constructor is private.
   * ContainingPackageOrSelfSpecification passes it to its base class.
   */
  static final ContainingPackageOrSelfQuery INSTANCE = new ContainingPackageOrSelfQuery();
  
  /**
   * Initializes the singleton instance of the query.
   */
  private ContainingPackageOrSelfQuery() {
    super();
  }
  
  private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
  
  /**
   * Both parameters are typed Package, so the pattern never relates a package to a non-package
   * owner.
   */
  private final PParameter parameter_container = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
  
  /**
   * The order must match getParameterNames: position 0 is pack and position 1 is container.
   */
  private final List<PParameter> parameters = Arrays.asList(
    parameter_pack,
    parameter_container);
  
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getContainingPackageOrSelf";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("pack","container");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints defer the choice of evaluation backend to the engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Insertion order puts the reflexive body first and the closure body second.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        PVariable var_container = body.getOrCreateVariableByName("container");
        new TypeConstraint(body, new FlatTuple(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_pack, parameter_pack),
           new ExportedParameter(body, var_container, parameter_container)
        ));
        // 	pack == container
        new Equality(body, var_pack, var_container);
        // In the reflexive body every Package matches itself, including a top-level package with
        // no container. As a result, each package has at least one match.
        bodies.add(body);
      }
      {
        // Variables belong to their own PBody, so this body creates its own pack and container
        // without clashing with those of the first body.
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        PVariable var_container = body.getOrCreateVariableByName("container");
        new TypeConstraint(body, new FlatTuple(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_pack, parameter_pack),
           new ExportedParameter(body, var_container, parameter_container)
        ));
        // 	find getContainingPackage+(pack, container)
        new BinaryTransitiveClosure(body, new FlatTuple(var_pack, var_container), ContainingPackageSpecification.getInstance().getInternalQueryRepresentation());
        // The closure spans one or more getContainingPackage steps. With root R containing P
        // containing Q, this body yields (Q,P), (Q,R) and (P,R), and the first body adds (R,R),
        // (P,P) and (Q,Q).
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // The method declares no checked exceptions, so the processed exception is unchecked and
      // replaces the original.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
