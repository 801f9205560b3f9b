/*
 * Defines the one-step containment pattern between packages: (pack, container) matches when
 * container lists pack among its packagedElement values. A single body reads packagedElement into
 * a hidden variable, checks it is a PackageableElement, and equates it with pack, whose own type
 * constraint limits it to Package. ContainingPackageOrSelfQuery closes this pattern transitively.
 * The PParameter objects are shared between getParameters and the body's exported parameters.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Query definition of the getContainingPackage pattern.
 * 
 * <p>Matches a package with the package that directly holds it as a packaged element.
 */
class ContainingPackageQuery extends BaseGeneratedEMFPQuery {
  /**
   * This is the only instance, because the constructor is private. ContainingPackageSpecification
   * passes it to its base class.
   */
  static final ContainingPackageQuery INSTANCE = new ContainingPackageQuery();
  
  /**
   * Initializes the singleton instance of the query.
   */
  private ContainingPackageQuery() {
    super();
  }
  
  private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
  
  private final PParameter parameter_container = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
  
  /**
   * The order must match getParameterNames: pack is the contained package and container is the
   * holder.
   */
  private final List<PParameter> parameters = Arrays.asList(
    parameter_pack,
    parameter_container);
  
  
  @Override
  public String getFullyQualifiedName() {
    // This name identifies the pattern rather than this Java class.
    return "com.garratix.instaschema.queries.getContainingPackage";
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
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        PVariable var_container = body.getOrCreateVariableByName("container");
        // This Package check on pack is what limits matches to nested packages. A class held in
        // container's packagedElement passes the PackageableElement check below but fails here.
        new TypeConstraint(body, new FlatTuple(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_pack, parameter_pack),
           new ExportedParameter(body, var_container, parameter_container)
        ));
        // 	Package(container)
        new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        // 	Package.packagedElement(container, pack)
        PVariable var_virtual_V_1 = body.getOrCreateVariableByName(".virtual{0}");
        // Feature tuples run from owner to value, so container comes first and the contained
        // element second; swapping them would reverse the relation.
        new TypeConstraint(body, new FlatTuple(var_container, var_virtual_V_1), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package", "packagedElement")));
        new TypeConstraint(body, new FlatTuple(var_virtual_V_1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "PackageableElement")));
        // The Equality unifies the hidden feature value with pack, which ties the navigation to
        // the exported parameter.
        new Equality(body, var_virtual_V_1, var_pack);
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
