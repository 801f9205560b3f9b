/*
 * Represents a match of the missing-target-stereotype pattern that cannot be edited: the
 * customization value given at construction is kept by the superclass, isMutable reports false,
 * and the copy and query-specification calls are passed to superclass methods.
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
final class ImmutableMissingTargetStereotypeMatch extends MissingTargetStereotypeMatch {
  /**
   * Intended for internal use only; creates an immutable match object.
   */
  ImmutableMissingTargetStereotypeMatch(final Class customization) {
    super(customization);
  }
  
  @Override
  public boolean isMutable() {
    return false;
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
