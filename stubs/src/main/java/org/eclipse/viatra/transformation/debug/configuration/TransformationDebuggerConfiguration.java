/*
 * Stand-in for VIATRA's TransformationDebuggerConfiguration: the adapters and listeners a
 * transformation debugger would attach to an AdaptableEVM. No debugger exists beside the
 * stand-in, so both lists are empty.
 */
package org.eclipse.viatra.transformation.debug.configuration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.viatra.transformation.evm.api.adapter.AbstractEVMListener;

public class TransformationDebuggerConfiguration {

	private final List<AbstractEVMListener> adapters = new ArrayList<>();
	private final List<AbstractEVMListener> listeners = new ArrayList<>();

	public TransformationDebuggerConfiguration() {
	}

	public List<AbstractEVMListener> getAdapters() {
		return adapters;
	}

	public List<AbstractEVMListener> getListeners() {
		return listeners;
	}
}
