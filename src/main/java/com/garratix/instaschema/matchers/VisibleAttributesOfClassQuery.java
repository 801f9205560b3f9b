/*
 * Defines a pattern query that pairs a UML Class with those of its attributes whose visibility
 * passes one of three filters, as three alternative bodies whose matches are joined. Each body
 * takes (class, property) pairs from the attributes-of-class query and fetches the property's
 * visibility through the hasVisibility query. The bodies then differ only in their last step: the
 * first binds visibility to the constant from getPublicVisibility(), and the second and third pass
 * it to the protected and package evaluators. Callers use the single shared INSTANCE, and the
 * bodies are built only when doGetContainedBodies runs.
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
 * The attributes of a class that are visible outside it: public, protected or package visibility.
 */
@SuppressWarnings("all")
class VisibleAttributesOfClassQuery extends BaseGeneratedEMFPQuery {
  /**
   * Only instance, since the constructor is private. Its field initializers run in declaration
   * order, so both PParameter fields exist before the parameters list that refers to them is
   * built.
   */
  final static VisibleAttributesOfClassQuery INSTANCE = new VisibleAttributesOfClassQuery();
  
  /**
   * The transitive-instances key accepts instances of Class and of any of its subtypes. INOUT lets
   * a caller either bind this parameter or leave it free.
   */
  private final PParameter parameter_class = new PParameter("class", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * Position 0 is class and position 1 is property. This order must agree with getParameterNames
   * and with the ExportedParameter order in every body.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_class, parameter_property);
  
  private VisibleAttributesOfClassQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.visibleAttributesOfClass";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Same names and order as the parameters field; a mismatch would map values to the wrong
    // parameter.
    return Arrays.asList("class","property");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in the order they are added. A pair matches the query if any
    // one body holds for it.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_class = body.getOrCreateVariableByName("class");
        PVariable var_property = body.getOrCreateVariableByName("property");
        // visibility is never exported, so it is existential: it only joins the hasVisibility
        // result to the filter step below.
        PVariable var_visibility = body.getOrCreateVariableByName("visibility");
        new TypeConstraint(body, new FlatTuple(var_class), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Exports class and property in the same positions as the parameters list, which ties
        // these body variables to the query's public parameters.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_class, parameter_class),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	find getAttributesOfClass(class, property);
        new PositivePatternCall(body, new FlatTuple(var_class, var_property), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	find hasVisibility(property, visibility);
        new PositivePatternCall(body, new FlatTuple(var_property, var_visibility), HasVisibilityQuerySpecification.instance().getInternalQueryRepresentation());
        // 	visibility == VisibilityKind::public;
        new ConstantValue(body, var_visibility, VisibleAttributesOfClassQuerySpecification.getPublicVisibility());
        // First body done; its filter is a constant binding, so only properties whose visibility
        // equals that single value pass.
        bodies.add(body);
      }
      {
        // Fresh body with its own variables. Variables are created per body, so reusing the names
        // class, property and visibility here does not share bindings with the first body.
        PBody body = new PBody(this);
        PVariable var_class = body.getOrCreateVariableByName("class");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_visibility = body.getOrCreateVariableByName("visibility");
        new TypeConstraint(body, new FlatTuple(var_class), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_class, parameter_class),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	find getAttributesOfClass(class, property);
        new PositivePatternCall(body, new FlatTuple(var_class, var_property), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	find hasVisibility(property, visibility);
        new PositivePatternCall(body, new FlatTuple(var_property, var_visibility), HasVisibilityQuerySpecification.instance().getInternalQueryRepresentation());
        // 	visibility == VisibilityKind::protected;
        new ExpressionEvaluation(body, new VisibleAttributesProtectedEvaluator(this), var_visibility);
        // Second alternative is kept only when the protected evaluator accepts the visibility
        // value.
        bodies.add(body);
      }
      {
        // Third body repeats the same join and swaps in the package evaluator as its last step.
        PBody body = new PBody(this);
        PVariable var_class = body.getOrCreateVariableByName("class");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_visibility = body.getOrCreateVariableByName("visibility");
        new TypeConstraint(body, new FlatTuple(var_class), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_class, parameter_class),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	find getAttributesOfClass(class, property);
        new PositivePatternCall(body, new FlatTuple(var_class, var_property), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	find hasVisibility(property, visibility);
        new PositivePatternCall(body, new FlatTuple(var_property, var_visibility), HasVisibilityQuerySpecification.instance().getInternalQueryRepresentation());
        // 	visibility == VisibilityKind::package;
        new ExpressionEvaluation(body, new VisibleAttributesPackageEvaluator(this), var_visibility);
        // After this add the set holds all three alternatives.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Any failure while fetching a called query's representation lands here. It is rethrown as
      // an unchecked exception, since this override declares no checked one, so no partial set of
      // bodies is ever returned.
      throw processDependencyException(ex);
    }
    // Callers get the union of all three visibility filters.
    return bodies;
  }
}
