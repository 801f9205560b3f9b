/*
 * Defines the packageIsDerived pattern for the VIATRA engine over MagicDraw UML elements. Its one
 * body matches a Package that has an applied stereotype instance whose classifier is a Stereotype
 * named exactly auxiliaryResource. The shared instance exposes a single exported parameter, pack.
 * doGetContainedBodies assembles the body from type, feature, constant and equality constraints
 * that the engine solves together.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * A pattern-specific query specification that can instantiate ViatraQueryMatcher in a type-safe way.
 */
@SuppressWarnings("all")
class PackageIsDerivedQuery extends BaseGeneratedEMFPQuery {
  /**
   * Eager singleton; the private constructor keeps other classes from creating more.
   */
  static final PackageIsDerivedQuery instance = new PackageIsDerivedQuery();
  
  /**
   * Private constructor to hide instantiation, use {@link #instance} instead.
   */
  private PackageIsDerivedQuery() {
  }
  
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.packageIsDerived";
  }
  
  /**
   * Returns the names of the parameters of this query.
   * @return the list of parameter names.
   */
  @Override
  public List<String> getParameterNames() {
    // Single parameter; its position must match index 0, which the body uses when it exports pack.
    return Arrays.asList("pack");
  }
  
  /**
   * EClassTransitiveInstancesKey admits instances of Package subclasses as well. INOUT lets
   * callers bind pack to test one package, or leave it free to list every match.
   */
  private final List<PParameter> parameters = Arrays.asList(
  	new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT));
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints leave the choice of backend to the engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        // stereotypeInstance and stereotype stay local to the body. Only pack is exported, so a
        // package with several qualifying stereotype instances still appears as one match.
        PVariable var_stereotypeInstance = body.getOrCreateVariableByName("stereotypeInstance");
        PVariable var_stereotype = body.getOrCreateVariableByName("stereotype");
        // Repeats the parameter type inside the body, and the pattern-derived constraint below
        // checks it again.
        new TypeConstraint(body, new FlatTuple(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_pack, parameters.get(0))
        ));
        // 	Package.Package(pack)
        new TypeConstraint(body, new FlatTuple(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        // 	Element.appliedStereotypeInstance(pack, stereotypeInstance)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Each applied stereotype instance of the package is tried in turn. The virtual variable
        // holds the navigation result, and the equality names it stereotypeInstance.
        new TypeConstraint(body, new FlatTuple(var_pack, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new Equality(body, var__virtual_0_, var_stereotypeInstance);
        // 	InstanceSpecification.InstanceSpecification(stereotypeInstance)
        new TypeConstraint(body, new FlatTuple(var_stereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	InstanceSpecification.classifier(stereotypeInstance, stereotype)
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // classifier is read here as a general Classifier. The Stereotype type constraint further
        // down narrows it, so instances classified by a classifier that is not a stereotype drop
        // out.
        new TypeConstraint(body, new FlatTuple(var_stereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_1_, var_stereotype);
        // 	NamedElement.name(stereotype, "auxiliaryResource")
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The literal is bound to its own variable and later equated with the stereotype's name,
        // so the comparison is exact and case-sensitive; for example, a name of auxiliaryresource
        // would not match.
        new ConstantValue(body, var__virtual_2_, "auxiliaryResource");
        // 	Stereotype.Stereotype(stereotype)
        new TypeConstraint(body, new FlatTuple(var_stereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Reads the stereotype's name as a String value for the comparison on the next line.
        new TypeConstraint(body, new FlatTuple(var_stereotype, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_3_, var__virtual_2_);
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // doGetContainedBodies declares no checked exceptions, so the checked ViatraQueryException
      // is rethrown as whatever processDependencyException returns.
      throw processDependencyException(ex);
    }
    // The set holds one body, so the pattern has a single alternative.
    return bodies;
  }
}
