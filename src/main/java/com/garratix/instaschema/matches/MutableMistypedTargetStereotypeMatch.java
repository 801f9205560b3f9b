/*
 * Editable match of the mistyped-target-stereotype pattern, made by newEmpty with a null
 * customization or by createMutableMatch.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Pattern-specific match implementation.
 *
 */
@SuppressWarnings("all")
final class MutableMistypedTargetStereotypeMatch extends MistypedTargetStereotypeMatch {
  /**
   * Intended for internal use only; creates a mutable match object.
   */
  MutableMistypedTargetStereotypeMatch(final Class customization) {
    super(customization);
  }
  
  @Override
  public boolean isMutable() {
    // Allows set and setCustomization to change the value instead of throwing.
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // copyAsImmutable creates a separate immutable match holding the current customization, so
    // later edits to this object do not reach that copy.
    return super.copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
