package com.garratix.instaschema.queries;

class CheckDependencyTargetTypeHolder {
  /**
   * Eager singleton: loading the holder class builds the specification once, under the JVM's
   * class-initialization lock.
   */
  static final CheckDependencyTargetTypeSpecification INSTANCE = new CheckDependencyTargetTypeSpecification();
  
  private final static Object initializer;
  
  private CheckDependencyTargetTypeHolder() {
    super();
  }
  
  public static Object initialize() {
    // Forces initialization of the specification when the holder is loaded
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
  
  static {
    // Runs the initialization while the class loads, so a failure shows up as
    // ExceptionInInitializerError when INSTANCE is first accessed.
    initializer = initialize();
  }
}
