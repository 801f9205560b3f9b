/*
 * Defines the VIATRA pattern body for getValidationRuleConstraint, which pairs each UML Constraint
 * carrying a stereotype named "validationRule" with the constraint's own name. Parameters are
 * declared once as fields, exposed in a fixed order, and then bound into a single body by
 * doGetContainedBodies. The body's constraints walk from the rule through its applied stereotype
 * instance to that instance's classifier and compare names. The engine treats these constraints as
 * a conjunction, so their textual order does not change which matches are found.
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
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * One pattern body with two exported parameters, rule and classname, both INOUT so the engine may
 * bind either one or leave it free.
 */
class ValidationRuleConstraintQuery extends BaseGeneratedEMFPQuery {

	/**
	 * Eager singleton, created when the class is first loaded; the private constructor keeps it
	 * the only instance.
	 */
	static final ValidationRuleConstraintQuery instance = new ValidationRuleConstraintQuery();

	private ValidationRuleConstraintQuery() {
		super();
	}

	/**
	 * The type key comes from the UML 2.5.0 metamodel's Constraint class, so only Constraint
	 * elements and their subtypes can bind to rule.
	 */
	private final PParameter parameter_rule = new PParameter("rule", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")), PParameterDirection.INOUT);

	private final PParameter parameter_classname = new PParameter("classname", "java.lang.String", new JavaTransitiveInstancesKey(java.lang.String.class), PParameterDirection.INOUT);

	/**
	 * Its order must line up with getParameterNames: position 0 is rule and position 1 is
	 * classname, which is how match tuples are read.
	 */
	private final List<PParameter> parameters = Arrays.asList(parameter_rule, parameter_classname);

	@Override
	public String getFullyQualifiedName() {
		return "com.garratix.instaschema.queries.getValidationRuleConstraint";
	}

	@Override
	public List<String> getParameterNames() {
		return Arrays.asList("rule","classname");
	}

	@Override
	public List<PParameter> getParameters() {
		return parameters;
	}

	@Override
	public Set<PBody> doGetContainedBodies() {
		// Null hints leave the choice of evaluation backend to the engine's defaults.
		setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
		// A linked set keeps the bodies in the order they are added.
		Set<PBody> bodies = Sets.newLinkedHashSet();
		try {
			{
				PBody body = new PBody(this);
				PVariable var_rule = body.getOrCreateVariableByName("rule");
				PVariable var_classname = body.getOrCreateVariableByName("classname");
				PVariable var_ruleStereotypeInstance = body.getOrCreateVariableByName("ruleStereotypeInstance");
				PVariable var_ruleStereotype = body.getOrCreateVariableByName("ruleStereotype");
				new TypeConstraint(body, new FlatTuple(var_rule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
				// A filter rather than an enumerating constraint: it only checks that a bound
				// classname is a String, so classname gets its values from the name equality
				// further down.
				new TypeFilterConstraint(body, new FlatTuple(var_classname), new JavaTransitiveInstancesKey(java.lang.String.class));
				// Ties the body variables to the declared parameters in the same
				// rule-then-classname order.
				body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
					new ExportedParameter(body, var_rule, parameter_rule),
					new ExportedParameter(body, var_classname, parameter_classname)
				));
				new TypeConstraint(body, new FlatTuple(var_rule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
				PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
				// Follows appliedStereotypeInstance from the rule; the result is unified with
				// ruleStereotypeInstance by the Equality that follows.
				new TypeConstraint(body, new FlatTuple(var_rule, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
				new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
				new Equality(body, var__virtual_0_, var_ruleStereotypeInstance);
				new TypeConstraint(body, new FlatTuple(var_ruleStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
				PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
				// A stereotype instance may list several classifiers; each one is tried as
				// ruleStereotype, so the instance matches if any of them passes the name test.
				new TypeConstraint(body, new FlatTuple(var_ruleStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
				new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
				new Equality(body, var__virtual_1_, var_ruleStereotype);
				PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
				// The literal "validationRule" must equal the stereotype's name exactly, through
				// the Equality on virtual variables 3 and 2.
				new ConstantValue(body, var__virtual_2_, "validationRule");
				new TypeConstraint(body, new FlatTuple(var_ruleStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
				PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
				new TypeConstraint(body, new FlatTuple(var_ruleStereotype, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
				new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
				new Equality(body, var__virtual_3_, var__virtual_2_);
				new TypeConstraint(body, new FlatTuple(var_rule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
				PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
				new TypeConstraint(body, new FlatTuple(var_rule, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
				new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
				// Example: a Constraint named "Order" whose applied stereotype instance is
				// classified by a Stereotype named "validationRule" yields the match (rule,
				// "Order"); a Constraint with no such stereotype yields none.
				new Equality(body, var__virtual_4_, var_classname);
				bodies.add(body);
			}
			// to silence compiler error
			if (false) throw new ViatraQueryException("Never", "happens");
		} catch (ViatraQueryException ex) {
			// Any ViatraQueryException raised while the body is built is replaced by the exception
			// processDependencyException returns.
			throw processDependencyException(ex);
		}
		return bodies;
	}
}
