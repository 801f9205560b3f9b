/*
 * Stand-in for VIATRA's PVariable: a named variable of one pattern body. Created by
 * PBody.getOrCreateVariableByName.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

public class PVariable {
	private final String name;

	PVariable(PBody body, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
