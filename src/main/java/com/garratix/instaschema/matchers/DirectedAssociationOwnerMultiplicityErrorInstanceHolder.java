/*
 * Holds the one owner multiplicity error specification and fully initializes it when the JVM first
 * loads this class.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class DirectedAssociationOwnerMultiplicityErrorInstanceHolder {
  /**
   * This field must stay above initializationMarker, because static initializers run in textual
   * order and ensureInitialized reads INSTANCE.
   */
  static final DirectedAssociationOwnerMultiplicityErrorQuerySpecification INSTANCE = new DirectedAssociationOwnerMultiplicityErrorQuerySpecification();
  
  // Loading this holder initializes the specification
  private static final Object initializationMarker = ensureInitialized();
  
  private DirectedAssociationOwnerMultiplicityErrorInstanceHolder() {
  }
  
  public static Object ensureInitialized() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
