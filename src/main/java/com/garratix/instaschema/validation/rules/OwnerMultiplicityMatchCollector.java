/*
 * Returns the multiplicity fixes for a BidirectionalOwnerMultiplicityMatch from
 * constraintQueries.getMultiplicityFixes, and the owner rule registers this as an action function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;

import java.util.Collection;
import java.util.function.Function;

class OwnerMultiplicityMatchCollector
		implements Function {
	final OntologyAttributeOwnerMultiplicityRuleFactory factory;

	OwnerMultiplicityMatchCollector(OntologyAttributeOwnerMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public Collection collect(BidirectionalOwnerMultiplicityMatch it) {
		// It passes the owner role together with the expected bounds; for bounds 1 and 1 the call
		// is (elem, ownerRole, 1, 1). The target collector differs only in passing the target
		// role.
		return factory.ruleSet.constraintQueries.getMultiplicityFixes(it.getElem(), it.getOwnerRole(),
				it.getExpectedLower(), it.getExpectedUpper());
	}

	@Override
	public Object apply(Object _transTarget) {
		return collect((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
