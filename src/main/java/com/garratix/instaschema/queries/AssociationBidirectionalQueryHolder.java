package com.garratix.instaschema.queries;

/**
 * Holds the lazily initialized query specification singleton.
 */
@SuppressWarnings("all")
class AssociationBidirectionalQueryHolder {
  static final IsAssociationBidirectionalQuerySpecification INSTANCE = new IsAssociationBidirectionalQuerySpecification();
  
  /**
   * Static initialization runs initialize on first access to the holder, so INSTANCE is already
   * initialized when any caller reads it.
   */
  private static final Object initialized = initialize();
  
  /**
   * Ensures that the singleton instance of the query specification is initialized.
   */
  public static Object initialize() {
    INSTANCE.ensureInitializedInternalSneaky();
    // The return value only exists to allow calling this from a static field initializer.
    return null;
  }
}
