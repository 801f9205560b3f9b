/*
 * Pins a DependencyPairMatch to its immutable flavor by answering false to isMutable; both
 * Dependency values pass straight to the base constructor.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

/**
 * Immutable variant of {@link DependencyPairMatch}.
 */
@SuppressWarnings("all")
final class ImmutableDependencyPairMatch extends DependencyPairMatch {
  ImmutableDependencyPairMatch(final Dependency pS, final Dependency pD) {
    super(pS, pD);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
}
