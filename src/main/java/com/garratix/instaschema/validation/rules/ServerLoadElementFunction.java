/*
 * Serves as the element function of Server_Load_Warning, reporting each overload match against the
 * server class that the match holds.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class ServerLoadElementFunction implements Function {
  final ServerLoadWarningRuleProvider owner;

  ServerLoadElementFunction(final ServerLoadWarningRuleProvider owner) {
    this.owner = owner;
  }

  public Element elementOf(final CPSServerOverloadWarningMatch match) {
    return match.getServerClass();
  }

  @Override
  public Object apply(final Object match) {
    // A null match passes the cast and then throws NullPointerException in elementOf.
    return elementOf((CPSServerOverloadWarningMatch)match);
  }
}
