package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

/**
 * Immutable variant of {@link SuperClassOrSelfMatch}.
 */
@SuppressWarnings("all")
final class ImmutableSuperClassOrSelfMatch extends SuperClassOrSelfMatch {
  ImmutableSuperClassOrSelfMatch(final Classifier pClass, final Classifier pSuperClass) {
    // Both arguments share the type Classifier, so the compiler cannot catch them being passed in
    // reverse order.
    super(pClass, pSuperClass);
  }
  
  /**
   * Always false, so set and the setters of SuperClassOrSelfMatch throw
   * UnsupportedOperationException.
   */
  @Override
  public boolean isMutable() {
    return false;
  }
}
