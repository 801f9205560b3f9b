package com.garratix.instaschema.matchers;

/**
 * Holds the singleton instance of {@link BidirectionalAssociationOwnerMultiplicityErrorSpecification},
 * created when this class is first accessed.
 * 
 */
class BidirectionalAssociationOwnerMultiplicityErrorHolder {
  /**
   * Must come before the marker below: static fields initialize in textual order, and
   * ensureInitialized reads INSTANCE.
   */
  static final BidirectionalAssociationOwnerMultiplicityErrorSpecification INSTANCE = new BidirectionalAssociationOwnerMultiplicityErrorSpecification();
  
  // Statically ensure that the holder is initialized
  private static final Object initializationMarker = ensureInitialized();
  
  private BidirectionalAssociationOwnerMultiplicityErrorHolder() {
  }
  
  public static Object ensureInitialized() {
    // Builds the query eagerly during class loading, so errors show up at first getInstance rather
    // than at first use.
    INSTANCE.ensureInitializedInternalSneaky();
    // The return value is unused; it exists only so the call can initialize a static field.
    return null;
  }
}
