/*
 * Holds the single directed association type error specification and initializes it when the JVM
 * first loads this class.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class DirectedAssociationTypeErrorInstanceHolder {
  /**
   * This field must be declared before the marker so that ensureInitialized sees a non-null
   * INSTANCE.
   */
  static final DirectedAssociationTypeErrorQuerySpecification INSTANCE = new DirectedAssociationTypeErrorQuerySpecification();
  
  // Loading this holder initializes the specification
  private static final Object initializationMarker = ensureInitialized();
  
  private DirectedAssociationTypeErrorInstanceHolder() {
  }
  
  public static Object ensureInitialized() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
