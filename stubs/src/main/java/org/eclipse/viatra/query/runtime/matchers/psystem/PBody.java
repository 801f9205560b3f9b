/*
 * Stand-in for VIATRA's PBody: one disjunct of a pattern, i.e. its variables, its constraints and
 * the variables exported as the pattern's parameters.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public class PBody {
	private final Map<String, PVariable> variables = new LinkedHashMap<>();
	private final List<PConstraint> constraints = new ArrayList<>();
	private List<ExportedParameter> symbolicParameters = Collections.emptyList();

	/**
	 * The query is not kept here; VIATRA's PBody returns it from getPattern.
	 */
	public PBody(PQuery query) {
	}

	public PVariable getOrCreateVariableByName(String name) {
		return variables.computeIfAbsent(name, n -> new PVariable(this, n));
	}

	public void setSymbolicParameters(List<ExportedParameter> symbolicParameters) {
		this.symbolicParameters = new ArrayList<>(symbolicParameters);
	}

	public List<ExportedParameter> getSymbolicParameters() {
		return symbolicParameters;
	}

	/** The constraints in the order they were created (exported parameters included). */
	public List<PConstraint> getConstraints() {
		return Collections.unmodifiableList(constraints);
	}

	void addConstraint(PConstraint constraint) {
		constraints.add(constraint);
	}
}
