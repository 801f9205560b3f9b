package com.garratix.instaschema.matchers;

/**
 * Holds the CPSServerLoadQuerySpecification instance and makes sure it is initialized.
 * 
 * @see CPSServerLoadQuerySpecification
 * 
 */
@SuppressWarnings("all")
class CPSServerLoadQueryHolder {
  /**
   * This field is declared before initializationResult, so ensureInitialized() runs on an assigned
   * queryGroup rather than null.
   */
  static final CPSServerLoadQuerySpecification queryGroup = new CPSServerLoadQuerySpecification();
  
  /**
   * Evaluated during class initialization, so merely loading this class triggers initialization of
   * the query group.
   */
  private static final Object initializationResult = ensureInitialized();
  
  /**
   * Private: no instances are made; only the static state is used.
   */
  private CPSServerLoadQueryHolder() {
    
  }
  
  public static Object ensureInitialized() {
    // Result is always null; only the side effect matters.
    queryGroup.ensureInitializedInternalSneaky();
    return null;
  }
}
