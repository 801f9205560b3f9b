/*
 * Holds one immutable match of the classDefinition query: the stereotyped class and the
 * LiteralString value of its pattern definition slot. Instances are built only through newMatch
 * and report the QueryDefinitionPrecondition singleton as their specification.
 */
package com.garratix.instaschema.b;

import com.garratix.instaschema.b.b.QueryDefinitionPrecondition;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.b.classDefinition pattern:
 * a Class with «QueryDefinition» and the LiteralString value of its patternDefinition tag.
 * 
 * @see ClassDefinitionMatcher
 * @see QueryDefinitionPrecondition
 * 
 */
@SuppressWarnings("all")
public final class ClassDefinitionMatch extends BasePatternMatch {
  private final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fOwner;
  
  private final LiteralString fDefinition;
  
  private ClassDefinitionMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
    this.fOwner = pOwner;
    this.fDefinition = pDefinition;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getOwner() {
    return this.fOwner;
  }
  
  public LiteralString getDefinition() {
    return this.fDefinition;
  }
  
  @Override
  public Object[] toArray() {
    // The order owner, definition follows the query's parameter order, which
    // QueryDefinitionPrecondition.newMatch also relies on when it reads positions 0 and 1.
    return new Object[]{fOwner, fDefinition};
  }
  
  @Override
  public QueryDefinitionPrecondition specification() {
    return QueryDefinitionPrecondition.instance();
  }
  
  /**
   * The only way to build a match, since the constructor is private; values, null included, are
   * stored as given.
   */
  public static ClassDefinitionMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
    return new ClassDefinitionMatch(pOwner, pDefinition);
  }
}
