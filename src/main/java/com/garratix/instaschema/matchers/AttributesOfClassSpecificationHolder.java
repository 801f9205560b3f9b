package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class AttributesOfClassSpecificationHolder {
  /**
   * Assigned before the initializer below runs, because static fields initialize in source order.
   */
  static final AttributesOfClassQuerySpecification INSTANCE = new AttributesOfClassQuerySpecification();

  /**
   * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
   * 
   */
  private static final Object initializer = initialize();
  
  private AttributesOfClassSpecificationHolder() {
  }  

  public static Object initialize()
  {
  	// Initializes the query once, the first time the holder class is loaded.
  	INSTANCE.ensureInitializedInternalSneaky();
  	return null;
  }
}
