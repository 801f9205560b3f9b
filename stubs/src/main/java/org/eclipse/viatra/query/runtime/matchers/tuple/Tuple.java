/*
 * Stand-in for VIATRA's Tuple: a fixed sequence of values (or of pattern variables, when a pattern
 * body is built).
 */
package org.eclipse.viatra.query.runtime.matchers.tuple;

import java.util.Arrays;

public abstract class Tuple {

	public abstract int getSize();

	public abstract Object get(int index);

	public Object[] getElements() {
		Object[] result = new Object[getSize()];
		for (int i = 0; i < result.length; i++) {
			result[i] = get(i);
		}
		return result;
	}

	@Override
	public String toString() {
		return Arrays.toString(getElements());
	}
}
