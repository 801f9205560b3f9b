/*
 * Serves as the constraint function of the Server_Load_Warning rule. It resolves the validation
 * constraint for a server-overload warning match through the provider's query engine, and apply
 * exposes it to the builder untyped.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class ServerLoadConstraintFunction implements Function {
  final ServerLoadWarningRuleProvider owner;

  ServerLoadConstraintFunction(final ServerLoadWarningRuleProvider owner) {
    this.owner = owner;
  }

  public Constraint createConstraint(final CPSServerOverloadWarningMatch match) {
    return ValidationMessages.
      findValidationRule(match, this.owner.context.queryEngine);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for anything other than a CPSServerOverloadWarningMatch.
    return createConstraint((CPSServerOverloadWarningMatch)match);
  }
}
