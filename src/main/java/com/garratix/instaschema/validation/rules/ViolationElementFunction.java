/*
 * Element function of DependencySupplierRule: the annotation is placed on the match's dependency,
 * not on the target type.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class ViolationElementFunction implements Function{
	final DependencySupplierRule owner;
	
	ViolationElementFunction(DependencySupplierRule owner){
		this.owner = owner;
	}
	
	public Element toElement(final DependencyTargetTypeMatch it) {
		return it.getDependency();
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; any other type throws ClassCastException.
		return toElement((DependencyTargetTypeMatch) __it);
	}

}
