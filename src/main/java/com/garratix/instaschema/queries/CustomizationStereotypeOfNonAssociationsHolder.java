/*
 * Holds the CustomizationStereotypeOfNonAssociationsSpec singleton, which is created when the JVM
 * first initializes this class on access to INSTANCE.
 */
package com.garratix.instaschema.queries;

class CustomizationStereotypeOfNonAssociationsHolder {
  static final CustomizationStereotypeOfNonAssociationsSpec INSTANCE = new CustomizationStereotypeOfNonAssociationsSpec();
  
  private final static Object initializer;
  
  private CustomizationStereotypeOfNonAssociationsHolder() {
    super();
  }
  
  public static Object initialize() {
    // Forces initialization of the specification when the holder is loaded
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
  
  static {
    // Runs during class initialization, so any failure reaches callers as
    // ExceptionInInitializerError.
    initializer = initialize();
  }
}
