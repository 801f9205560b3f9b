/*
 * Builds a one-parameter pattern whose single body types and exports a UML Class and excludes it
 * by one negated call. A positive call then binds a stereotype instance, and a final negated call
 * tests that instance. INSTANCE is created once in the static initializer and wrapped by
 * MissingTargetStereotypeQuerySpecification, whose matchers evaluate this body.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Matches a customization Class that is not in an auxiliary resource (classifierInAuxResource). Its stereotype
 * instance must have no customization target set.
 */
class MissingTargetStereotypeQuery extends BaseGeneratedEMFPQuery {
	static final MissingTargetStereotypeQuery INSTANCE;
	private final PParameter customizationParameter;
	private final List parameters;

	/**
	 * The parameter list holds only customization, matching getParameterNames and the single
	 * ExportedParameter.
	 */
	private MissingTargetStereotypeQuery() {
		this.customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
		this.parameters = Arrays.asList(this.customizationParameter);
	}

	public String getFullyQualifiedName() {
		return "com.garratix.instaschema.queries.MissingTargetStereotype";
	}

	public List getParameterNames() {
		return Arrays.asList("customization");
	}

	public List getParameters() {
		return this.parameters;
	}

	static {
		INSTANCE = new MissingTargetStereotypeQuery();
	}

	public Set doGetContainedBodies() {
		// Sets a hint with no values and no backend factory, leaving evaluation to the engine's
		// defaults.
		this.setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
		Set bodies = Sets.newLinkedHashSet();
		try {
			PBody body = new PBody(this);
			PVariable var_customization = body.getOrCreateVariableByName("customization");
			PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
			// _<0> occurs only inside the negated call, so that call fails for every value. The
			// customization passes only when CustomizationTargetSet has no match for its instance
			// with any second argument.
			PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
			new TypeConstraint(body, new FlatTuple(new Object[]{var_customization}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
			// Only customization is exported, so results collapse to one match per Class however
			// many instances bind below.
			body.setSymbolicParameters(Arrays.asList(new ExportedParameter(body, var_customization, this.customizationParameter)));
			// Excludes any customization that lies in an auxiliary resource (classifierInAuxResource).
			new NegativePatternCall(body, new FlatTuple(new Object[]{var_customization}), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
			// Binds the local stereotype instance. If several instances match one customization,
			// any single instance without a target is enough to report it.
			new PositivePatternCall(body, new FlatTuple(new Object[]{var_customization, var_customizationStereotypeInstance}), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
			new NegativePatternCall(body, new FlatTuple(new Object[]{var_customizationStereotypeInstance, var__0_}), CustomizationTargetSetSpecification.instance().getInternalQueryRepresentation());
			bodies.add(body);
			return bodies;
		} catch (ViatraQueryException e) {
			// A failure while resolving classifiers or called patterns is rethrown through
			// processDependencyException.
			throw processDependencyException(e);
		}
	}
}
