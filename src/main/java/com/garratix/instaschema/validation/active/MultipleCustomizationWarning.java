/*
 * Validation rule that looks up the project's query engine, wraps a fresh annotation set in an
 * annotator, and lets the matcher pass every match to it. The set is returned after matching, or
 * at once when the project has no QueryEngineAdapter. A ViatraQueryException raised during
 * matching is printed and absorbed. Any other throwable escapes unchanged through sneakyThrow.
 * init and dispose hold no logic, so the rule keeps no state between calls.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MultipleCustomizationWarningMatcher;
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

public class MultipleCustomizationWarning implements ElementValidationRuleImpl {

	private FixFactory queryHelper = new FixFactory();
	
	@Override
	public void init(Project prj, Constraint constraint) {
	}

	@Override
	public Set run(Project prj, Constraint constraint, Collection elements) {
		// New on every run and given to the annotator, so runs never share results.
		HashSet annotations = Sets.newHashSet();
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
		// A project without an adapter yields an empty set.
		if (adapter != null) {
			final ViatraQueryEngine engine = adapter.getEngine();
			try {
				MultipleCustomizationWarningAnnotator annotator = new MultipleCustomizationWarningAnnotator(this, prj, constraint,
		                engine, annotations);
		        // Like the sibling rules this one obtains its matcher through on(engine).
		        MultipleCustomizationWarningMatcher.on(engine).forEachMatch(annotator);
				
			} catch (Throwable t) {
				// Only query-engine exceptions are absorbed, leaving the set as it was at the
				// failure; other throwables are rethrown without wrapping.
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
