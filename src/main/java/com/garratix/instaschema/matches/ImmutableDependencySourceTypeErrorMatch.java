/*
 * Immutable DependencySourceTypeErrorMatch built by newImmutableMatch; the matcher's tupleToMatch
 * and arrayToMatch produce their results through this class.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

/**
 * Immutable variant of {@link DependencySourceTypeErrorMatch}.
 */
@SuppressWarnings("all")
final class ImmutableDependencySourceTypeErrorMatch extends DependencySourceTypeErrorMatch {
  ImmutableDependencySourceTypeErrorMatch(final Dependency pElement, final Class pExpectedType) {
    super(pElement, pExpectedType);
  }
  
  @Override
  public boolean isMutable() {
    // False makes every setter throw UnsupportedOperationException and lets toImmutable return
    // this instance unchanged.
    return false;
  }
}
