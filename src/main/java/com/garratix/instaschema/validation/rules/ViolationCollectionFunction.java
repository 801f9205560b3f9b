/*
 * Action function of DependencySupplierRule: each DependencyTargetTypeMatch becomes the fix
 * collection that FixFactory.getSupplierFixes builds from its dependency and target type.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;

import java.util.Collection;
import java.util.function.Function;

class ViolationCollectionFunction implements Function{
	final DependencySupplierRule owner;
	
	ViolationCollectionFunction(DependencySupplierRule owner){
		this.owner = owner;
	}
	
	public Collection toCollection(final DependencyTargetTypeMatch it) {
		// The manager is reached through owner.suite, and its engine is read fresh on every call.
		return owner.suite.constraintQueries.getSupplierFixes(owner.suite.queryEngine, it.getDependency(), it.getTargetType());
	}

	@Override
	public Object apply(Object __it) {
		return toCollection((DependencyTargetTypeMatch) __it);
	}
}
