/*
 * Lazily creates the single TargetMultiplicitySpecification and initializes it while the class
 * loads, so getInstance receives it ready.
 */
package com.garratix.instaschema.matchers;

class TargetMultiplicitySpecificationHolder {
   /**
    * Assigned first during class initialization, before initMarker is computed.
    */
   static final TargetMultiplicitySpecification INSTANCE = new TargetMultiplicitySpecification();

   /**
    * Its initializer runs initialize after INSTANCE is set; a failure there becomes the
    * ExceptionInInitializerError that getInstance handles.
    */
   private static final Object initMarker = initialize();

   private TargetMultiplicitySpecificationHolder() {}

   /**
    * Forces the initialization of the held query specification.
    */
   public static Object initialize() {
      INSTANCE.ensureInitializedInternalSneaky();
      return null;
   }
}
