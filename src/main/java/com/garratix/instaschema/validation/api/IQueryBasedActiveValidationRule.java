/*
 * Provides a validation rule whose run is built from a pattern query. The rule fetches the matcher
 * for getSpecification from the project's query engine. For every match whose first parameter is
 * non-null, it creates one annotation, whose contents come from the abstract hook methods that an
 * implementing class supplies.
 */
package com.garratix.instaschema.validation.api;

import com.google.common.collect.Sets;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

public interface IQueryBasedActiveValidationRule<Match extends IPatternMatch, //
		Specification extends IQuerySpecification<? extends ViatraQueryMatcher<Match>>> extends ElementValidationRuleImpl {

	@Override
	default Set<Annotation> run(Project project, Constraint constraint, Collection<? extends Element> elements) {
		ViatraQueryAdapter queryAdapter = ViatraQueryAdapter.getOrCreateAdapter(project);
		Set<Annotation> annotations = Sets.newHashSet();
		IQuerySpecification<? extends ViatraQueryMatcher<Match>> spec = getSpecification();
		try {
			// The engine comes from the project's adapter, which getOrCreateAdapter returns,
			// creating it when needed.
			ViatraQueryMatcher<Match> matcher = queryAdapter.getEngine().getMatcher(spec);
			matcher.forEachMatch(m -> {
				// Matches with a null first parameter are skipped and produce no annotation.
				if (m.get(0) != null) {
					annotations.add(new Annotation(getSeverity(m, constraint), getTitle(m, constraint),
							getMessage(m, constraint), getElement(m), getActions(m, constraint)));
				}

			});
		} catch (ViatraQueryException e) {
			// A query failure is printed and not propagated, so run still returns the annotations
			// gathered so far, possibly none.
			e.printStackTrace();
		}

		return annotations;
	}

	/**
	 * Supplies the query whose matches drive run; the Match type ties the matcher's results to the
	 * hook methods below.
	 */
	Specification getSpecification();

	EnumerationLiteral getSeverity(Match match, Constraint constraint);

	String getTitle(Match match, Constraint constraint);

	String getMessage(Match match, Constraint constraint);

	List<? extends NMAction> getActions(Match match, Constraint constraint);

	Element getElement(Match match);

}
