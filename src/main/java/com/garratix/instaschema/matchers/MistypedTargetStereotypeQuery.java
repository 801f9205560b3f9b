/*
 * Builds a one-parameter pattern over UML Classes whose single body exports the Class and excludes
 * it through a negated call. A positive call binds its stereotype instance, and a second positive
 * call requires that instance to have a CustomizationTargetSet match. A final negated
 * StereotypeCustomization call is made on the Class and instance. INSTANCE is created in the
 * static initializer and wrapped by MistypedTargetStereotypeQuerySpecification.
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

class MistypedTargetStereotypeQuery extends BaseGeneratedEMFPQuery {
	static final MistypedTargetStereotypeQuery INSTANCE;
	private final PParameter customizationParameter;
	private final List parameters;

	private MistypedTargetStereotypeQuery() {
		// The single INOUT parameter, keyed by transitive instances, also admits subtypes of
		// Class.
		this.customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
		this.parameters = Arrays.asList(this.customizationParameter);
	}

	public String getFullyQualifiedName() {
		return "com.garratix.instaschema.queries.MistypedTargetStereotype";
	}

	public List getParameterNames() {
		return Arrays.asList("customization");
	}

	public List getParameters() {
		return this.parameters;
	}

	static {
		INSTANCE = new MistypedTargetStereotypeQuery();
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
			PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
			// _<0> and _<1> are anonymous; each appears in exactly one call, so each is quantified
			// only within that call.
			PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
			new TypeConstraint(body, new FlatTuple(new Object[]{var_customization}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
			body.setSymbolicParameters(Arrays.asList(new ExportedParameter(body, var_customization, this.customizationParameter)));
			// Excludes any customization that lies in an auxiliary resource (classifierInAuxResource).
			new NegativePatternCall(body, new FlatTuple(new Object[]{var_customization}), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
			// Binds the local stereotype instance that both later calls share.
			new PositivePatternCall(body, new FlatTuple(new Object[]{var_customization, var_customizationStereotypeInstance}), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
			// _<0> appears only here, so any value satisfies it: some target merely has to exist
			// for the instance.
			new PositivePatternCall(body, new FlatTuple(new Object[]{var_customizationStereotypeInstance, var__0_}), CustomizationTargetSetSpecification.instance().getInternalQueryRepresentation());
			new NegativePatternCall(body, new FlatTuple(new Object[]{var__1_, var_customization, var_customizationStereotypeInstance}), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
			bodies.add(body);
			return bodies;
		} catch (ViatraQueryException e) {
			// A failure while resolving classifiers or called patterns is rethrown through
			// processDependencyException.
			throw processDependencyException(e);
		}
	}
}
