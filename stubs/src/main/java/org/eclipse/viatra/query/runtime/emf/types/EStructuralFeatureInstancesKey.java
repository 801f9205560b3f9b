/*
 * Stand-in for VIATRA's EStructuralFeatureInstancesKey: the (source object, value) pairs of an EMF
 * attribute or reference, one pair per value of a many-valued feature.
 */
package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class EStructuralFeatureInstancesKey implements IInputKey {
	private final EStructuralFeature feature;

	public EStructuralFeatureInstancesKey(EStructuralFeature feature) {
		this.feature = feature;
	}

	public EStructuralFeature getEmfKey() {
		return feature;
	}

	@Override
	public String toString() {
		return "feature " + (feature == null ? null : feature.getName());
	}
}
