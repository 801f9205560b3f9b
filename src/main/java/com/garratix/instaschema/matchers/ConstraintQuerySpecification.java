package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ValidationRuleMatch;
import com.garratix.instaschema.matches.ValidationRuleMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ValidationRuleMatcher in a type-safe way.

 * 
 * @see ValidationRuleMatcher
 * @see ValidationRuleMatch
 * 
 */
@SuppressWarnings("all")
public final class ConstraintQuerySpecification extends BaseGeneratedEMFQuerySpecification<ValidationRuleMatcher> {
  ConstraintQuerySpecification() {
    // This wraps ValidationRuleConstraintQuery.instance. getInstance returns the
    // ValidationRuleQueryInitializer instance instead of calling this constructor.
    super(ValidationRuleConstraintQuery.instance);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static ConstraintQuerySpecification getInstance() {
    try {
    	return ValidationRuleQueryInitializer.queryInstance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected ValidationRuleMatcher instantiate(final ViatraQueryEngine engine) {
    return ValidationRuleMatcher.on(engine);
  }
  
  @Override
  public ValidationRuleMatcher instantiate() {
    return ValidationRuleMatcher.create();
  }
  
  @Override
  public ValidationRuleMatch newEmptyMatch() {
    // The empty match is mutable, whereas newMatch below builds an immutable one.
    return ValidationRuleMatch.emptyMutableMatch();
  }
  
  @Override
  public ValidationRuleMatch newMatch(final Object... parameters) {
    // The casts are by position, a Constraint then a String. A wrong type throws
    // ClassCastException, and fewer than two values throws ArrayIndexOutOfBoundsException.
    return ValidationRuleMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint) parameters[0], (String) parameters[1]);
  }
}
