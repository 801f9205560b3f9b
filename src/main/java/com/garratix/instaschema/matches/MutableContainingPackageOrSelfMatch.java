package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ContainingPackageOrSelfSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

/**
 * Mutable implementation of {@link com.garratix.instaschema.matches.ContainingPackageOrSelfMatch}.
 * 
 * <p>Instances should be created using:
 * <ul>
 *   <li>{@link com.garratix.instaschema.matches.ContainingPackageOrSelfMatch#newEmptyMatch()} for an empty match initialized to {@code null};</li>
 *   <li>{@link com.garratix.instaschema.matches.ContainingPackageOrSelfMatch#newMutableMatch(Package, Package)} for a match that defines the initial values of its properties.</li>
 * </ul>
 * 
 * @see ContainingPackageOrSelfMatch
 * 
 */
@SuppressWarnings("all")
final class MutableContainingPackageOrSelfMatch extends ContainingPackageOrSelfMatch {
  /**
   * Initializes a mutable partial match.
   * 
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @param pContainer the fixed value of pattern parameter container, or null if not bound.
   */
  MutableContainingPackageOrSelfMatch(final Package pPack, final Package pContainer) {
    // Starts with the given values, and the inherited setters may change them afterwards.
    super(pPack, pContainer);
    
  }
  
  @Override
  public boolean isMutable() {
    // True lets the inherited setters change fields and makes toImmutable return a separate
    // immutable copy.
    return true;
  }

  @Override
  public ContainingPackageOrSelfMatch toImmutable() {
    // The parent builds a fresh immutable match from the current field values.
    return super.toImmutable();
  }
  

  @Override
  public ContainingPackageOrSelfSpecification specification() {
    // Mutable and immutable matches share the same specification, so equals between them can
    // compare their fields.
    return super.specification();
  }
}
