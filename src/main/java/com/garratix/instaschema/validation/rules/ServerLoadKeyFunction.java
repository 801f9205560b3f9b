/*
 * Fills the name slot of Server_Load_Warning with ValidationMessages.getMessage for the overload
 * match. Only the match is read.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class ServerLoadKeyFunction implements Function {
  final ServerLoadWarningRuleProvider owner;

  ServerLoadKeyFunction(final ServerLoadWarningRuleProvider owner) {
    this.owner = owner;
  }

  public String keyOf(final CPSServerOverloadWarningMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException if the rule passes a different match type.
    return keyOf((CPSServerOverloadWarningMatch)match);
  }
}
