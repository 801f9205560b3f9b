/*
 * Read-only match of the multiple-customization-error pattern holding a stereotype and a
 * customization; createImmutableMatch builds it, and the matcher uses that for each tuple and
 * array it converts.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Pattern-specific match implementation.
 *
 */
@SuppressWarnings("all")
final class ImmutableMultipleCustomizationErrorMatch extends MultipleCustomizationErrorMatch {
  /**
   * Intended for internal use only; creates an immutable match object.
   */
  ImmutableMultipleCustomizationErrorMatch(final Stereotype st, final Class customization) {
    super(st, customization);
  }
  
  @Override
  public boolean isMutable() {
    // set, setStereotype and setCustomization throw UnsupportedOperationException when this is
    // false.
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // copyAsImmutable returns this instance itself, since isMutable is false.
    return super.copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
