/*
 * Creates the lower-multiplicity specification and initializes it when this class is first loaded.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class TargetLowerQueryHolder {
  static final TargetLowerMultiplicityQuerySpecification parser;

  static {
    parser = new TargetLowerMultiplicityQuerySpecification();
  }

  /**
   * Declared after the static block that assigns parser, so initialize() sees a non-null value;
   * reversing their order would break it.
   */
  private static final Object initializer = initialize();

  private TargetLowerQueryHolder() {
  }

  /**
   * Triggers the initialization of the query specification.
   */
  public static Object initialize() {
    TargetLowerQueryHolder.parser.ensureInitializedInternalSneaky();
    return null;
  }
}
