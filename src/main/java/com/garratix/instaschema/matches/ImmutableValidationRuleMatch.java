/*
 * Read-only form of a validation rule match. The inherited setters check isMutable, see false and
 * throw UnsupportedOperationException, so the constraint and class name never change after
 * construction.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable variant of {@link ValidationRuleMatch}.
 */
final class ImmutableValidationRuleMatch extends ValidationRuleMatch {
  ImmutableValidationRuleMatch(final Constraint pConstraint, final String pClassName) {
    super(pConstraint, pClassName);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // No copy is made here; immutableCopy returns this instance.
    return super.immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
