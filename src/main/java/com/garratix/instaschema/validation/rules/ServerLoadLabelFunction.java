/*
 * Fills the message slot of Server_Load_Warning with a severity name. It finds the match's
 * constraint through the manager's query engine, then asks ValidationMessages.getSeverityName
 * using the match, the constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class ServerLoadLabelFunction implements Function {
  final ServerLoadWarningRuleProvider owner;

  ServerLoadLabelFunction(final ServerLoadWarningRuleProvider owner) {
    this.owner = owner;
  }

  public String describe(final CPSServerOverloadWarningMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    // The cast throws ClassCastException for anything but a CPSServerOverloadWarningMatch.
    return describe((CPSServerOverloadWarningMatch)match);
  }
}
