package com.garratix.instaschema.matchers;

/**
 * Pattern-specific holder for the query specification instance. This initialization strategy is fully thread-safe.
* @see CPSServerOverloadWarningQuerySpecification
 *
 */
@SuppressWarnings("all")
class CPSServerOverloadWarningSpecHolder {
  /**
   * Created on first access to this class. The JVM's class initialization guarantees a single
   * instance, even when threads race.
   */
  static final CPSServerOverloadWarningQuerySpecification INSTANCE = new CPSServerOverloadWarningQuerySpecification();
  
  /**
   * Runs after INSTANCE is set, so initialization is finished before any caller of getInstance
   * receives the instance.
   */
  private static final Object initializer = initialize();
  
  private CPSServerOverloadWarningSpecHolder() {
  }
  
  public static Object initialize() {
    // Any failure here surfaces to callers as an ExceptionInInitializerError.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
