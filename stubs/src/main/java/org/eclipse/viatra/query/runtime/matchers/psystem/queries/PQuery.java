/*
 * Stand-in for VIATRA's PQuery: the internal form of a pattern (name, parameters, disjunct bodies)
 * with its status. The bodies are built once, on first use, by doGetContainedBodies(); a failure
 * there, or a problem added with addProblem, makes the status ERROR. An ERROR query has no matcher.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;

public abstract class PQuery {

	public enum PQueryStatus {
		UNINITIALIZED, OK, ERROR
	}

	private PQueryStatus status = PQueryStatus.UNINITIALIZED;
	private boolean initializing;
	private final List<PProblem> problems = new ArrayList<>();
	private Set<PBody> bodies = Collections.emptySet();

	public abstract String getFullyQualifiedName();

	public abstract List<PParameter> getParameters();

	public List<String> getParameterNames() {
		List<String> names = new ArrayList<>();
		for (PParameter parameter : getParameters()) {
			names.add(parameter.getName());
		}
		return names;
	}

	/** Builds the bodies; called once, by ensureInitialized(). */
	protected abstract Set<PBody> doGetContainedBodies();

	/**
	 * Builds the bodies unless done (or under way: a pattern that refers to itself while its bodies
	 * are built gets the half-built query, as the holder classes expect).
	 */
	public synchronized void ensureInitialized() {
		if (status != PQueryStatus.UNINITIALIZED || initializing) return;
		initializing = true;
		try {
			Set<PBody> built = doGetContainedBodies();
			bodies = built == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(built));
		} catch (RuntimeException | LinkageError e) {
			problems.add(new PProblem(e, "Initializing " + getFullyQualifiedName() + " failed: " + e));
		} finally {
			initializing = false;
		}
		status = problems.isEmpty() ? PQueryStatus.OK : PQueryStatus.ERROR;
	}

	public PQueryStatus getStatus() {
		ensureInitialized();
		return status;
	}

	public List<PProblem> getPProblems() {
		ensureInitialized();
		return Collections.unmodifiableList(problems);
	}

	/** Stand-in extra: records a problem; the query's status becomes ERROR. */
	public void addProblem(PProblem problem) {
		problems.add(problem);
		if (status == PQueryStatus.OK) status = PQueryStatus.ERROR;
	}

	/** Stand-in extra: the disjunct bodies (empty for an ERROR query). */
	public Set<PBody> getDisjunctBodies() {
		ensureInitialized();
		return status == PQueryStatus.ERROR ? Collections.emptySet() : bodies;
	}

	@Override
	public String toString() {
		return getFullyQualifiedName();
	}
}
