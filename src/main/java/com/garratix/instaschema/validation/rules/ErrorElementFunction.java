/*
 * Element function of the BidirectionalAssociationTypeError rule: the annotation is placed on the
 * match's element.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class ErrorElementFunction implements Function {

	final AssociationTypeRuleFactoryB owner;

	ErrorElementFunction(AssociationTypeRuleFactoryB owner) {
		this.owner = owner;
	}

	public Element toElement(final BidirectionalAssociationTypeErrorMatch it) {
		return it.getElement();
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; any other type throws ClassCastException.
		return toElement((BidirectionalAssociationTypeErrorMatch) __it);
	}
}
