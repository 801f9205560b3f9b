/*
 * Stand-in for VIATRA's AdaptableEVMFactory: the singleton that makes AdaptableEVM instances.
 */
package org.eclipse.viatra.transformation.evm.api.adapter;

public class AdaptableEVMFactory {

	private static final AdaptableEVMFactory INSTANCE = new AdaptableEVMFactory();

	private AdaptableEVMFactory() {
	}

	public static AdaptableEVMFactory getInstance() {
		return INSTANCE;
	}

	public AdaptableEVM createAdaptableEVM() {
		return new AdaptableEVM();
	}
}
