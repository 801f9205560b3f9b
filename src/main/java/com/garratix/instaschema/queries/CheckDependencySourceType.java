/*
 * Builds, in code, a private pattern over a Dependency and a customization instance, held in the
 * single INSTANCE that the specification class wraps. Its one body first types both parameters. It
 * then calls the endpoint-types pattern to bind ownerChild from the customization instance. Next
 * it follows the dependency's clients, their applied stereotype instances and those instances'
 * classifiers through chained feature constraints, and finally requires the last classifier to be
 * ownerChild. Because the engine joins all constraints of a body, the order in which they are
 * created here does not decide evaluation order.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.CustomizationEndpointTypesWithInheritanceQuerySpecification;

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
 * Pattern: a Dependency whose client carries an applied stereotype instance classified by the
 * child type that the customization instance names as an endpoint type.
 */
class CheckDependencySourceType extends BaseGeneratedEMFPQuery {
  /**
   * The constructor is private, so this field is the only instance; the parameter fields below are
   * set while it is built.
   */
  static final CheckDependencySourceType INSTANCE = new CheckDependencySourceType();
  
  private final PParameter parameter_dep = new PParameter("dep", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * Positions follow this list: dep is 0 and the customization instance is 1, matching the order
   * of getParameterNames.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_dep, parameter_customizationStereotypeInstance);
  
  private CheckDependencySourceType() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.CheckDependencySourceType";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("dep","customizationStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // No backend factory or hint map is given, so the engine's defaults apply.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_dep = body.getOrCreateVariableByName("dep");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // "_<0>" is a single-use variable: the third endpoint type from the called pattern is not
        // constrained here.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // ownerChild is local. It carries the endpoint type from the pattern call to the Equality
        // at the end of the body.
        PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
        new TypeConstraint(body, new FlatTuple(var_dep), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Only dep and the instance are exported. Many paths through clients and stereotypes for
        // one pair still give a single match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_dep, parameter_dep), 
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance)
        ));
        // The call binds ownerChild to the second column of the endpoint types pattern for this
        // customization instance.
        new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_ownerChild, var__0_), CustomizationEndpointTypesWithInheritanceQuerySpecification.getInstance().getInternalQueryRepresentation());
        new TypeConstraint(body, new FlatTuple(var_dep), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
        // The virtual variables are body-local and unexported, like ownerChild, and each one holds
        // one intermediate value of the walk.
        PVariable var_V1_ = body.getOrCreateVariableByName(".virtual{0}");
        // The virtual variables walk dep.client, then appliedStereotypeInstance, then
        // classifier. Each multi-valued step yields one candidate per value, so any client that
        // has any matching stereotype classifier satisfies the pattern.
        new TypeConstraint(body, new FlatTuple(var_dep, var_V1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "client")));
        // Each intermediate value is also type-checked: the client as a NamedElement, the
        // stereotype instance as an InstanceSpecification and the classifier as a Classifier.
        new TypeConstraint(body, new FlatTuple(var_V1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_V2_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_V1_, var_V2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var_V2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_V3_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var_V2_, var_V3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // Worked case: dep has clients X and Y, only X carries a stereotype instance classified by
        // S, and ownerChild is S. The path through X satisfies every constraint, so (dep,
        // instance) matches even though Y has no stereotype.
        new TypeConstraint(body, new FlatTuple(var_V3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // The pattern matches only if one of the classifiers found is the same object as
        // ownerChild; otherwise the dependency is left out.
        new Equality(body, var_V3_, var_ownerChild);
        // With a single body there is no alternative branch: every constraint above must hold
        // together.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure to load the called pattern or a UML literal becomes this query's initialization
      // error.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
