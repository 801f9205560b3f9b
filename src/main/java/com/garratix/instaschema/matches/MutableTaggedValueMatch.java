/*
 * Editable tagged value match. isMutable returns true, so the inherited set method and setters may
 * replace the stereotype instance, property and value. This lets callers fill in a partial match
 * bit by bit before passing it to the matcher.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable variant of {@link TaggedValueMatch}.
 */
final class MutableTaggedValueMatch extends TaggedValueMatch {
  MutableTaggedValueMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    super(pStereotypeInstance, pProperty, pValue);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Builds a new ImmutableTaggedValueMatch from the current three fields, so later setter calls
    // on this object leave the copy unchanged.
    return super.immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
