package com.garratix.instaschema.matchers;

/**
 * Holder allowing the singleton instance of {@link MistypedTargetStereotypeQuerySpecification} to be created 
 * 	<b>not</b> at the class load time of the specification class, 
 * 	but rather at the first access to the static INSTANCE field.
 * 
 * <p> The initialization is guaranteed by the JVM, as the holder class has to be loaded to access the static INSTANCE field.
 * 
 */
@SuppressWarnings("all")
class StereotypeClassQuerySpecificationHolder {
  private StereotypeClassQuerySpecificationHolder() {
    
  }
  
  /**
   * This is created when the holder class loads, not when the specification class loads.
   */
  final static MistypedTargetStereotypeQuerySpecification INSTANCE = new MistypedTargetStereotypeQuerySpecification();
  
  /**
   * Ensures that the query specification is fully initialized.
   */
  public static Object initialize() {
    // This forces the query's bodies to be built eagerly, so that definition errors surface
    // through getInstance as ExceptionInInitializerError.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
  
  /**
   * This field exists only to run initialize during static initialization, and it must be declared
   * after INSTANCE. The stored value is always null.
   */
  private static final Object initializationResult = initialize();
}
