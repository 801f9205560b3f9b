package com.garratix.instaschema.matchers;

/**
 * Forces the static initialization of a {@link IncorrectTargetMultiplicityStereotypeQuerySpecification} instance.
 */
@SuppressWarnings("all")
class IncorrectTargetMultiplicityStereotypeQueryHolder {
  static final IncorrectTargetMultiplicityStereotypeQuerySpecification initializer = new IncorrectTargetMultiplicityStereotypeQuerySpecification();
  
  /**
   * Declared after initializer so the instance exists when initialize runs during class loading;
   * swapping the two fields would pass null.
   */
  private static final Object initialized = IncorrectTargetMultiplicityStereotypeQueryHolder.initialize();
  
  /**
   * Private because the class is used only through its static members.
   */
  private IncorrectTargetMultiplicityStereotypeQueryHolder() {
  }
  
  /**
   * Makes sure the initializer instance is initialized.
   * @return always null
   */
  public static Object initialize() {
    // Static initialization of this class triggers the instance set up exactly once per class
    // load.
    IncorrectTargetMultiplicityStereotypeQueryHolder.initializer.ensureInitializedInternalSneaky();
    // The null only fills the initialized field; initialize is called for its side effect.
    return null;
  }
}
