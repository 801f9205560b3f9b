package com.garratix.instaschema.queries;

/**
 * A holder for the query specification {@link BidirectionalAssociationTypesSpecification}.
 * 
 */
@SuppressWarnings("all")
class QueryGroupHolder {
  /**
   * Created on first access to this class; the JVM's class initialisation makes it happen once and
   * visible to all threads.
   */
  static final BidirectionalAssociationTypesSpecification queryGroup = new BidirectionalAssociationTypesSpecification();
  
  /**
   * Initializes the specification after the field {@link #queryGroup} is assigned.
   */
  private static final Object STATIC_INITIALIZER = ensureInitialized();
  
  private QueryGroupHolder() {
  }
  
  /**
   * Ensures that generated initializers are invoked.
   */
  public static Object ensureInitialized() {
    // Runs after the field is set, since the initialiser below is declared after it.
    queryGroup.ensureInitializedInternalSneaky();
    return null;
  }
}
