/*
 * Action function of the BidirectionalAssociationTypeError rule: FixFactory.getAssociationFixes
 * builds the fix collection from the match's element and both stereotypes, passed first then
 * second.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;

import java.util.Collection;
import java.util.function.Function;

class ErrorCollectionFunction implements Function {

	final AssociationTypeRuleFactoryB owner;

	ErrorCollectionFunction(AssociationTypeRuleFactoryB owner) {
		this.owner = owner;
	}

	public Collection toCollection(final BidirectionalAssociationTypeErrorMatch it) {
		return owner.validator.constraintQueries.getAssociationFixes(owner.validator.queryEngine, it.getElement(), it.getFirstStereotype(), it.getSecondStereotype());
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; any other type throws ClassCastException.
		return toCollection((BidirectionalAssociationTypeErrorMatch) __it);
	}
}
