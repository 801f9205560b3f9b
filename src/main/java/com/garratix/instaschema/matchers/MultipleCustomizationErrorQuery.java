/*
 * Builds the single body of the MultipleCustomizationError pattern, which pairs a stereotype with
 * the customization classes applied to it when the stereotype has more than one
 * StereotypeCustomizationWithSchema match. The body counts those matches for st into n and checks
 * n through MultipleCustomizationErrorEvaluator. It excludes stereotypes matched by the Classifier
 * pattern, then enumerates each customization instance and finds the Class that has it as an
 * applied stereotype instance. For example, three matches give n = 3 and report the owning
 * classes, while one match gives n = 1 and nothing.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

@SuppressWarnings("all")
class MultipleCustomizationErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * Shared instance; MultipleCustomizationErrorQuerySpecification passes it to its superclass
   * constructor.
   */
  final static MultipleCustomizationErrorQuery INSTANCE = new MultipleCustomizationErrorQuery();
  
  /**
   * The order st, then customization, fixes the match tuple layout that newMatch relies on.
   */
  private final PParameter parameter_st = new PParameter("st", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customization = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final List<PParameter> parameters = Arrays.asList(parameter_st, parameter_customization);
  
  private MultipleCustomizationErrorQuery() {
    
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.MultipleCustomizationError";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("st","customization");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hint values leave the backend choice to the engine.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      PBody body = new PBody(this);
      PVariable var_st = body.getOrCreateVariableByName("st");
      PVariable var_customization = body.getOrCreateVariableByName("customization");
      PVariable var_n = body.getOrCreateVariableByName("n");
      // _<0> and _<1> are free inside the count only, so every counted match for st adds one
      // whatever those values are. _<2> similarly fills the third position of the later positive
      // call.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_customizationInstance = body.getOrCreateVariableByName("customizationInstance");
      PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
      new TypeConstraint(body, new FlatTuple(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_st, parameter_st),
         new ExportedParameter(body, var_customization, parameter_customization)
        ));
      // 	n is the number of StereotypeCustomizationWithSchemaQuerySpecification matches for st
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Counts matches with st bound and stores the result in a virtual variable. A stereotype
      // with no matches gets zero and then fails the check.
      new PatternMatchCounter(body, new FlatTuple(var_st, var__0_, var__1_), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation(), var__virtual_0_);
      // Names the count n, which is the name the evaluator reads through its value provider.
      new Equality(body, var_n, var__virtual_0_);
      // 	check(n > 1)
      new ExpressionEvaluation(body, new MultipleCustomizationErrorEvaluator(this), null);
      // Stereotypes in an auxiliary resource (classifierInAuxResource) are never reported.
      new NegativePatternCall(body, new FlatTuple(var_st), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
      // Re-enumerates the counted matches to bind each customizationInstance, since the count
      // alone does not say which instances exist.
      new PositivePatternCall(body, new FlatTuple(var_st, var_customizationInstance, var__2_), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	Element.appliedStereotypeInstance(customization, customizationInstance)
      new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // Each appliedStereotypeInstance value of customization is one candidate.
      new TypeConstraint(body, new FlatTuple(var_customization, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      // Requires that applied instance to be the one bound above, which ties customization to that
      // match.
      new Equality(body, var__virtual_1_, var_customizationInstance);
      bodies.add(body);
      return bodies;
    } catch (ViatraQueryException ex) {
      // Errors from building referenced patterns are rethrown as the exception that
      // processDependencyException returns.
      throw processDependencyException(ex);
    }
  }
}
