package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;

/**
 * Pattern matcher API of the getSuggestedOwnedTypes pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given engine via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link SuggestedOwnedTypesMatch}.
 * 
 * @see SuggestedOwnedTypesMatch
 * @see com.garratix.instaschema.matchers.SuggestedOwnedTypesQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class SuggestedOwnedTypesMatcher extends BaseMatcher<SuggestedOwnedTypesMatch> {
  /**
   * Returns the matcher of the pattern within an existing VIATRA Query engine,
   * reusing the matcher already present in the engine if there is one.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static SuggestedOwnedTypesMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    SuggestedOwnedTypesMatcher matcher = (SuggestedOwnedTypesMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses the matcher the engine already holds, so repeated calls share one matcher.
    if (matcher == null) {
    	matcher = (SuggestedOwnedTypesMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance. 
   * 
   */
  public static SuggestedOwnedTypesMatcher create() {
    // Not tied to any engine and never reuses an engine's existing matcher.
    return new SuggestedOwnedTypesMatcher();
  }
  
  private SuggestedOwnedTypesMatcher() {
    super(querySpecification());
  }
  
  /**
   * @return the query specification of the pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return com.garratix.instaschema.matchers.SuggestedOwnedTypesQuerySpecification.instance();
  }
}
