/*
 * Loading this class builds the DependencySourceTypeErrorQuerySpecification singleton and runs its
 * ensureInitializedInternalSneaky; a failure reaches instance() as ExceptionInInitializerError.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class DependencySourceTypeErrorQueryHolder {
  static final DependencySourceTypeErrorQuerySpecification INSTANCE = new DependencySourceTypeErrorQuerySpecification();
  
  // runs only after INSTANCE has been assigned
  private static final Object INITIALIZER = ensureInitialized();
  
  private DependencySourceTypeErrorQueryHolder() {
  }
  
  public static Object ensureInitialized() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
