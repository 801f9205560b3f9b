/*
 * Exposes the owner-multiplicity-error pattern as a VIATRA query specification wrapping
 * BidirectionalAssociationOwnerMultiplicityErrorQuery.INSTANCE. getInstance returns the holder's
 * single object, and the engine-facing overrides delegate to typed helpers that build
 * BidirectionalOwnerMultiplicityMatcher and BidirectionalOwnerMultiplicityMatch objects. The
 * holder calls the package-private constructor once, during its initialization.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate BidirectionalOwnerMultiplicityMatcher in a type-safe way.
 * 
 * @see BidirectionalOwnerMultiplicityMatcher
 * @see BidirectionalOwnerMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class BidirectionalAssociationOwnerMultiplicityErrorSpecification extends BaseGeneratedEMFQuerySpecification {
  /**
   * Package-private, so code outside this package obtains the object through getInstance.
   */
  BidirectionalAssociationOwnerMultiplicityErrorSpecification() {
    super(BidirectionalAssociationOwnerMultiplicityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static BidirectionalAssociationOwnerMultiplicityErrorSpecification getInstance() {
    try{
      // Reading the holder's field triggers its class initialization on first use, which also runs
      // ensureInitializedInternalSneaky on the instance.
      return BidirectionalAssociationOwnerMultiplicityErrorHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      // A failure during that initialization arrives as ExceptionInInitializerError and is
      // converted by processInitializerError before being thrown.
      throw processInitializerError(err);
    }
  }
  
  protected BidirectionalOwnerMultiplicityMatcher createMatcher(final ViatraQueryEngine engine) {
    // Ties the matcher to the given engine, whereas getMatcher calls create() with no engine
    // argument.
    return BidirectionalOwnerMultiplicityMatcher.on(engine);
  }
  
  public BidirectionalOwnerMultiplicityMatcher getMatcher() {
    return BidirectionalOwnerMultiplicityMatcher.create();
  }
  
  public BidirectionalOwnerMultiplicityMatch createEmptyMatch() {
    return BidirectionalOwnerMultiplicityMatch.newEmptyMatch();
  }
  
  public BidirectionalOwnerMultiplicityMatch createMatch(final Object... parameters) {
    // Casts follow the query's parameter order; an array shorter than four throws
    // ArrayIndexOutOfBoundsException and a value of the wrong type throws ClassCastException.
    return BidirectionalOwnerMultiplicityMatch.newMatch((Association)parameters[0], (Property)parameters[1], (LiteralUnlimitedNatural)parameters[2], (LiteralUnlimitedNatural)parameters[3]);
  }
  
  @Override
  public ViatraQueryMatcher<? extends IPatternMatch> instantiate() {
    return getMatcher();
  }
  
  @Override
  protected ViatraQueryMatcher<? extends IPatternMatch> instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(Object[] parameterValues) {
    return createMatch(parameterValues);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return createEmptyMatch();
  }
}
