package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ValidationRuleMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.getValidationRuleConstraint pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class ValidationRuleConstraintMatchProcessor implements IMatchProcessor<ValidationRuleMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pRule the value of pattern parameter rule in the currently processed match
   * @param pClassname the value of pattern parameter classname in the currently processed match
   * 
   */
  public abstract void process(final Constraint pRule, final String pClassname);
  
  @Override
  public void process(final ValidationRuleMatch match) {
    process(match.getConstraint(), match.getClassName());
  }
}
