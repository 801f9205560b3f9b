/*
 * Stand-in for VIATRA's AbstractEVMListener: told by an execution schema when a round of
 * firings begins and ends (the transaction name is the schema's name). Both do nothing here;
 * subclasses override what they need.
 */
package org.eclipse.viatra.transformation.evm.api.adapter;

public abstract class AbstractEVMListener {

	public void beginTransaction(String transaction) {
	}

	public void endTransaction(String transaction) {
	}
}
