package com.garratix.instaschema.matchers;

// Creates the query specification on first access and initializes it eagerly.
class InvalidContainmentQueryHolder {
    /**
     * The field holds a different specification type from the one the class name suggests.
     */
    static final InvalidContainmentQuerySpecification query = new InvalidContainmentQuerySpecification();
    
    private static final Object initialized = initialize();
    
    private InvalidContainmentQueryHolder() {}
    
    public static Object initialize() {
        // Eager initialization runs during class loading, so failures show up on first access to
        // the holder.
        query.ensureInitializedInternalSneaky();
        return null;
    }
}
