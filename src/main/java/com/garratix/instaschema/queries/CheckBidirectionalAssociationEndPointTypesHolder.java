package com.garratix.instaschema.queries;

/**
 * Inner class allowing the singleton instance of {@link CheckBidirectionalAssociationEndPointTypesSpecification} to be created 
 *     <b>not</b> at the class load time of the outer class, 
 *     but rather at the first call to the specification's accessor.
 * 
 * <p> This workaround is required e.g. to support recursion.
 * 
 */
@SuppressWarnings("all")
class CheckBidirectionalAssociationEndPointTypesHolder {
  /**
   * This field is assigned before STATIC_INITIALIZER runs, because static fields initialize in
   * textual order. A recursive call reaching the accessor during ensureInitialized therefore sees
   * this object.
   */
  final static CheckBidirectionalAssociationEndPointTypesSpecification instance = new CheckBidirectionalAssociationEndPointTypesSpecification();
  
  /**
   * Statically initializes the query specification <b>after</b> the field {@link #instance} is assigned.
   * This initialization order is required to support indirect recursion.
   * 
   * <p> The static initializer is defined using a helper field to work around limitations of the code generator.
   * 
   */
  private final static Object STATIC_INITIALIZER = ensureInitialized();
  
  /**
   * This returns null only so it can initialize a static field. A failure here reaches the first
   * caller as ExceptionInInitializerError.
   */
  public static Object ensureInitialized() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
