/*
 * Holds a stereotype and a customization class that may be reassigned: isMutable returns true, so
 * the inherited setters and set(String, Object) update the fields in place.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableMultipleCustomizationWarningMatch extends MultipleCustomizationWarningMatch {
  MutableMultipleCustomizationWarningMatch(final Stereotype pSt, final Class pCustomization) {
    super(pSt, pCustomization);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Because isMutable is true, copyAsImmutable builds a separate immutable match from the
    // current field values.
    return super.copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }
}
