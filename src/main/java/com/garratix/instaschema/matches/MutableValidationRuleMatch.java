/*
 * Editable validation rule match whose isMutable returns true. The inherited setters may therefore
 * replace the constraint and class name, for example to build a partial match step by step.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable variant of {@link ValidationRuleMatch}.
 */
final class MutableValidationRuleMatch extends ValidationRuleMatch {
  MutableValidationRuleMatch(final Constraint pConstraint, final String pClassName) {
    super(pConstraint, pClassName);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Returns a fresh ImmutableValidationRuleMatch holding the current two fields rather than this
    // object.
    return super.immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
