/*
 * Stand-in for VIATRA's FlatTuple: a tuple backed by an array (a copy of the given elements).
 */
package org.eclipse.viatra.query.runtime.matchers.tuple;

public class FlatTuple extends Tuple {
	private final Object[] elements;

	public FlatTuple(Object... elements) {
		this.elements = elements.clone();
	}

	@Override
	public int getSize() {
		return elements.length;
	}

	@Override
	public Object get(int index) {
		return elements[index];
	}

	@Override
	public Object[] getElements() {
		return elements.clone();
	}
}
