package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A pattern-specific match that is mutable, hence NOT suitable for long-term storage, as in {@link java.util.Set Set}.
 * 
 *  
 * @see MissingAttributeTagValueMatcher
 * 
 */
final class MutablePropertyMatch extends MissingAttributeTagValueMatch {
  /**
   * Same state as the immutable variant; only isMutable differs, so instances may be filled in
   * through the parent's setters.
   */
  MutablePropertyMatch(final Class elementClass, final Property property) {
    super(elementClass, property);
  }

  @Override
  public boolean isMutable() {
    return true;
  }

  @Override
  public IPatternMatch toImmutable() {
    // The parent builds a fresh immutable copy here, because this object can still change after
    // the call.
    return super.copyImmutable();
  }

  @Override
  public IQuerySpecification specification() {
      return super.querySpecification();
  }
}
