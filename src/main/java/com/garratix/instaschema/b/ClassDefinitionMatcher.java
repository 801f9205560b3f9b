package com.garratix.instaschema.b;

import com.garratix.instaschema.b.b.QueryDefinitionPrecondition;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Generated pattern matcher API of the com.garratix.instaschema.b.classDefinition pattern,
 * providing pattern-specific query methods.
 * 
 * @see ClassDefinitionMatch
 * @see QueryDefinitionPrecondition
 * 
 */
@SuppressWarnings("all")
public class ClassDefinitionMatcher extends BaseMatcher<ClassDefinitionMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   */
  public static ClassDefinitionMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    ClassDefinitionMatcher matcher = (ClassDefinitionMatcher) engine.getExistingMatcher(querySpecification());
    if (matcher == null) {
        matcher = (ClassDefinitionMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  public static ClassDefinitionMatcher create() {
    return new ClassDefinitionMatcher();
  }
  
  private static final int POSITION_OWNER = 0;
  
  private static final int POSITION_DEFINITION = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ClassDefinitionMatcher.class);
  
  private ClassDefinitionMatcher() {
    super(querySpecification());
  }
  
  public Collection<ClassDefinitionMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final LiteralString pDefinition) {
    return rawGetAllMatches(new Object[]{pOwner, pDefinition});
  }
  
  @Override
  protected ClassDefinitionMatch tupleToMatch(final Tuple t) {
    try {
        return ClassDefinitionMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_OWNER), (LiteralString) t.get(POSITION_DEFINITION));
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in tuple not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected ClassDefinitionMatch arrayToMatch(final Object[] match) {
    try {
        return ClassDefinitionMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_OWNER], (LiteralString) match[POSITION_DEFINITION]);
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected ClassDefinitionMatch arrayToMatchMutable(final Object[] match) {
    try {
        return ClassDefinitionMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_OWNER], (LiteralString) match[POSITION_DEFINITION]);
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
    }
  }
  
  /**
   * @return the query specification from which this matcher can be instantiated.
   * 
   */
  public static IQuerySpecification<ClassDefinitionMatcher> querySpecification() {
    return QueryDefinitionPrecondition.instance();
  }
}
