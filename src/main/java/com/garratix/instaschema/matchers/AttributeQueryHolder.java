/*
 * Holds the one PropertyValueEqualsQuerySpecification returned by its instance() method, built and
 * initialized during class initialization.
 */
package com.garratix.instaschema.matchers;

/**
 * Lazily creates and initializes the shared specification instance.
 */
@SuppressWarnings("all")
class AttributeQueryHolder {
  static final PropertyValueEqualsQuerySpecification instance;
  
  static {
    instance = new PropertyValueEqualsQuerySpecification();
  }
  
  private AttributeQueryHolder() {
  }
  
  /**
   * Declared after the static block, so instance is already set when initialize() runs.
   */
  private static final Object initMarker = initialize();
  
  public static Object initialize() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
