/*
 * Editable match of the missing-target-stereotype pattern; it stores the customization through the
 * superclass and differs from ImmutableMissingTargetStereotypeMatch only in reporting isMutable as
 * true, with toImmutable and specification passed to the same superclass methods.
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
final class MutableMissingTargetStereotypeMatch extends MissingTargetStereotypeMatch {
  /**
   * Intended for internal use only; creates a mutable match object.
   */
  MutableMissingTargetStereotypeMatch(final Class customization) {
    super(customization);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return super.immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
