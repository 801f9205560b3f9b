/*
 * Supplies quick-fix actions for an InvalidContainmentMatch. It passes the shared query engine and
 * the match's element, container and stereotype instance to the manager's
 * constraintQueries.getElementFixes. The builder streams the returned collection into the
 * annotation's action array, so the collection must not be null.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.nomagic.magicdraw.actions.MDAction;

import java.util.Collection;
import java.util.function.Function;

class OntologyAttributeMultiplicityActionsFunction implements Function<InvalidContainmentMatch, Collection<MDAction>> {

	final OntologyAttributeMultiplicityRuleProvider owner;

	OntologyAttributeMultiplicityActionsFunction(final OntologyAttributeMultiplicityRuleProvider owner) {
		super();
		this.owner = owner;
	}

	 
	@SuppressWarnings("unused")
	public Collection<MDAction> getActions(final InvalidContainmentMatch match) {
		Collection<MDAction> _actions = this.owner.owner.constraintQueries.getElementFixes(this.owner.owner.queryEngine,
				match.getElement(),
				match.getContainer(),
				match.getStereotypeInstance());
		return _actions;
	}

	@Override
	public Collection<MDAction> apply(final InvalidContainmentMatch match) {
		return getActions(match);
	}
}
