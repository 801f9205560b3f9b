package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ContainingPackageOrSelfSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

/**
 * Immutable implementation of {@link com.garratix.instaschema.matches.ContainingPackageOrSelfMatch}.
 * 
 * @see ContainingPackageOrSelfMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutableContainingPackageOrSelfMatch extends ContainingPackageOrSelfMatch {
  /**
   * Initializes (partial) immutable match.
   * 
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @param pContainer the fixed value of pattern parameter container, or null if not bound.
   */
  ImmutableContainingPackageOrSelfMatch(final Package pPack, final Package pContainer) {
    // The fields are set only once, here; every setter inherited from the parent throws for this
    // class.
    super(pPack, pContainer);
    
  }
  
  @Override
  public boolean isMutable() {
    // False makes every inherited setter throw and makes toImmutable return this same object.
    return false;
  }

  @Override
  public ContainingPackageOrSelfMatch toImmutable() {
    // Relies on the parent, which returns this instance because isMutable is false.
    return super.toImmutable();
  }
  

  @Override
  public ContainingPackageOrSelfSpecification specification() {
    return super.specification();
  }
}
