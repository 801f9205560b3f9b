/*
 * Editable match of the multiple-customization-error pattern, made by createBlankMatch with both
 * values null or by createMutableMatch with given ones.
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
final class MutableMultipleCustomizationErrorMatch extends MultipleCustomizationErrorMatch {
  /**
   * Intended for internal use only; creates a mutable match object.
   */
  MutableMultipleCustomizationErrorMatch(final Stereotype st, final Class customization) {
    super(st, customization);
  }
  
  @Override
  public boolean isMutable() {
    // Allows the setters to change values; hashCode changes with them, so a match stored in a hash
    // set should not be edited.
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // copyAsImmutable snapshots the current stereotype and customization into a new immutable
    // match.
    return super.copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
