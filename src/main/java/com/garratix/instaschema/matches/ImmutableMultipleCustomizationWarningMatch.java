/*
 * Holds a stereotype and a customization class that cannot change: isMutable returns false, so the
 * setters inherited from MultipleCustomizationWarningMatch throw UnsupportedOperationException.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableMultipleCustomizationWarningMatch extends MultipleCustomizationWarningMatch {
  ImmutableMultipleCustomizationWarningMatch(final Stereotype pSt, final Class pCustomization) {
    super(pSt, pCustomization);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Because isMutable is false, copyAsImmutable returns this same object rather than building a
    // copy.
    return super.copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }
}
