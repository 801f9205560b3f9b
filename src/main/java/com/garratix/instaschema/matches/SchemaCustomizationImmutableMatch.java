package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A match class that is immutable. Not intended to be directly instantiated, use {@link IsSchemaCustomizationUndirectedMatch#newImmutableMatch(InstanceSpecification)} instead.
 * 
 */
@SuppressWarnings("all")
final class SchemaCustomizationImmutableMatch extends IsSchemaCustomizationUndirectedMatch {
  /**
   * Only reachable through IsSchemaCustomizationUndirectedMatch.newImmutableMatch or copyImmutable.
   */
  SchemaCustomizationImmutableMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    super(pSchemaStereotypeInstance);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return super.copyImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
