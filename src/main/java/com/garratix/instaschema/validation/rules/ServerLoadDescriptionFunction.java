/*
 * Serves as the description function of Server_Load_Warning. It finds the match's constraint, then
 * lets ValidationMessages.getConstraintMessage compose the text from the engine, the match, the
 * constraint and the manager's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class ServerLoadDescriptionFunction implements Function {
  final ServerLoadWarningRuleProvider owner;

  ServerLoadDescriptionFunction(final ServerLoadWarningRuleProvider owner) {
    this.owner = owner;
  }

  public String describeDetail(final CPSServerOverloadWarningMatch match) {
    // The constraint search here runs independently of ServerLoadConstraintFunction and repeats on
    // each call.
    return ValidationMessages.
      getConstraintMessage(
        this.owner.context.queryEngine, match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    return describeDetail((CPSServerOverloadWarningMatch)match);
  }
}
