/*
 * Holds the specification singleton and prepares it when this class is first loaded.
 */
package com.garratix.instaschema.matchers;

class StereotypeCustomizationWithSchemaQuerySpecificationHolder {
	static final StereotypeCustomizationWithSchemaQuerySpecification INSTANCE = new StereotypeCustomizationWithSchemaQuerySpecification();
	/**
	 * Static initializers run in textual order, so INSTANCE exists before initialize() uses it;
	 * declaring this field first would make initialize() hit a null INSTANCE.
	 */
	@SuppressWarnings("unused")
	private static final Object initialized = initialize();

  private StereotypeCustomizationWithSchemaQuerySpecificationHolder() {
  }
  
  public static Object initialize() {
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
  
  
  
}
