package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

/**
 * Mutable variant of {@link SuperClassOrSelfMatch}.
 */
@SuppressWarnings("all")
final class MutableSuperClassOrSelfMatch extends SuperClassOrSelfMatch {
  /**
   * Both arguments are Classifiers, so passing them in the wrong order still compiles; the order
   * is class, then superClass.
   */
  MutableSuperClassOrSelfMatch(final Classifier pClass, final Classifier pSuperClass) {
    super(pClass, pSuperClass);
  }
  
  /**
   * Always true, so set and the setters inherited from SuperClassOrSelfMatch may change
   * the fields.
   */
  @Override
  public boolean isMutable() {
    return true;
  }
}
