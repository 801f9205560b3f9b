package com.garratix.instaschema.matchers;

/**
 * This class holds the single ClassifierQuerySpecification. Moving INITIALIZER above INSTANCE
 * would call ensureInitializedInternalSneaky on null.
 */
@SuppressWarnings("all")
class ClassifierQuerySpecificationHolder {
  /**
   * The specification is created when this class first loads, under the JVM's class-initialization lock.
   */
  static final ClassifierQuerySpecification INSTANCE = new ClassifierQuerySpecification();
  
  // runs only after INSTANCE has been assigned
  private static final Object INITIALIZER = ensureInitialized();
  
  /**
   * Private: only the static fields are used.
   */
  private ClassifierQuerySpecificationHolder() {
  }
  
  public static Object ensureInitialized() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
