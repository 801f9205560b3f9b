/*
 * Validation rule that runs its query on the project's query engine and returns the annotations
 * produced for the matches. The adapter lookup decides whether any work happens, because no
 * adapter means an empty set. Otherwise an annotator is built around a new set and given every
 * match. A ViatraQueryException is printed and the set is returned as it stands, while other
 * throwables propagate through sneakyThrow. The lifecycle hooks do nothing.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MultipleCustomizationErrorMatcher;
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

public class MultipleCustomizationError implements ElementValidationRuleImpl {
	
	private FixFactory queryHelper = new FixFactory();
	
	@Override
	public void init(Project prj, Constraint constraint) {
	}

	@Override
	public Set run(Project prj, Constraint constraint, Collection elements) {
		// Created per call and passed to the annotator, so each validation run starts from an
		// empty result.
		HashSet annotations = Sets.newHashSet();
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
		// Without an adapter no query runs.
		if (adapter != null) {
			final ViatraQueryEngine engine = adapter.getEngine();
		
			try {
				MultipleCustomizationErrorAnnotator annotator = new MultipleCustomizationErrorAnnotator(this, prj, constraint,
		                engine, annotations);
		        // The matcher is obtained through getInstance(engine).
		        MultipleCustomizationErrorMatcher.getInstance(engine).forEachMatch(annotator);
			} catch (Throwable t) {
				// Query-engine errors are printed and the method still returns the set; every
				// other throwable is rethrown unwrapped.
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
