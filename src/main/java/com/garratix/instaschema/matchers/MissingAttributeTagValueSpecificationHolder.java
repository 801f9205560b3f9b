/*
 * Builds the MissingAttributeTagValueSpecification singleton and initializes it during class
 * initialization.
 */
package com.garratix.instaschema.matchers;

/**
 * Lazily holds the initialized MissingAttributeTagValueSpecification instance.
 */
@SuppressWarnings("all")
class MissingAttributeTagValueSpecificationHolder {

  static final MissingAttributeTagValueSpecification INSTANCE = new MissingAttributeTagValueSpecification();
  /**
   * Static fields initialize in textual order, so INSTANCE already exists when initialize runs.
   * The initialized field exists only to trigger that call.
   */
  private static final Object initialized = initialize();

  private MissingAttributeTagValueSpecificationHolder() {
  }
  
  public static Object initialize(){

    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
