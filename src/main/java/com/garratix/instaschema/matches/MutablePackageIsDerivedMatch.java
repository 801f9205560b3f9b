package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

/**
 * Mutable match of the pattern behind {@link PackageIsDerivedMatch}.
 */
@SuppressWarnings("all")
final class MutablePackageIsDerivedMatch extends PackageIsDerivedMatch {
  MutablePackageIsDerivedMatch(final Package pPack) {
    super(pPack);
  }
  
  /**
   * Returning true enables setPack and set, and makes toImmutable return a new copy instead of
   * this.
   */
  @Override
  public boolean isMutable() {
    return true;
  }
}
