/*
 * Mutable flavor of DependencyPairMatch, answering true to isMutable; both Dependency values go
 * unchanged to the base constructor.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

/**
 * Mutable variant of {@link DependencyPairMatch}.
 */
@SuppressWarnings("all")
final class MutableDependencyPairMatch extends DependencyPairMatch {
  MutableDependencyPairMatch(final Dependency pS, final Dependency pD) {
    super(pS, pD);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
}
