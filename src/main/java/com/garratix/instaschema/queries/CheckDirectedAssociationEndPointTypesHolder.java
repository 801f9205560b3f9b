/*
 * Holds the CheckDirectedAssociationEndPointTypesSpec singleton, which is created when the JVM
 * first initializes this class on access to INSTANCE.
 */
package com.garratix.instaschema.queries;

class CheckDirectedAssociationEndPointTypesHolder {
  static final CheckDirectedAssociationEndPointTypesSpec INSTANCE = new CheckDirectedAssociationEndPointTypesSpec();
  
  private final static Object initializer;
  
  private CheckDirectedAssociationEndPointTypesHolder() {
    super();
  }
  
  public static Object initialize() {
    // Forces initialization of the specification when the holder is loaded
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
  
  static {
    // Runs during class initialization, so any failure reaches callers as
    // ExceptionInInitializerError.
    initializer = initialize();
  }
}
