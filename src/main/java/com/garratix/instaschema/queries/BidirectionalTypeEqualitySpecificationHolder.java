package com.garratix.instaschema.queries;

/**
 * A holder for the pattern {@link BidirectionalTypeEqualitySpecification}.
 * 
 */
@SuppressWarnings("all")
class BidirectionalTypeEqualitySpecificationHolder {
  /**
   * Created during class initialisation, which happens on the first instance() call.
   */
  static final BidirectionalTypeEqualitySpecification INSTANCE = new BidirectionalTypeEqualitySpecification();
  
  /**
   * Initializes the specification after the field {@link #INSTANCE} is assigned.
   */
  private static final Object STATIC_INITIALIZER = ensureInitialized();
  
  /**
   * Not instantiable; only the static state is used.
   */
  private BidirectionalTypeEqualitySpecificationHolder() {
  }
  
  /**
   * Ensures that generated initializers are invoked.
   */
  public static Object ensureInitialized() {
    // Runs after INSTANCE is set, because static fields initialise in declaration order; moving it
    // above would make INSTANCE null here.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
