/*
 * Supplies quick-fix actions for a DirectedAssociationTargetMultiplicityErrorMatch. It hands the
 * match's element, target role and expected lower and upper bounds to the manager's
 * constraintQueries.getMultiplicityFixes, with no query engine passed. The builder merges the
 * returned collection, which must not be null, with the results of any other action functions of
 * the rule.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.nomagic.magicdraw.actions.MDAction;

import java.util.Collection;
import java.util.function.Function;

class OntologyAttributeMultiplicityAltActionsFunction implements Function<DirectedAssociationTargetMultiplicityErrorMatch, Collection<MDAction>> {

	final OntologyAttributeMultiplicityAltRuleProvider owner;

	OntologyAttributeMultiplicityAltActionsFunction(final OntologyAttributeMultiplicityAltRuleProvider owner) {
		super();
		this.owner = owner;
	}

	 
	@SuppressWarnings("unused")
	public Collection<MDAction> getActions(final DirectedAssociationTargetMultiplicityErrorMatch match) {
		Collection<MDAction> _actions = this.owner.owner.constraintQueries.getMultiplicityFixes(match.getElem(),
				match.getTargetRole(),
				match.getExpectedLower(),
				match.getExpectedUpper());
		return _actions;
	}

	@Override
	public Collection<MDAction> apply(final DirectedAssociationTargetMultiplicityErrorMatch match) {
		return getActions(match);
	}
}
