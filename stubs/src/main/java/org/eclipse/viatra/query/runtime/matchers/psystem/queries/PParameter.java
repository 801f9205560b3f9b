/*
 * Stand-in for VIATRA's PParameter: a pattern parameter (its name and Java type name; the declared
 * type key and direction are taken but not needed by the stand-in's search).
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class PParameter {
	private final String name;
	private final String typeName;

	/**
	 * Ignores type key and direction; VIATRA keeps them.
	 */
	public PParameter(String name, String typeName, IInputKey declaredUnaryType, PParameterDirection direction) {
		this.name = name;
		this.typeName = typeName;
	}

	public PParameter(String name) {
		this(name, Object.class.getName(), null, PParameterDirection.INOUT);
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name + " : " + typeName;
	}
}
