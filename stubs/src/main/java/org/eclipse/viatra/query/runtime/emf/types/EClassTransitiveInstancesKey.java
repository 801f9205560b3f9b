/*
 * Stand-in for VIATRA's EClassTransitiveInstancesKey: the model objects whose class is the given
 * EClass or one of its subclasses.
 */
package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class EClassTransitiveInstancesKey implements IInputKey {
	private final EClass eClass;

	public EClassTransitiveInstancesKey(EClass eClass) {
		this.eClass = eClass;
	}

	public EClass getEmfKey() {
		return eClass;
	}

	@Override
	public String toString() {
		return "instances of " + (eClass == null ? null : eClass.getName());
	}
}
