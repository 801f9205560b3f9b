/*
 * Stand-in for VIATRA's EMFScope: the model a query engine works on, given by a root notifier
 * (EObject, Resource or ResourceSet) and index options. The engine's model is every object of the
 * ResourceSet that holds the root, or the root's containment tree when there is no ResourceSet.
 */
package org.eclipse.viatra.query.runtime.emf;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.base.api.BaseIndexOptions;
import org.eclipse.viatra.query.runtime.base.api.NavigationHelper;

public class EMFScope {
	private final Notifier root;
	private final BaseIndexOptions options;

	public EMFScope(Notifier root, BaseIndexOptions options) {
		if (root == null) throw new IllegalArgumentException("EMFScope needs a root notifier");
		this.root = root;
		this.options = options == null ? new BaseIndexOptions() : options;
	}

	public Notifier getScopeRoot() {
		return root;
	}

	public BaseIndexOptions getOptions() {
		return options;
	}

	/** The model index of an engine made on an EMFScope. */
	public static NavigationHelper extractUnderlyingEMFIndex(ViatraQueryEngine engine) {
		return (NavigationHelper) engine;
	}
}
