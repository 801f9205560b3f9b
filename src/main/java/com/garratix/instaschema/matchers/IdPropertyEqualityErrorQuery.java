/*
 * Defines the query that reports a named element and a property whenever PropertyValueEquals
 * relates that element to a different element on that property. It reuses the PropertyValueEquals
 * query through a positive pattern call and adds an inequality. Only elem and property are
 * exported; the partner element stays internal to the body.
 * IdPropertyEqualityErrorQuerySpecification wraps the INSTANCE singleton and builds typed matches
 * in elem, property order.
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
 * An element whose ID property value equals that of another element.
 */
@SuppressWarnings("all")
class IdPropertyEqualityErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * Created once during class initialization, because the constructor is private. This is the
   * object that IdPropertyEqualityErrorQuerySpecification hands to its superclass.
   */
  final static IdPropertyEqualityErrorQuery INSTANCE = new IdPropertyEqualityErrorQuery();
  
  private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
  
  private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * Declared after both parameter fields so neither is null when the list is built.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_property);
  
  private IdPropertyEqualityErrorQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // The engine identifies the pattern by this string, not by the Java class name.
    return "com.garratix.instaschema.queries.IDPropertyEqualityError";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Order must agree with the parameters list and with newMatch in the specification: index 0 is
    // the element and index 1 is the property.
    return Arrays.asList("elem","property");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Backend factory and hint options are left null, so no particular backend is requested.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_property = body.getOrCreateVariableByName("property");
        // other is created but never exported, so it is existentially quantified. A pair (elem,
        // property) is reported once even if several different elements relate to elem on that
        // property.
        PVariable var_other = body.getOrCreateVariableByName("other");
        new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Only elem and property become match parameters, in declaration order. The pattern call
        // below passes elem, other and property in the argument order of PropertyValueEquals.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, parameter_elem),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	find PropertyValueEquals(elem, other, property); elem != other;
        // Another element has the same value for the ID property (PropertyValueEquals also pairs an element with itself).
        new PositivePatternCall(body, new FlatTuple(var_elem, var_other, var_property), PropertyValueEqualsQuerySpecification.instance().getInternalQueryRepresentation());
        // Drops every tuple where both elements are the same object. Example: if
        // PropertyValueEquals yields (A, B, id), (B, A, id) and (A, A, id), the first two pass and
        // the matcher reports (A, id) and (B, id), while (A, A, id) is rejected here.
        new Inequality(body, var_elem, var_other);
        // This single body is the only disjunct, and its constraints act as a conjunction.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure to resolve a metamodel literal while the body is built is rethrown through
      // processDependencyException, and no body set is returned.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
