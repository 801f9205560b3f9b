package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A match class that is mutable. Not intended to be directly instantiated, use {@link IsSchemaCustomizationUndirectedMatch#newMatch(InstanceSpecification)} instead.
 * 
 */
@SuppressWarnings("all")
final class SchemaCustomizationMutableMatch extends IsSchemaCustomizationUndirectedMatch {
  /**
   * Only reachable through IsSchemaCustomizationUndirectedMatch.newMatch or newEmptyMatch.
   */
  SchemaCustomizationMutableMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    super(pSchemaStereotypeInstance);
  }
  
  @Override
  public boolean isMutable() {
    return true;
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
