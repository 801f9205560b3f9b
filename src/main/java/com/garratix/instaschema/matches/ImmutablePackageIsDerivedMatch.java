package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

/**
 * Immutable match of the pattern behind {@link PackageIsDerivedMatch}.
 */
@SuppressWarnings("all")
final class ImmutablePackageIsDerivedMatch extends PackageIsDerivedMatch {
  /**
   * Package here is the imported mdkernel type, not java.lang.Package.
   */
  ImmutablePackageIsDerivedMatch(final Package pPack) {
    super(pPack);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
}
