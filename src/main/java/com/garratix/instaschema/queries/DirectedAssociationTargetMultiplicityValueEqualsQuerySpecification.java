/*
 * Exposes a private query specification as a lazily created singleton wrapping
 * DirectedAssociationTargetMultiplicityValueEquals.INSTANCE, obtained through getInstance.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

public final class DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification extends BaseGeneratedPrivateEMFQuerySpecification {
   /**
    * Package-private, so code outside the package goes through getInstance.
    */
   DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification() {
      super(DirectedAssociationTargetMultiplicityValueEquals.INSTANCE);
   }

   public static DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification getInstance() {
      try {
         // The nested SpecificationInitializer class holds the singleton. If its static
         // initialization fails, processInitializerError converts the error and the result is
         // thrown.
         return SpecificationInitializer.instance;
      } catch (ExceptionInInitializerError e) {
         throw processInitializerError(e);
      }
   }
}
