package com.garratix.instaschema.matchers;

// Creates the query specification on first access and initializes it eagerly.
class IsSchemaCustomizationUndirectedQueryHolder {
    /**
     * Built on first access to the holder class, which the JVM does under its class initialization
     * lock.
     */
    static final IsSchemaCustomizationUndirectedQuerySpecification INSTANCE = new IsSchemaCustomizationUndirectedQuerySpecification();
    
    private static final Object initialized = initialize();
    
    private IsSchemaCustomizationUndirectedQueryHolder() {}
    
    public static Object initialize() {
        // Runs during class initialization, so any failure is reported to getInstance as an
        // initializer error.
        INSTANCE.ensureInitializedInternalSneaky();
        return null;
    }
}
