package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatcher;
import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * Pattern-specific query specification that can instantiate CPSServerOverloadWarningMatcher in a type-safe way.
* @see CPSServerOverloadWarningMatcher
* @see CPSServerOverloadWarningMatch
 *
 */
@SuppressWarnings("all")
public final class CPSServerOverloadWarningQuerySpecification extends BaseGeneratedEMFQuerySpecification<CPSServerOverloadWarningMatcher> {
  CPSServerOverloadWarningQuerySpecification() {
    super(CPSServerOverloadWarningQuery.INSTANCE);
  }
  
  /**
   * Returns the holder's single instance. If the holder's static initialization failed, the
   * resulting ExceptionInInitializerError is converted by processInitializerError and rethrown.
   */
  public static CPSServerOverloadWarningQuerySpecification getInstance() {
    try{
      return CPSServerOverloadWarningSpecHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  protected CPSServerOverloadWarningMatcher instantiate(final ViatraQueryEngine engine) {
    // Returns a matcher bound to the given engine.
    return CPSServerOverloadWarningMatcher.on(engine);
  }
  
  @Override
  public CPSServerOverloadWarningMatcher instantiate() {
    // Returns a matcher not yet attached to any engine.
    return CPSServerOverloadWarningMatcher.create();
  }
  
  @Override
  public CPSServerOverloadWarningMatch newEmptyMatch() {
    return CPSServerOverloadWarningMatch.createEmpty();
  }
  
  @Override
  public CPSServerOverloadWarningMatch newMatch(final Object... parameters) {
    // Parameters must come in order server, loadvalue, average. A wrong type in any slot fails
    // with ClassCastException.
    return CPSServerOverloadWarningMatch.newImmutable((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (java.lang.Integer) parameters[1], (java.lang.Double) parameters[2]);
  }
  
  /**
   * Average load per server: the summed load divided by the number of servers.
   */
  static double averageLoad(final Integer serverCount, final Integer sumLoad) {
    // The sum is widened to double, so the division keeps its fraction: sum 7 over 2 servers gives
    // 3.5. The query body only reaches this after a positive call has matched, so the count is at
    // least one.
    return sumLoad.doubleValue() / serverCount.intValue();
  }
  
  /**
   * A server counts as overloaded when its load exceeds one and a half times the average.
   */
  static boolean isOverloaded(final Double average, final Integer loadvalue) {
    // The comparison is strict: with average 30 the threshold is 45, so a load of 60 matches and a
    // load of exactly 45 does not.
    return loadvalue.intValue() > average * 1.5;
  }
}
