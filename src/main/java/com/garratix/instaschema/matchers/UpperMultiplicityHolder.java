/*
 * Holds the one OwnerUpperMultiplicityQuerySpecification, which is built and internally
 * initialized while this class is initialized.
 */
package com.garratix.instaschema.matchers;

/**
 * Lazily creates and initializes the shared specification instance.
 */
@SuppressWarnings("all")
class UpperMultiplicityHolder {
  static final OwnerUpperMultiplicityQuerySpecification instance;
  
  static {
    instance = new OwnerUpperMultiplicityQuerySpecification();
  }
  
  private UpperMultiplicityHolder() {
  }
  
  /**
   * Must stay after the static block, because initializers run in textual order and instance has
   * to be set first.
   */
  private static final Object initMarker = initialize();
  
  public static Object initialize() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
