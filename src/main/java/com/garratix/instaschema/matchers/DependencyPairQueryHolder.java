/*
 * Holds the DependencyPairQuerySpecification singleton, which is built and then passed to
 * ensureInitializedInternalSneaky while this class loads.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class DependencyPairQueryHolder {
  static final DependencyPairQuerySpecification INSTANCE = new DependencyPairQuerySpecification();
  
  // runs only after INSTANCE has been assigned
  private static final Object INITIALIZER = ensureInitialized();
  
  private DependencyPairQueryHolder() {
  }
  
  /**
   * Returns null only so that it can initialize INITIALIZER, whose value is never read.
   */
  public static Object ensureInitialized() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
