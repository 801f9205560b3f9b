/*
 * Writable package/container match built by newEmptyMatch and newMutableMatch for filling partial
 * matcher inputs.
 */
package com.garratix.instaschema.matches;

@SuppressWarnings("all")
final class MutableContainingPackageMatch extends ContainingPackageMatch {
  MutableContainingPackageMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
    super(pPackage, pContainer);
    
  }
  
  @Override
  public boolean isMutable() {
    // Enables the setters; toImmutable copies the fields into a new immutable match.
    return true;
  }
}
