/*
 * Writable classifier/package match built by newEmptyMatch and newMutableMatch for filling partial
 * matcher inputs.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

@SuppressWarnings("all")
final class MutableClassifierPackageMatch extends ClassifierPackageMatch {
  MutableClassifierPackageMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    super(pClassifier, pPackage);
    
  }
  
  @Override
  public boolean isMutable() {
    // Enables the setters; toImmutable copies the fields into a new immutable match.
    return true;
  }
}
