package com.garratix.instaschema.queries;

/**
 * Holder of the {@link DirectedAssociationTypesSpecification} singleton, initialized when the class is loaded.
 */
@SuppressWarnings("all")
class DirectedAssociationTypesHolder {
  /**
   * Created when the class loads, so the first access pays the construction cost.
   */
  static final DirectedAssociationTypesSpecification specification = new DirectedAssociationTypesSpecification();

 public static Object ensureInitialized() {
       specification.ensureInitializedInternalSneaky();
       return null;
 }

 /**
  * This field is declared after specification so that ensureInitialized runs with that field
  * already assigned. Moving it above would leave specification null when ensureInitialized runs.
  */
 @SuppressWarnings("unused")
private static final Object initializedValue = ensureInitialized();

  /**
   * The constructor is private, so no instances exist. The class only holds static state.
   */
  private DirectedAssociationTypesHolder() {
  }
}
