/*
 * Defines the MissingAttributeTagValue pattern as one VIATRA body over the MagicDraw UML 2.5.0
 * metamodel, yielding pairs of a Class and a Property. A pair matches when the class has a schema
 * customization, which binds its domain instance and stereotype. The property must also be a
 * visible attribute of that stereotype, and its lower bound must be a LiteralInteger greater than
 * zero. Its name must not contain "base_", and the domain instance must have no tagged value for
 * it. The body is built only when the framework calls doGetContainedBodies, and it combines three
 * other queries' specifications with the PositiveValueEvaluator and NonBaseNameEvaluator filters.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Pattern-specific query definition class for MissingAttributeTagValue pattern matching.
 * 
 * @see MissingAttributeTagValueSpecification
 * 
 */
@SuppressWarnings("all")
class MissingAttributeTagValueQuery extends BaseGeneratedEMFPQuery {
  /**
   * The single shared definition, passed to the specification's constructor and handed to both
   * evaluators as their pattern.
   */
  static final MissingAttributeTagValueQuery INSTANCE = new MissingAttributeTagValueQuery();
  
  /**
   * INOUT lets a caller either bind each parameter in advance or leave it free for the engine to
   * enumerate.
   */
  private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_prop = new PParameter("prop", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * This list order (elem, then prop) fixes the positions used by getParameterNames, by the
   * exported parameters below and by parameters[0] and parameters[1] in the specification's
   * createMatch.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_prop);
  
  private MissingAttributeTagValueQuery() {
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.MissingAttributeTagValue";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("elem","prop");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Both the hint map and the backend factory are null, so this query sets no evaluation
    // overrides of its own.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in insertion order; this pattern adds only one.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    	{
    		PBody body = new PBody(this);
    		// getOrCreateVariableByName returns the same variable for a repeated name, so every
    		// constraint that uses a name shares one binding. The _<n> variables fill positions
    		// whose values are never used.
    		PVariable var_elem = body.getOrCreateVariableByName("elem");
    		PVariable var_prop = body.getOrCreateVariableByName("prop");
    		PVariable var_domainInstance = body.getOrCreateVariableByName("domainInstance");
    		PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
    		PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    		PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
    		PVariable var_propname = body.getOrCreateVariableByName("propname");
    		PVariable var_lower = body.getOrCreateVariableByName("lower");
    		PVariable var_value = body.getOrCreateVariableByName("value");
    		PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
    		new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    		new TypeConstraint(body, new FlatTuple(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
    		// The exported parameters must follow the same order as the parameters list; the
    		// remaining variables stay internal to the body.
    		body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    		   new ExportedParameter(body, var_elem, parameter_elem),
    		   new ExportedParameter(body, var_prop, parameter_prop)
    		));
    		// The tuple follows HasSchemaCustomization's parameter order, so elem fills the
    		// Element slot, domainInstance the first InstanceSpecification slot and
    		// domainStereotype the Stereotype slot. The last two slots are ignored.
    		new PositivePatternCall(body, new FlatTuple(var_elem, var_domainInstance, var_domainStereotype, var__0_, var__1_), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
    		// This join limits prop to attributes returned for domainStereotype by
    		// VisibleAttributesOfClass.
    		new PositivePatternCall(body, new FlatTuple(var_domainStereotype, var_prop), VisibleAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new TypeConstraint(body, new FlatTuple(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
    		//  	prop.name == propname
    		PVariable var_virtual0_ = body.getOrCreateVariableByName(".virtual{0}");
    		// The name is read into a virtual variable and then equated with propname, so that
    		// NonBaseNameEvaluator can fetch it under that name.
    		new TypeConstraint(body, new FlatTuple(var_prop, var_virtual0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
    		new TypeConstraint(body, new FlatTuple(var_virtual0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
    		new Equality(body, var_virtual0_, var_propname);
    		new TypeConstraint(body, new FlatTuple(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
    		//  	prop.lowerValue.value == value
    		PVariable var_virtual1_ = body.getOrCreateVariableByName(".virtual{1}");
    		// A property with no lowerValue yields no tuple here and drops out. The constraint on
    		// lower then rejects any ValueSpecification that is not a LiteralInteger.
    		new TypeConstraint(body, new FlatTuple(var_prop, var_virtual1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
    		new TypeConstraint(body, new FlatTuple(var_virtual1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
    		new Equality(body, var_virtual1_, var_lower);
    		new TypeConstraint(body, new FlatTuple(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
    		PVariable var_virtual2_ = body.getOrCreateVariableByName(".virtual{2}");
    		new TypeConstraint(body, new FlatTuple(var_lower, var_virtual2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
    		new TypeConstraint(body, new FlatTuple(var_virtual2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
    		new Equality(body, var_virtual2_, var_value);
    		// Each ExpressionEvaluation with no output variable works as a filter on the Boolean
    		// it returns. For example, a lower bound of 1 passes, while 0 removes the pair.
    		new ExpressionEvaluation(body, new PositiveValueEvaluator(this), null);
    		// Any name containing "base_" is excluded, for example "base_Class".
    		new ExpressionEvaluation(body, new NonBaseNameEvaluator(this), null);
    		//  	the domain instance has no tagged value for prop
    		new NegativePatternCall(body, new FlatTuple(var_domainInstance, var_prop, var__2_), TaggedValueQuerySpecification.getInstance().getInternalQueryRepresentation());
    		bodies.add(body);
    	}
    	// to silence compiler error
    	if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
    	// Failures raised while the body is built, including those from the referenced queries,
    	// are converted here.
    	throw processDependencyException(ex);
    }
    return bodies;
  }
}
