package com.garratix.instaschema.matchers;

/**
 * Pattern-specific holder for the query specification instance. This initialization strategy is fully thread-safe.
* @see DependencyQuerySpecification
 *
 */
@SuppressWarnings("all")
class DependencyQuerySpecificationHolder {
  /**
   * Created once, under the JVM's class initialization lock.
   */
  static final DependencyQuerySpecification INSTANCE = new DependencyQuerySpecification();
  
  /**
   * Runs after INSTANCE is assigned, so the specification is fully initialized before getInstance
   * returns it.
   */
  private static final Object initializer = initialize();
  
  private DependencyQuerySpecificationHolder() {
  }
  
  public static Object initialize() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
