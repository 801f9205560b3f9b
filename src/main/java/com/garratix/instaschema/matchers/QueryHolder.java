package com.garratix.instaschema.matchers;

/**
 * The holder's static initializer creates AssociationStereotypeQuerySpecification and forces its
 * internal initialization.
 */
class QueryHolder {
    @SuppressWarnings("unused")
    private static final Object ensuredValue;

    static final AssociationStereotypeQuerySpecification INSTANCE;
    
    static {
    	INSTANCE = new AssociationStereotypeQuerySpecification();
        ensuredValue = QueryHolder.ensureInitialized(); 
        // static initializer to force initialization
    }
    
    private QueryHolder() {}
    
    /**
     * Always returns null. It exists for the side effect.
     */
    public static Object ensureInitialized() {
    	INSTANCE.ensureInitializedInternalSneaky();
        return null;
    }
}
