/*
 * Picks the model element that a dependency match is reported against: the match's elem value. The
 * rule builder receives this as its element function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class CircularDependencyOwnerGetter implements Function {
	final CircularDependencyErrorRuleFactory factory;

	CircularDependencyOwnerGetter(CircularDependencyErrorRuleFactory factory) {
		this.factory = factory;
	}

	public Element getOwner(DependencyMatch it) {
		// The value is passed through as is, with no null check.
		return it.getElem();
	}

	@Override
	public Object apply(Object _transTarget) {
		return getOwner((DependencyMatch) _transTarget);
	}
}
