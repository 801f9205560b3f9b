/*
 * Read-only match of the mistyped-target-stereotype pattern, built by createImmutableMatch, which
 * the matcher uses for each tuple or array it turns into a match.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Pattern-specific match implementation.
 *
 */
@SuppressWarnings("all")
final class ImmutableMistypedTargetStereotypeMatch extends MistypedTargetStereotypeMatch {
  /**
   * Intended for internal use only; creates an immutable match object.
   */
  ImmutableMistypedTargetStereotypeMatch(final Class customization) {
    super(customization);
  }
  
  @Override
  public boolean isMutable() {
    // The setters in the superclass throw UnsupportedOperationException when this is false, so the
    // customization stays as constructed.
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // With isMutable false, copyAsImmutable returns this object itself instead of allocating a
    // copy.
    return super.copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
