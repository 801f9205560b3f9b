/*
 * Creates a shared ConstraintQuerySpecification and finishes its initialization once, when the
 * class loads.
 */
package com.garratix.instaschema.matchers;

class ValidationRuleQueryInitializer {
	static final ConstraintQuerySpecification queryInstance = new ConstraintQuerySpecification();

	private ValidationRuleQueryInitializer(){}
	
	/**
	 * Static fields initialize in textual order, so queryInstance is already assigned when
	 * initialize runs.
	 */
	private static final Object initialValue = initialize();
	
	public static Object initialize() {
		queryInstance.ensureInitializedInternalSneaky();
		return null;
	}
}
