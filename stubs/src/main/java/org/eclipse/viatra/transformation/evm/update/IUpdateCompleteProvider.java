/*
 * Stand-in for VIATRA's IUpdateCompleteProvider: tells its listeners each time the model
 * source (the query engine) has finished processing a change.
 */
package org.eclipse.viatra.transformation.evm.update;

public interface IUpdateCompleteProvider {

	void addUpdateCompleteListener(Runnable listener);

	void removeUpdateCompleteListener(Runnable listener);
}
