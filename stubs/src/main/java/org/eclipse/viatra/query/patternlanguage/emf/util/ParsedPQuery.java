/*
 * Part of the stand-in for VIATRA's pattern language (see PatternParsingUtil): the PQuery of a
 * pattern read from text. Its bodies are built like the generated PQuery classes build theirs: a
 * type constraint per typed parameter, the exported parameters, then the constraints the parser
 * resolved from the body's statements. The problems found in the pattern put it in ERROR status.
 */
package org.eclipse.viatra.query.patternlanguage.emf.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PProblem;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

final class ParsedPQuery extends BaseGeneratedEMFPQuery {

	/** A parameter with its declared type (null when none is given). */
	static final class Parameter {
		final String name;
		final EClassifier type;

		Parameter(String name, EClassifier type) {
			this.name = name;
			this.type = type;
		}
	}

	private final String fullyQualifiedName;
	private final List<Parameter> parameters;
	private final List<PParameter> pParameters = new ArrayList<>();
	private final List<List<Consumer<PBody>>> bodies = new ArrayList<>();

	ParsedPQuery(String fullyQualifiedName, List<Parameter> parameters) {
		this.fullyQualifiedName = fullyQualifiedName;
		this.parameters = parameters;
		for (Parameter parameter : parameters) {
			if (parameter.type == null) {
				pParameters.add(new PParameter(parameter.name));
			} else {
				String javaType = parameter.type.getInstanceClassName();
				pParameters.add(new PParameter(parameter.name, javaType == null ? Object.class.getName() : javaType,
						PatternParser.key(parameter.type), PParameterDirection.INOUT));
			}
		}
	}

	void addBody(List<Consumer<PBody>> steps) {
		bodies.add(steps);
	}

	void setProblems(List<PatternParser.Problem> problems) {
		for (PatternParser.Problem problem : problems) {
			addProblem(new PProblem(problem.toString()));
		}
	}

	@Override
	public String getFullyQualifiedName() {
		return fullyQualifiedName;
	}

	@Override
	public List<PParameter> getParameters() {
		return pParameters;
	}

	@Override
	protected Set<PBody> doGetContainedBodies() {
		Set<PBody> result = new LinkedHashSet<>();
		for (List<Consumer<PBody>> steps : bodies) {
			PBody body = new PBody(this);
			List<ExportedParameter> exported = new ArrayList<>();
			for (int i = 0; i < parameters.size(); i++) {
				Parameter parameter = parameters.get(i);
				PVariable variable = body.getOrCreateVariableByName(parameter.name);
				if (parameter.type != null) {
					new TypeConstraint(body, new FlatTuple(variable), PatternParser.key(parameter.type));
				}
				exported.add(new ExportedParameter(body, variable, pParameters.get(i)));
			}
			body.setSymbolicParameters(exported);
			for (Consumer<PBody> step : steps) {
				step.accept(body);
			}
			result.add(body);
		}
		return result;
	}
}
