/*
 * Connects the internal target multiplicity query to its typed matcher and match classes. One
 * shared instance is handed out through a holder class, whose loading creates and initializes it.
 * Matchers and matches are then built on request.
 */
package com.garratix.instaschema.matchers;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

import com.garratix.instaschema.matches.TargetMultiplicityMatcher;
import com.garratix.instaschema.matches.TargetMultiplicityMatch;

/**
* A pattern specification tailored for the com.garratix.instaschema.queries.getSchemaCustomizationTargetMultiplicityData pattern.
* 
* 
*/
@SuppressWarnings("all")
public final class TargetMultiplicitySpecification extends BaseGeneratedEMFQuerySpecification<TargetMultiplicityMatcher> {
  /**
   * Package-private so that the holder creates it; it wraps the single TargetMultiplicityQuery.
   */
  TargetMultiplicitySpecification() {
    super(TargetMultiplicityQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static TargetMultiplicitySpecification getInstance() {
    try{
    	// Reading the holder field triggers the holder's class initialization on first use, which
    	// both creates and initializes the specification.
    	return TargetMultiplicitySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// Reached when holder initialization threw; the base class converts the error before it is
    	// rethrown.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected TargetMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return TargetMultiplicityMatcher.getMatcher(engine);
  }
  
  @Override
  public TargetMultiplicityMatcher instantiate() {
    return TargetMultiplicityMatcher.newMatcher();
  }
  
  @Override
  public TargetMultiplicityMatch newEmptyMatch() {
    return TargetMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public TargetMultiplicityMatch newMatch(final Object... parameters) {
    // Reads the array by position: index 0 is the instance, 1 the lower and 2 the upper literal. A
    // shorter array throws ArrayIndexOutOfBoundsException, and a value of another type throws
    // ClassCastException.
    return TargetMultiplicityMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2]);
  }
}
