package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

/**
 * A mutable implementation of the class {@link ApplicationWeightMatch}.
 * 
 * <p>Use {@link #toImmutable()} to obtain an immutable copy.
 * 
 * <p>This implementation is not intended to be referenced by clients.
 * 
 */
@SuppressWarnings("all")
final class MutableApplicationWeightMatch extends ApplicationWeightMatch {
  /**
   * Keeps the field values it is given, which can be changed later through the setters.
   */
  MutableApplicationWeightMatch(final Class server, final Class application, final Integer weight) {
    super(server, application, weight);
  }
  
  /**
   * With true, the setters work and toImmutable makes an immutable copy.
   */
  @Override
  public boolean isMutable() {
    return true;
  }
}
