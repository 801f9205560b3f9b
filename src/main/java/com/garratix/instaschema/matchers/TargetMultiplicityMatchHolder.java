/*
 * Holds a lazily created SourceMultiplicityQuerySpecification and forces its initialization when
 * the holder class is first touched.
 */
package com.garratix.instaschema.matchers;

class TargetMultiplicityMatchHolder {
   /**
    * Created during class initialization, on the first access to the holder.
    */
   static final SourceMultiplicityQuerySpecification INSTANCE = new SourceMultiplicityQuerySpecification();

   /**
    * Declared after INSTANCE, so INSTANCE is already assigned when initialize runs; a failure
    * there surfaces as ExceptionInInitializerError.
    */
   private static final Object initMarker = initialize();

   private TargetMultiplicityMatchHolder() {}

   /**
    * Forces the initialization of the held query specification.
    */
   public static Object initialize() {
      INSTANCE.ensureInitializedInternalSneaky();
      return null;
   }
}
