package com.garratix.instaschema.queries;

/**
 * Loading this class forces the shared query specification to initialize exactly once.
 */
class QueryInitializer {
   static final DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification querySpecification = new DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification();
   // Triggers initialization of the query specification when this class is loaded
   private static final Object initializationResult = ensureInitialized();

   private QueryInitializer() {
   }

   /**
    * Returns null only so that the call can set a static field.
    */
   public static Object ensureInitialized() {
      querySpecification.ensureInitializedInternalSneaky();
      return null;
   }
}
