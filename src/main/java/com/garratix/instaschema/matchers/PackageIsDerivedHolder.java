/*
 * Holds the one PackageIsDerivedQuerySpecification returned by its instance() method, built and
 * initialized during class initialization.
 */
package com.garratix.instaschema.matchers;

/**
 * Lazily creates and initializes the shared specification instance.
 */
@SuppressWarnings("all")
class PackageIsDerivedHolder {
  static final PackageIsDerivedQuerySpecification instance;
  
  static {
    instance = new PackageIsDerivedQuerySpecification();
  }
  
  private PackageIsDerivedHolder() {
  }
  
  /**
   * Declared after the static block, so instance is already set when initialize() dereferences it.
   */
  private static final Object initMarker = initialize();
  
  public static Object initialize() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
