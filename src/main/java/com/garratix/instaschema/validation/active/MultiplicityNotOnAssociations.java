/*
 * Validation rule that feeds every match of its query on the project's engine to a processor and
 * returns the annotation set that processor was built with. It finds the engine through
 * QueryEngineAdapter and returns an empty set when no adapter exists. Query-engine exceptions are
 * printed and swallowed, and other throwables propagate unchanged via sneakyThrow. init and
 * dispose are empty.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MultiplicityNotOnAssociationsMatcher;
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

public class MultiplicityNotOnAssociations implements ElementValidationRuleImpl {
	
	private FixFactory queryHelper = new FixFactory();
	
	@Override
	public void init(Project prj, Constraint constraint) {
	}
	@Override
	public Set run(Project prj, Constraint constraint, Collection elements) {
		// A fresh set per call, handed to the processor and then returned.
		HashSet annotations = Sets.newHashSet();
		QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
		// No adapter, no query: the empty set goes back to the caller.
		if (adapter != null) {
			final ViatraQueryEngine engine = adapter.getEngine();
			try {
				MultiplicityNotOnAssociationsProcessor processor = new MultiplicityNotOnAssociationsProcessor(this, prj, constraint,
		                engine, annotations);
		        // The matcher comes from on(engine), and forEachMatch calls the processor once per
		        // match.
		        MultiplicityNotOnAssociationsMatcher.on(engine).forEachMatch(processor);
			} catch (Throwable t) {
				// ViatraQueryException is printed and absorbed, so the result may be partial; all
				// other throwables are rethrown as is.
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
