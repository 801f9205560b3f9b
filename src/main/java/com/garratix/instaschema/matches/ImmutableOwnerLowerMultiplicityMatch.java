/*
 * Unchangeable form of the owner lower-multiplicity match, pairing an instance specification with
 * a lower-bound literal; the matcher's tuple and array conversions both go through newMatch, which
 * builds this type.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableOwnerLowerMultiplicityMatch
    extends OwnerLowerMultiplicityMatch {
  /**
   * @see {@link OwnerLowerMultiplicityMatch#newMatch(InstanceSpecification, LiteralUnlimitedNatural)}
   */
  ImmutableOwnerLowerMultiplicityMatch(
      final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    super(pSchemaStereotypeInstance, pSourceLower);
  }

  @Override
  public boolean isMutable() {
    // Because this is false, every setter in the parent throws UnsupportedOperationException.
    return false;
  }
  
  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#toImmutable()
   */
  @Override
  public IPatternMatch toImmutable() {
    // With isMutable false, immutableCopy returns this same object instead of building a new one.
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
