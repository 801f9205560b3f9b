package com.garratix.instaschema.matchers;

/**
 * Initializes the query upon class loading.
 */
class MissingBidirectionalNatureQueryInitializer {
  
  /**
   * Instantiated at class load so initialisation runs eagerly.
   */
  static final MissingBidirectionalNatureErrorQuerySpecification evaluator = new MissingBidirectionalNatureErrorQuerySpecification();
  
  private MissingBidirectionalNatureQueryInitializer() {
  }
  
  /**
   * The field exists only to run initialize() once when the class is loaded.
   */
  private static final Object initializationResult = initialize();
  
  /**
   * Make sure that the query is properly initialized.
   */
  public static Object initialize() {
    // Forces internal initialisation so errors surface when the class loads.
    evaluator.ensureInitializedInternalSneaky();
    return null;
  }
}
