/*
 * Stand-in for VIATRA's EDataTypeInSlotsKey: the values of the given EDataType that are held by
 * attributes of model objects.
 */
package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class EDataTypeInSlotsKey implements IInputKey {
	private final EDataType dataType;

	public EDataTypeInSlotsKey(EDataType dataType) {
		this.dataType = dataType;
	}

	public EDataType getEmfKey() {
		return dataType;
	}

	@Override
	public String toString() {
		return "values of " + (dataType == null ? null : dataType.getName());
	}
}
