/*
 * Defines a single-body graph pattern over UML model elements that yields triples of two Classes
 * and a Stereotype. The private constructor fixes the three exported parameters once, in the
 * static initializer. doGetContainedBodies then builds the body in steps: it declares the
 * variables, types and exports the parameters, and chains positive and negative pattern calls
 * through shared local variables. The order c1, owningType, c2 must agree across the parameter
 * list, getParameterNames and the exported parameters.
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

class MissingSuggestedOwnedTypeQuery extends BaseGeneratedEMFPQuery {
	/**
	 * Sole instance; the private constructor means every matcher uses these same parameter
	 * objects.
	 */
	static final MissingSuggestedOwnedTypeQuery INSTANCE;
	private final PParameter c1Parameter;
	private final PParameter owningTypeParameter;
	private final PParameter c2Parameter;
	private final List parameters;

	private MissingSuggestedOwnedTypeQuery() {
		// Each parameter is INOUT and keyed by transitive instances, so instances of subtypes of
		// Class or Stereotype also qualify.
		this.c1Parameter = new PParameter("c1", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
		this.owningTypeParameter = new PParameter("owningType", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
		this.c2Parameter = new PParameter("c2", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
		// This order sets the tuple positions of every match; changing it without changing
		// getParameterNames and the ExportedParameter list misaligns the values.
		this.parameters = Arrays.asList(this.c1Parameter, this.owningTypeParameter, this.c2Parameter);
	}

	public String getFullyQualifiedName() {
		return "com.garratix.instaschema.queries.MissingSuggestedOwnedType";
	}

	public List getParameterNames() {
		return Arrays.asList("c1", "owningType", "c2");
	}

	public List getParameters() {
		return this.parameters;
	}

	static {
		INSTANCE = new MissingSuggestedOwnedTypeQuery();
	}

	public Set doGetContainedBodies() {
		// Sets a hint with no hint values and no backend factory, so the engine's defaults decide
		// how the body is evaluated.
		this.setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
		Set bodies = Sets.newLinkedHashSet();
		try {
			// Only one body is added, so a match must satisfy every constraint below; further
			// bodies would act as alternatives.
			PBody body = new PBody(this);
			PVariable var_c1 = body.getOrCreateVariableByName("c1");
			PVariable var_owningType = body.getOrCreateVariableByName("owningType");
			PVariable var_c2 = body.getOrCreateVariableByName("c2");
			// st1, c1Inst and c2Inst are never exported; they exist only to join the pattern calls
			// below.
			PVariable var_st1 = body.getOrCreateVariableByName("st1");
			PVariable var_c1Inst = body.getOrCreateVariableByName("c1Inst");
			PVariable var_c2Inst = body.getOrCreateVariableByName("c2Inst");
			new TypeConstraint(body, new FlatTuple(new Object[]{var_c1}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
			new TypeConstraint(body, new FlatTuple(new Object[]{var_owningType}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
			new TypeConstraint(body, new FlatTuple(new Object[]{var_c2}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
			// Only the three typed variables are exported, and in parameter order; the local
			// variables stay existentially bound.
			body.setSymbolicParameters(Arrays.asList(new ExportedParameter(body, var_c1, this.c1Parameter), new ExportedParameter(body, var_owningType, this.owningTypeParameter), new ExportedParameter(body, var_c2, this.c2Parameter)));
			// Tuple positions bind by order to the called pattern's parameters. This call binds
			// st1 and c1Inst from c1; c1Inst feeds the next call and st1 the negative one.
			new PositivePatternCall(body, new FlatTuple(new Object[]{var_st1, var_c1, var_c1Inst}), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
			new PositivePatternCall(body, new FlatTuple(new Object[]{var_c1Inst, var_owningType}), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
			// The owningType found from c1Inst is reused here as the first argument, tying c2 and
			// c2Inst to that same stereotype.
			new PositivePatternCall(body, new FlatTuple(new Object[]{var_owningType, var_c2, var_c2Inst}), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
			// Both arguments are already bound by positive calls. Example: c1 customizes st1
			// through c1Inst, and a possible owning type of c1Inst is S. If S customizes c2
			// through c2Inst and SuggestedOwnedTypes has no match for (c2Inst, st1), then (c1, S,
			// c2) is reported.
			new NegativePatternCall(body, new FlatTuple(new Object[]{var_c2Inst, var_st1}), SuggestedOwnedTypesQuerySpecification.instance().getInternalQueryRepresentation());
			// c1 and c2 are each excluded when they lie in an auxiliary resource (classifierInAuxResource).
			new NegativePatternCall(body, new FlatTuple(new Object[]{var_c1}), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
			new NegativePatternCall(body, new FlatTuple(new Object[]{var_c2}), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
			bodies.add(body);
			return bodies;
		} catch (ViatraQueryException e) {
			// A query-layer failure while resolving classifiers or referenced patterns is rethrown
			// through processDependencyException.
			throw processDependencyException(e);
		}
	}
}
