/*
 * Read-only package/container match: the base class's setters throw UnsupportedOperationException
 * because isMutable reports false.
 */
package com.garratix.instaschema.matches;

@SuppressWarnings("all")
final class ImmutableContainingPackageMatch extends ContainingPackageMatch {
  ImmutableContainingPackageMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
    super(pPackage, pContainer);
    
  }
  
  @Override
  public boolean isMutable() {
    // Lets toImmutable return this same instance.
    return false;
  }
}
