/*
 * Makes a DependencyTargetTypeMatch read-only: isMutable always answers false, so every base-class
 * setter throws UnsupportedOperationException; DependencyTargetTypeMatch.newMatch creates these.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

@SuppressWarnings("all")
final class ImmutableDependencyTargetTypeMatch extends DependencyTargetTypeMatch {
  ImmutableDependencyTargetTypeMatch(final Dependency pDependency, final Class pTargetType) {
    super(pDependency, pTargetType);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
}
