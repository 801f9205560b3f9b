package com.garratix.instaschema.matchers;

/**
 * The holder's static initializer creates BidirectionalAssociationTypeErrorQuerySpecification and forces its
 * internal initialization.
 */
class QueryHolder {
    @SuppressWarnings("unused")
    private static final Object ensuredValue;

    static final BidirectionalAssociationTypeErrorQuerySpecification INSTANCE;
    
    static {
    	INSTANCE = new BidirectionalAssociationTypeErrorQuerySpecification();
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
