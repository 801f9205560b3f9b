package com.garratix.instaschema.matchers;

/**
 * Holds the CPSApplicationWeightQuerySpecification instance and makes sure it is initialized.
 * 
 * @see CPSApplicationWeightQuerySpecification
 * 
 */
@SuppressWarnings("all")
class QueryGroupInitializer2 {
  static final CPSApplicationWeightQuerySpecification queryGroup = new CPSApplicationWeightQuerySpecification();
  
  /**
   * Evaluated during class initialization, so merely loading this class triggers initialization of
   * the query group.
   */
  private static final Object initializationResult = ensureInitialized();
  
  private QueryGroupInitializer2() {
    
  }
  
  public static Object ensureInitialized() {
    // Result is always null; only the side effect matters.
    queryGroup.ensureInitializedInternalSneaky();
    return null;
  }
}
