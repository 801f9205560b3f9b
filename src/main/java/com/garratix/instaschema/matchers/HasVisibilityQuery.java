/*
 * Defines the two-parameter query that pairs each UML Property with the value of its visibility
 * attribute. The single INSTANCE fixes its parameter descriptors when it is constructed.
 * doGetContainedBodies builds one constraint body when the engine asks for the pattern's contents.
 * HasVisibilityQuerySpecification wraps INSTANCE and turns matched tuples into typed matches in
 * the same property, visibility order.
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
 * The visibility of a property.
 */
@SuppressWarnings("all")
class HasVisibilityQuery extends BaseGeneratedEMFPQuery {
  /**
   * Created during class initialization, and the private constructor is called nowhere else, so
   * this is the only query object of this class. The query specification passes it to its
   * superclass constructor.
   */
  final static HasVisibilityQuery INSTANCE = new HasVisibilityQuery();
  
  private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * VisibilityKind is an enumeration data type, not an EClass. It is therefore keyed by
   * EDataTypeInSlotsKey, which matches attribute values rather than model objects.
   */
  private final PParameter parameter_visibility = new PParameter("visibility", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind", new EDataTypeInSlotsKey((EDataType)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "VisibilityKind")), PParameterDirection.INOUT);
  
  /**
   * Declared after both parameter fields so that both are already assigned when the list is built.
   * Moving this field above them would put nulls into the list.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_property, parameter_visibility);
  
  private HasVisibilityQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.hasVisibility";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Names and order must agree with the parameters list and with the index casts in
    // HasVisibilityQuerySpecification.newMatch: index 0 is the property and index 1 is the
    // visibility.
    return Arrays.asList("property","visibility");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Both the backend factory and the hint options are left null, so this query requests no
    // particular evaluation backend.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_visibility = body.getOrCreateVariableByName("visibility");
        // These constraints repeat the parameter types inside the body, so the property variable
        // can bind only to Property objects and the visibility variable only to VisibilityKind
        // values.
        new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, new FlatTuple(var_visibility), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "VisibilityKind")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_property, parameter_property),
           new ExportedParameter(body, var_visibility, parameter_visibility)
        ));
        // 	NamedElement.visibility(property, visibility);
        new TypeConstraint(body, new FlatTuple(var_property, var_visibility), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "visibility")));
        // The single body is the only disjunct, so each match is exactly a property and visibility
        // pair linked by the visibility feature. That feature is declared on NamedElement and
        // applies here because Property is a subtype of NamedElement in UML.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure to resolve a metamodel literal while the body is built is rethrown through
      // processDependencyException. The set of bodies is returned only when the whole body was
      // built.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
