/*
 * Supplies the fix actions for the DependencyClientTypeError rule: each
 * DependencySourceTypeErrorMatch becomes the collection that FixFactory.getClientFixes builds from
 * the match's element and expected type.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;

import java.util.Collection;
import java.util.function.Function;

class AssociationTypeCollectionFunction implements Function {

	final AssociationTypeRuleFactory owner;

	AssociationTypeCollectionFunction(AssociationTypeRuleFactory owner) {
		this.owner = owner;
	}

	public Collection toCollection(final DependencySourceTypeErrorMatch it) {
		// The engine is read from the manager on each call, so after a reset the fixes are
		// computed against the new engine.
		return owner.validator.constraintQueries.getClientFixes(owner.validator.queryEngine, it.getElement(), it.getExpectedType());
	}

	@Override
	public Object apply(Object __it) {
		return toCollection((DependencySourceTypeErrorMatch) __it);
	}
}
