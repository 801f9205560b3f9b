/*
 * Builds the one-body pattern that pairs a stereotype st with a customization class. The body
 * counts the StereotypeCustomization matches of st into n and keeps st only when isMultiple(n)
 * holds, through MultipleCustomizationWarningExpressionEvaluator. It drops st if st has a
 * ClassifierQuerySpecification match or any StereotypeCustomizationWithSchema match, and it binds
 * customization from a StereotypeCustomization match. The parameter fields and the body share the
 * same PParameter objects, so the exported order st, customization fixes the layout of each match
 * tuple.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query representation of the MultipleCustomizationWarning pattern.
 * 
 */
@SuppressWarnings("all")
class MultipleCustomizationWarningQuery extends BaseGeneratedEMFPQuery {
    static final MultipleCustomizationWarningQuery INSTANCE = new MultipleCustomizationWarningQuery();

    /**
     * Both parameters are INOUT, so callers may bind either one or leave it free; the type key
     * admits transitive instances of Stereotype, which includes its subclasses.
     */
    private final PParameter parameter_st = new PParameter("st", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);

    private final PParameter parameter_customization = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

    /**
     * The order here must agree with getParameterNames: position 0 is st and position 1 is
     * customization.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_st, parameter_customization);

    private MultipleCustomizationWarningQuery() {
      super();
    }

    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.instaschema.queries.MultipleCustomizationWarning";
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
      // Null hints leave the choice of backend to the engine defaults.
      setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
      // A linked set keeps the bodies in insertion order.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      try {
          {
          PBody body = new PBody(this);
          PVariable var_st = body.getOrCreateVariableByName("st");
          PVariable var_customization = body.getOrCreateVariableByName("customization");
          PVariable var_n = body.getOrCreateVariableByName("n");
          // The _<k> variables are anonymous placeholders; each appears in only one constraint, so
          // it stays unconstrained there and is never exported.
          PVariable var__0 = body.getOrCreateVariableByName("_<0>");
          PVariable var__1 = body.getOrCreateVariableByName("_<1>");
          PVariable var__2 = body.getOrCreateVariableByName("_<2>");
          PVariable var__3 = body.getOrCreateVariableByName("_<3>");
          PVariable var__4 = body.getOrCreateVariableByName("_<4>");
          new TypeConstraint(body, new FlatTuple(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
          new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_st, parameter_st),
             new ExportedParameter(body, var_customization, parameter_customization)
          ));
          PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // Counts the StereotypeCustomization matches that have st bound and the other two
          // positions free, and writes the count to the virtual variable; for example, st with
          // three distinct match tuples gives 3.
          new PatternMatchCounter(body, new FlatTuple(var_st, var__0, var__1), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation(), var_virtual_0_);
          // Copies the count into n so the expression evaluator can read it by name.
          new Equality(body, var_n, var_virtual_0_);
          // With no output variable the expression acts as a filter: the body keeps the tuple only
          // when the evaluator returns true.
          new ExpressionEvaluation(body, new MultipleCustomizationWarningExpressionEvaluator(this), null);
          // Stereotypes in an auxiliary resource (classifierInAuxResource) are excluded.
          new NegativePatternCall(body, new FlatTuple(var_st), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
          // Binds customization to each class that StereotypeCustomization pairs with st, so one
          // st with several customizations yields one match per customization.
          new PositivePatternCall(body, new FlatTuple(var_st, var_customization, var__2), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
          // Both trailing positions are free, so any StereotypeCustomizationWithSchema match for
          // st removes every match for that st.
          new NegativePatternCall(body, new FlatTuple(var_st, var__3, var__4), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
          bodies.add(body);
          }
          // to silence compiler error
          if (false) throw new ViatraQueryException("Never", "happens");
      } catch (ViatraQueryException ex) {
          // Errors from referenced specifications are rethrown in the form that
          // processDependencyException returns, and no bodies are returned.
          throw processDependencyException(ex);
      }
      return bodies;
    }
}
