/*
 * Creates and initializes the upper-multiplicity specification when getInstance first touches this
 * class.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class TargetUpperQuerySpecificationHolder {
  static final TargetUpperMultiplicityQuerySpecification INSTANCE;
  private static final Object initializer;

  /**
   * Triggers the initialization of the query specification.
   */
  public static Object initialize() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }

  private TargetUpperQuerySpecificationHolder() {
  }

  static {
    INSTANCE = new TargetUpperMultiplicityQuerySpecification();
    // Must run after INSTANCE is assigned, because initialize() dereferences it.
    initializer = initialize();
  }
}
