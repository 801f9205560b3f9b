package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

/**
 * An immutable implementation of the class {@link ApplicationWeightMatch}.
 * 
 * <p>This implementation is not intended to be referenced by clients.
 * 
 */
@SuppressWarnings("all")
final class ImmutableApplicationWeightMatch extends ApplicationWeightMatch {
  /**
   * Keeps the field values it is given, and setters and set() reject any change.
   */
  ImmutableApplicationWeightMatch(final Class server, final Class application, final Integer weight) {
    super(server, application, weight);
  }
  
  /**
   * With false, toImmutable returns this object itself and not a copy.
   */
  @Override
  public boolean isMutable() {
    return false;
  }
}
