/*
 * Holds the single query specification and runs its internal initialization when this class is
 * first loaded; JVM class initialization makes that happen once.
 */
package com.garratix.instaschema.matchers;

/**
 * Forces CPSApplicationWeightQuerySpecification to initialize when this class is loaded.
 */
class CPSApplicationWeightQueryHolder {
  static final CPSApplicationWeightQuerySpecification queryGroup = new CPSApplicationWeightQuerySpecification();
  
  /**
   * Declared after queryGroup, so initialize runs with queryGroup already assigned.
   */
  private static final Object initMarker = initialize();
  
  private CPSApplicationWeightQueryHolder() {
  }
  
  public static Object initialize() {
    queryGroup.ensureInitializedInternalSneaky();
    return null;
  }
}
