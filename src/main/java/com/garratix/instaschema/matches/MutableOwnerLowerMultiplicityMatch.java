/*
 * Editable form of the owner lower-multiplicity match, created by newEmptyMatch with both fields
 * null or by newMutableMatch; callers fill it in as a partial match for matcher input.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableOwnerLowerMultiplicityMatch
    extends OwnerLowerMultiplicityMatch {
  /**
   * @see {@link OwnerLowerMultiplicityMatch#newMutableMatch(InstanceSpecification, LiteralUnlimitedNatural)}
   */
  MutableOwnerLowerMultiplicityMatch(
      final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    super(pSchemaStereotypeInstance, pSourceLower);
  }

  @Override
  public boolean isMutable() {
    // True lets the parent's set, setSchemaStereotypeInstance and setSourceLower change fields
    // instead of throwing.
    return true;
  }
  
  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#toImmutable()
   */
  @Override
  public IPatternMatch toImmutable() {
    // immutableCopy builds a new ImmutableOwnerLowerMultiplicityMatch from the current two field
    // values, so later edits here leave the copy unchanged.
    return super.immutableCopy();
  }

  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#specification()
   */
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
