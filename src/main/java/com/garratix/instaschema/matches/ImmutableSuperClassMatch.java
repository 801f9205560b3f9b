/*
 * Subclass of SuperClassMatch whose isMutable reports false. Its constructor passes both
 * classifiers unchanged to the SuperClassMatch constructor.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

/**
 * Immutable match of the pattern behind {@link SuperClassMatch}.
 */
@SuppressWarnings("all")
final class ImmutableSuperClassMatch extends SuperClassMatch {
  ImmutableSuperClassMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    super(pClassifier, pSuperClass);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
}
