/*
 * Exposes DirectedAssociationTargetMultiplicityErrorQuery.INSTANCE as a public query specification
 * that creates DirectedAssociationTargetMultiplicityErrorMatcher and
 * DirectedAssociationTargetMultiplicityErrorMatch objects. The shared instance lives in
 * DirectedAssociationTargetMultiplicityErrorQueryHolder, and the generic instantiate and newMatch
 * overrides forward to the typed methods. Matches built here carry the four values that
 * AssociationMultiplicityMatchProcessor hands to handleMultiplicity.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate DirectedAssociationTargetMultiplicityErrorMatcher in a type-safe way.
 * 
 * @see DirectedAssociationTargetMultiplicityErrorMatcher
 * @see DirectedAssociationTargetMultiplicityErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class DirectedAssociationTargetMultiplicityErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<DirectedAssociationTargetMultiplicityErrorMatcher> {
  /**
   * Package-private; callers outside the package reach the shared object through getInstance.
   */
  DirectedAssociationTargetMultiplicityErrorQuerySpecification() {
    super(DirectedAssociationTargetMultiplicityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DirectedAssociationTargetMultiplicityErrorQuerySpecification getInstance() {
    // First access initializes the holder class, which constructs this specification and then runs
    // ensureInitializedInternalSneaky. A failure there arrives as ExceptionInInitializerError,
    // which processInitializerError converts.
    try{
    	return DirectedAssociationTargetMultiplicityErrorQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  /**
   * Returns the matcher for the given engine and is used by the engine-taking instantiate
   * override.
   */
  protected DirectedAssociationTargetMultiplicityErrorMatcher createMatcher(final ViatraQueryEngine engine) {
    return DirectedAssociationTargetMultiplicityErrorMatcher.getInstance(engine);
  }
  
  public DirectedAssociationTargetMultiplicityErrorMatcher getMatcher() {
    return DirectedAssociationTargetMultiplicityErrorMatcher.create();
  }
  
  public DirectedAssociationTargetMultiplicityErrorMatch emptyMatch() {
    return DirectedAssociationTargetMultiplicityErrorMatch.newEmptyMatch();
  }
  
  /**
   * Arguments are positional: index 0 is an Association, index 1 a Property, and indexes 2 and 3
   * are LiteralUnlimitedNatural values for the lower and upper bound. A wrong type raises
   * ClassCastException, and fewer than four arguments raise ArrayIndexOutOfBoundsException.
   */
  public DirectedAssociationTargetMultiplicityErrorMatch createMatch(final Object... parameters) {
    return DirectedAssociationTargetMultiplicityErrorMatch.newMatch((Association) parameters[0], (Property) parameters[1], (LiteralUnlimitedNatural) parameters[2], (LiteralUnlimitedNatural) parameters[3]);
  }
  
  @Override
  public DirectedAssociationTargetMultiplicityErrorMatcher instantiate() {
    return getMatcher();
  }
  
  @Override
  protected DirectedAssociationTargetMultiplicityErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object... parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
