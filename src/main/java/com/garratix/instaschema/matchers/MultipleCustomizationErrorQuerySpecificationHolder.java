package com.garratix.instaschema.matchers;

/**
 * Holder allowing the singleton instance of {@link MultipleCustomizationErrorQuerySpecification} to be created 
 * 	<b>not</b> at the class load time of the specification class, 
 * 	but rather at the first call to {@link MultipleCustomizationErrorQuerySpecification#getInstance()}.
 * 
 * <p> The initialization is guaranteed by the JVM, as the holder class has to be loaded to access the static INSTANCE field.
 * 
 */
@SuppressWarnings("all")
class MultipleCustomizationErrorQuerySpecificationHolder {
  private MultipleCustomizationErrorQuerySpecificationHolder() {
    
  }
  
  /**
   * This is created on first access to the holder, which happens through getInstance.
   */
  final static MultipleCustomizationErrorQuerySpecification INSTANCE = new MultipleCustomizationErrorQuerySpecification();
  
  /**
   * Ensures that the query specification is fully initialized.
   */
  public static Object initialize() {
    // This builds the query bodies eagerly, so that errors surface on first access rather than
    // during matching.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
  
  /**
   * This field must follow INSTANCE, because static initializers run in textual order. Its value
   * is always null.
   */
  private static final Object initializationResult = initialize();
}
