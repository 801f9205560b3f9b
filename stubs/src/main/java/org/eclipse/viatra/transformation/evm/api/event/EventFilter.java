/*
 * Stand-in for VIATRA's EventFilter: decides which precondition matches a rule reacts to.
 */
package org.eclipse.viatra.transformation.evm.api.event;

public interface EventFilter<Match> {

	boolean isProcessable(Match match);
}
