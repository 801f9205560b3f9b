package com.garratix.instaschema.matchers;

/**
 * Initializes the query upon class loading.
 */
class OwnerLowerMultiplicityQueryHolder {
  
  /**
   * Creating this specification triggers its initialisation when this class is loaded.
   */
  static final OwnerLowerMultiplicityQuerySpecification evaluator = new OwnerLowerMultiplicityQuerySpecification();
  
  /**
   * Private because the class only holds static state.
   */
  private OwnerLowerMultiplicityQueryHolder() {
  }
  
  /**
   * Static initialiser hook; the return value is not used and only forces initialize() to run once
   * on class load.
   */
  private static final Object initializationResult = initialize();
  
  /**
   * Make sure that the query is properly initialized.
   */
  public static Object initialize() {
    // Calls the internal initialisation so failures show up at class load instead of at first use.
    evaluator.ensureInitializedInternalSneaky();
    // The null only fills initializationResult. evaluator must stay declared above that field,
    // because static fields initialize in textual order and initialize() reads it.
    return null;
  }
}
