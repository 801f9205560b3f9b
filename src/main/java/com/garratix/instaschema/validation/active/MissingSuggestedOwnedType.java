/*
 * Fetches the project's query engine through QueryEngineAdapter, builds an annotator around a
 * fresh set, and feeds it each match of the query. The set is returned after the matches have been
 * visited, or empty when the project has no adapter. Query-engine exceptions end the run quietly
 * after printing a stack trace, while any other throwable escapes the call. Its init and dispose
 * hooks do nothing.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatcher;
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

/**
 * Validation rule that annotates every match of the missing-suggested-owned-type query, ignoring the
 * element collection it is given.
 */
public class MissingSuggestedOwnedType implements ElementValidationRuleImpl {
	
	private FixFactory queryHelper = new FixFactory();
	
	@Override
	public void init(Project prj, Constraint constraint) {
	}
	@Override
	public Set run(Project prj, Constraint constraint, Collection elements) {
		// A new set on each call, so results from earlier validations never leak into this one.
		HashSet annotations = Sets.newHashSet();
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
		// A project with no adapter gives an empty result rather than an exception.
		if (adapter != null) {
			final ViatraQueryEngine engine = adapter.getEngine();
			try {
				MissingSuggestedOwnedTypeAnnotator annotator = new MissingSuggestedOwnedTypeAnnotator(this, prj, constraint,
		                engine, annotations);
		        // This rule obtains its matcher through getOrCreate(engine) and visits every match
		        // with the annotator.
		        MissingSuggestedOwnedTypeMatcher.getOrCreate(engine).forEachMatch(annotator);
			} catch (Throwable t) {
				// Only ViatraQueryException is absorbed; because the catch takes every Throwable,
				// everything else, errors included, is rethrown unchanged by sneakyThrow.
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
