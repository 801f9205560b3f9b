/*
 * Returns the fix collection for a BidirectionalTargetMultiplicityMatch from the manager's
 * constraintQueries.getMultiplicityFixes. The target rule adds this as an action function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;

import java.util.Collection;
import java.util.function.Function;

class TargetMultiplicityMatchCollector
		implements Function {
	final OntologyAttributeTargetMultiplicityRuleFactory factory;

	TargetMultiplicityMatchCollector(OntologyAttributeTargetMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public Collection collect(BidirectionalTargetMultiplicityMatch it) {
		// The target role is passed where the owner collector passes the owner role; for expected
		// bounds 0 and 5, the call is (elem, targetRole, 0, 5).
		return factory.ruleSet.constraintQueries.getMultiplicityFixes(it.getElem(), it.getTargetRole(),
				it.getExpectedLower(), it.getExpectedUpper());
	}

	@Override
	public Object apply(Object _transTarget) {
		return collect((BidirectionalTargetMultiplicityMatch) _transTarget);
	}
}
