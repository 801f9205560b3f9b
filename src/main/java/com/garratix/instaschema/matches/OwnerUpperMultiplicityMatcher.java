package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.OwnerUpperMultiplicityQuerySpecification;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;

/**
 * Generated pattern matcher API of the com.garratix.instaschema.queries.ownerUpperMultiplicity pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
 * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
 * 
 * <p>Matches of the pattern will be represented as {@link OwnerUpperMultiplicityMatch}.
 * 
 * @see OwnerUpperMultiplicityMatch
 * @see OwnerUpperMultiplicityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class OwnerUpperMultiplicityMatcher extends BaseMatcher<OwnerUpperMultiplicityMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  public static OwnerUpperMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    OwnerUpperMultiplicityMatcher matcher = engine.getExistingMatcher(querySpecification());
    // getMatcher is called only when the engine holds no matcher yet; the cast relies on the
    // specification producing this matcher type.
    if (matcher == null) {
        matcher = (OwnerUpperMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
   * 
   */
  public static OwnerUpperMultiplicityMatcher create() {
    // Builds a matcher outside any engine lookup; on is the way to get one shared through an
    // engine.
    return new OwnerUpperMultiplicityMatcher();
  }
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  private OwnerUpperMultiplicityMatcher() {
    // The specification is fetched at construction, so a pattern that cannot be loaded makes
    // construction fail.
    super(querySpecification());
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static IQuerySpecification<OwnerUpperMultiplicityMatcher> querySpecification() {
    // The generic return type lets on assign the result of getExistingMatcher without a cast.
    return OwnerUpperMultiplicityQuerySpecification.getInstance();
  }
}
