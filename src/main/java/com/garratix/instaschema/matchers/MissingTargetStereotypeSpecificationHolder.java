/*
 * Holds the single MissingTargetStereotypeQuerySpecification and forces its internal
 * initialization when the class loads.
 */
package com.garratix.instaschema.matchers;

class MissingTargetStereotypeSpecificationHolder {
	@SuppressWarnings("unused")
    private static final Object ensuredValue;

    static final MissingTargetStereotypeQuerySpecification INSTANCE;
	
	static {
		INSTANCE = new MissingTargetStereotypeQuerySpecification();
		// INSTANCE must be assigned first because ensureInitialized calls into it.
		ensuredValue = MissingTargetStereotypeSpecificationHolder.ensureInitialized(); 
		// static initializer to force initialization
	}
	
	private MissingTargetStereotypeSpecificationHolder() {}
	
	public static Object ensureInitialized() {
		INSTANCE.ensureInitializedInternalSneaky();
		return null;
	}
}
