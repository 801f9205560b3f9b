/*
 * Builds the DependencyTargetTypeErrorQuerySpecification singleton on class load and then runs its
 * ensureInitializedInternalSneaky; a failure reaches instance() as ExceptionInInitializerError.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class DependencyTargetTypeErrorQueryHolder {
  static final DependencyTargetTypeErrorQuerySpecification INSTANCE = new DependencyTargetTypeErrorQuerySpecification();
  
  // runs only after INSTANCE has been assigned
  private static final Object INITIALIZER = ensureInitialized();
  
  private DependencyTargetTypeErrorQueryHolder() {
  }
  
  public static Object ensureInitialized() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
