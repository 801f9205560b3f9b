/*
 * Fixed-value form of a tagged value match. Because isMutable reports false, every setter
 * inherited from TaggedValueMatch throws UnsupportedOperationException, and the stereotype
 * instance, property and value stay as passed to the constructor.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable variant of {@link TaggedValueMatch}.
 */
final class ImmutableTaggedValueMatch extends TaggedValueMatch {
  ImmutableTaggedValueMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    super(pStereotypeInstance, pProperty, pValue);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // immutableCopy sees isMutable as false and hands back this same object, so no new match is
    // built.
    return super.immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    // A ViatraQueryException from the query specification lookup surfaces here as an
    // IllegalStateException.
    return super.querySpecification();
  }
}
