/*
 * Holds a MissingSuggestedOwnedTypeQuerySpecification that is created and internally initialized
 * once, when this class first loads.
 */
package com.garratix.instaschema.matchers;

class MistypedTargetStereotypeMatcherHolder {
    @SuppressWarnings("unused")
    private static final Object ensuredValue;

    static final MissingSuggestedOwnedTypeQuerySpecification INSTANCE;
    
    static {
        INSTANCE = new MissingSuggestedOwnedTypeQuerySpecification();
        // Runs after the assignment, so INSTANCE is non-null when ensureInitialized uses it.
        ensuredValue = MistypedTargetStereotypeMatcherHolder.ensureInitialized(); 
        // static initializer to force initialization
    }
    
    private MistypedTargetStereotypeMatcherHolder() {}
    
    public static Object ensureInitialized() {
        INSTANCE.ensureInitializedInternalSneaky();
        return null;
    }
}
