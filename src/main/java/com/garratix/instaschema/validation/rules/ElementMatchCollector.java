/*
 * Computes the multiplicity fix collection for a DirectedAssociationOwnerMultiplicityErrorMatch.
 * It passes the match's elem, owner role and expected lower and upper bounds to the owner's
 * constraintQueries.getMultiplicityFixes.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;

import java.util.Collection;
import java.util.function.Function;

class ElementMatchCollector implements Function {
	final OntologyAttributeMultiplicityExtraRuleProvider mainGroup;

	ElementMatchCollector(OntologyAttributeMultiplicityExtraRuleProvider mainGroup) {
		this.mainGroup = mainGroup;
	}

	public Collection collect(DirectedAssociationOwnerMultiplicityErrorMatch match) {
		// For a match with expected bounds 0 and 1, the call receives (elem, ownerRole, 0, 1); the
		// bounds are passed through unchanged.
		return this.mainGroup.owner.constraintQueries.getMultiplicityFixes(match.getElem(),
				match.getOwnerRole(), match.getExpectedLower(), match.getExpectedUpper());
	}

	@Override
	public Object apply(Object _transTarget) {
		return collect((DirectedAssociationOwnerMultiplicityErrorMatch) _transTarget);
	}
}
