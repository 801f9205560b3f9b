/*
 * Holds one DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification instance; loading
 * this class runs ensureInitialized through the initMarker field initializer, which calls
 * ensureInitializedInternalSneaky on that instance.
 */
package com.garratix.instaschema.queries;

class SpecificationInitializer {
    static final DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification instance = new DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification();
    
    @SuppressWarnings("unused")
    private static final Object initMarker = ensureInitialized();
    
    private SpecificationInitializer() {};
    
    public static Object ensureInitialized() {
        instance.ensureInitializedInternalSneaky();
        return null;
    }
}
