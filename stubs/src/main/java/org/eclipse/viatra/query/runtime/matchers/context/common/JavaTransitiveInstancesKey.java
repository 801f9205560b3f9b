/*
 * Stand-in for VIATRA's JavaTransitiveInstancesKey: the values that are instances of a Java class
 * (subclasses included; primitive classes count as their wrappers). It only checks bound values.
 */
package org.eclipse.viatra.query.runtime.matchers.context.common;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class JavaTransitiveInstancesKey implements IInputKey {
	private final Class<?> instanceClass;

	public JavaTransitiveInstancesKey(Class<?> instanceClass) {
		this.instanceClass = instanceClass;
	}

	/** Whether the value is an instance of the class. */
	public boolean isInstance(Object value) {
		return value != null && wrapper(instanceClass).isInstance(value);
	}

	/** The wrapper class of a primitive class, else the class itself. */
	public static Class<?> wrapper(Class<?> c) {
		if (!c.isPrimitive()) return c;
		if (c == int.class) return Integer.class;
		if (c == boolean.class) return Boolean.class;
		if (c == double.class) return Double.class;
		if (c == long.class) return Long.class;
		if (c == float.class) return Float.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		if (c == char.class) return Character.class;
		return Void.class;
	}

	@Override
	public String toString() {
		return "java " + instanceClass.getName();
	}
}
