/*
 * Defines a single-body VIATRA graph pattern that pairs each UML classifier with its owning
 * package and with every package enclosing that owning package. The two PParameter objects are
 * built once per instance and shared by getParameters and by the body's exported parameters, so
 * both refer to the same parameter definitions. doGetContainedBodies assembles the body from three
 * parts: type checks on the exported variables, a navigation of owningPackage into a hidden
 * variable, and a positive call to the containing-package-or-self pattern, which walks the package
 * hierarchy. A failure to resolve that called pattern is rethrown through
 * processDependencyException.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Query definition of the getClassifierPackageHierarchy pattern.
 * 
 * <p>Matches a classifier with its owning package and with every package
 * that contains that owning package, as given by getContainingPackageOrSelf.
 */
class ClassifierPackageHierarchyQuery extends BaseGeneratedEMFPQuery {
  /**
   * The constructor is private, so this eagerly created object is the only instance of the query
   * definition.
   */
  static final ClassifierPackageHierarchyQuery INSTANCE = new ClassifierPackageHierarchyQuery();
  
  /**
   * Initializes the singleton instance of the query.
   */
  private ClassifierPackageHierarchyQuery() {
    super();
  }
  
  /**
   * The parameter type is resolved from the UML metamodel namespace URI and class name; the INOUT
   * direction does not restrict whether a caller binds this parameter.
   */
  private final PParameter parameter_classifier = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
  
  private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
  
  /**
   * The order here must agree with getParameterNames and with the positions in match tuples:
   * position 0 is classifier and position 1 is pack.
   */
  private final List<PParameter> parameters = Arrays.asList(
    parameter_classifier,
    parameter_pack);
  
  
  @Override
  public String getFullyQualifiedName() {
    // This name identifies the pattern in the queries package, not this Java class in the matchers
    // package.
    return "com.garratix.instaschema.queries.getClassifierPackageHierarchy";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("classifier","pack");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // A null hint and a null backend factory leave the choice of evaluation backend to the
    // engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // The linked set keeps bodies in insertion order, and this query adds only one.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        // owningpack is never exported, so it acts as an internal join variable: a classifier
        // matches a pack when any owningpack links the two.
        PVariable var_owningpack = body.getOrCreateVariableByName("owningpack");
        // These checks restate the declared parameter types inside the body, so the body enforces
        // them itself.
        new TypeConstraint(body, new FlatTuple(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new TypeConstraint(body, new FlatTuple(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, parameter_classifier),
           new ExportedParameter(body, var_pack, parameter_pack)
        ));
        // 	Classifier(classifier)
        new TypeConstraint(body, new FlatTuple(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // 	PackageableElement.owningPackage(classifier, owningpack)
        PVariable var_virtual_V_ = body.getOrCreateVariableByName(".virtual{0}");
        // Feature tuples run from owner to value, so classifier comes first. A classifier whose
        // owningPackage is unset produces no tuple and therefore no match.
        new TypeConstraint(body, new FlatTuple(var_classifier, var_virtual_V_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "PackageableElement", "owningPackage")));
        new TypeConstraint(body, new FlatTuple(var_virtual_V_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        // The Equality unifies the hidden feature value, already checked as a Package, with
        // owningpack, so the pattern call below receives it.
        new Equality(body, var_virtual_V_, var_owningpack);
        // 	find getContainingPackageOrSelf(owningpack, pack)
        new PositivePatternCall(body, new FlatTuple(var_owningpack, var_pack), ContainingPackageOrSelfSpecification.getInstance().getInternalQueryRepresentation());
        // getContainingPackageOrSelf also matches a package with itself, so the owning package is
        // always one of the results. For example, classifier C in package P inside root R yields
        // (C,P) and (C,R).
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // doGetContainedBodies declares no checked exceptions, so whatever
      // processDependencyException returns is unchecked and is thrown in place of the original.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
