/*
 * Supplies quick-fix actions for a MissingAttributeTagValueMatch. It passes the shared query
 * engine and the match's element class and property to the manager's
 * constraintQueries.getPropertyFixes. The builder flattens the returned collection, which must not
 * be null, into the annotation's action array.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.nomagic.magicdraw.actions.MDAction;

import java.util.Collection;
import java.util.function.Function;

class OntologyMissingAttributeActionsFunction implements Function<MissingAttributeTagValueMatch, Collection<MDAction>> {

	final OntologyMissingAttributeRuleProvider owner;

	OntologyMissingAttributeActionsFunction(final OntologyMissingAttributeRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Collection<MDAction> getActions(final MissingAttributeTagValueMatch match) {
		Collection<MDAction> _actions = this.owner.owner.constraintQueries.getPropertyFixes(this.owner.owner.queryEngine,
				match.getElementClass(),
				match.getProperty());
		return _actions;
	}

	@Override
	public Collection<MDAction> apply(final MissingAttributeTagValueMatch match) {
		return getActions(match);
	}
}
