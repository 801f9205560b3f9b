/*
 * Validation rule that fills a fresh set of annotations by running a query on the project's query
 * engine and passing each match to an annotator. When no engine adapter is registered for the
 * project, run returns the empty set. The annotator gets this rule, the project, the constraint,
 * the engine and the set, and run returns that set once matching ends. Both init and dispose are
 * empty, so no state carries over between runs.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatcher;
import com.garratix.instaschema.validation.fixes.FixFactory;
import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.xtext.xbase.lib.Exceptions;

public class MissingPossibleOwningType implements ElementValidationRuleImpl {

	private FixFactory queryHelper = new FixFactory();
	
	@Override
	public void init(Project prj, Constraint constraint) {
	}

	@Override
	public Set run(Project prj, Constraint constraint, Collection elements) {
		HashSet annotations = Sets.newHashSet();
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
		// Without an adapter there is no engine to query, so the rule reports nothing instead of
		// failing.
		if (adapter != null) {
			final ViatraQueryEngine engine = adapter.getEngine();
			try {
				MissingPossibleOwningTypeAnnotator annotator = new MissingPossibleOwningTypeAnnotator(this, prj, constraint,
		                engine, annotations);
		        // The matcher is obtained through on(engine), and every match it yields goes to
		        // the annotator.
		        MissingPossibleOwningTypeMatcher.on(engine).forEachMatch(annotator);
			} catch (Throwable t) {
				// A query-engine failure is printed and swallowed, so run still returns whatever
				// the set holds at that point; any other throwable is rethrown unchanged through
				// sneakyThrow.
				if (t instanceof ViatraQueryException) {
					ViatraQueryException e = (ViatraQueryException) t;
					e.printStackTrace();
				} else {
					throw Exceptions.sneakyThrow(t);
				}
			}
		}
		return annotations;
	}

	@Override
	public void dispose() {

	}

}
