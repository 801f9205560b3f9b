/*
 * Mutable DependencySourceTypeErrorMatch built by newEmptyMatch and newMutableMatch, giving a
 * partial match whose null fields count as unbound query inputs.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

/**
 * Mutable variant of {@link DependencySourceTypeErrorMatch}.
 */
@SuppressWarnings("all")
final class MutableDependencySourceTypeErrorMatch extends DependencySourceTypeErrorMatch {
  MutableDependencySourceTypeErrorMatch(final Dependency pElement, final Class pExpectedType) {
    super(pElement, pExpectedType);
  }
  
  @Override
  public boolean isMutable() {
    // True lets the setters assign fields and makes toImmutable copy both values into a new
    // immutable match.
    return true;
  }
}
