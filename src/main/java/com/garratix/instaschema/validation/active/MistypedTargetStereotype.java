/*
 * Validation rule that gathers annotations by handing every match of a query on the project's
 * engine to an annotator, then returns them as a set. The engine comes from the project's
 * QueryEngineAdapter, and when none is found an empty set is returned. Each run creates its own
 * set. Query-engine exceptions are printed and swallowed, and any other throwable is rethrown as
 * is. init and dispose are no-ops.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MistypedTargetStereotypeMatcher;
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

public class MistypedTargetStereotype implements ElementValidationRuleImpl {

	private FixFactory queryHelper = new FixFactory();
	
	@Override
	public void init(Project prj, Constraint constraint) {
	}

	@Override
	public Set run(Project prj, Constraint constraint, Collection elements) {
		HashSet annotations = Sets.newHashSet();
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
		// A missing adapter leads straight to returning the empty set.
		if (adapter != null) {
			final ViatraQueryEngine engine = adapter.getEngine();
			try {
				MistypedTargetStereotypeAnnotator annotator = new MistypedTargetStereotypeAnnotator(this, prj, constraint,
		                engine, annotations);
		        // The matcher is fetched with getInstance(engine).
		        MistypedTargetStereotypeMatcher.getInstance(engine).forEachMatch(annotator);
			} catch (Throwable t) {
				// Only ViatraQueryException is logged and absorbed; everything else is rethrown
				// unchanged by sneakyThrow.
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
