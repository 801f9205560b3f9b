/*
 * Subclass of SuperClassMatch whose isMutable reports true. Its constructor passes both
 * classifiers unchanged to the SuperClassMatch constructor.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

/**
 * Mutable match of the pattern behind {@link SuperClassMatch}.
 */
@SuppressWarnings("all")
final class MutableSuperClassMatch extends SuperClassMatch {
  MutableSuperClassMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    super(pClassifier, pSuperClass);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
}
