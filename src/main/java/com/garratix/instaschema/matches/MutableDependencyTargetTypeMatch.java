/*
 * Makes a DependencyTargetTypeMatch writable: isMutable always answers true, so the base setters
 * change fields in place; newEmptyMatch and newMutableMatch create these.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

@SuppressWarnings("all")
final class MutableDependencyTargetTypeMatch extends DependencyTargetTypeMatch {
  MutableDependencyTargetTypeMatch(final Dependency pDependency, final Class pTargetType) {
    super(pDependency, pTargetType);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
}
