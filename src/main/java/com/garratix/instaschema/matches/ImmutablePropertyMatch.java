package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A pattern-specific match that is immutable, hence suitable for long-term storage, as in {@link java.util.Set Set}.
 * 
 *  
 * @see MissingAttributeTagValueMatcher
 * 
 */
final class ImmutablePropertyMatch extends MissingAttributeTagValueMatch {
  /**
   * Both fields are fixed at construction; isMutable returning false makes every setter in the
   * parent throw UnsupportedOperationException.
   */
  ImmutablePropertyMatch(final Class elementClass, final Property property) {
    super(elementClass, property);
  }

  @Override
  public boolean isMutable() {
    return false;
  }

  @Override
  public IPatternMatch toImmutable() {
    // Delegates to the parent, which returns this instance when the match is already immutable.
    return super.copyImmutable();
  }

  @Override
  public IQuerySpecification specification() {
      return super.querySpecification();
  }
}
