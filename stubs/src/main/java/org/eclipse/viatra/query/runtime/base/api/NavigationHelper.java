/*
 * Stand-in for VIATRA's NavigationHelper (the engine's EMF model index), of which the project only
 * uses coalesceTraversals: model changes made while the callable runs are evaluated once, after it
 * returns, instead of after each change.
 */
package org.eclipse.viatra.query.runtime.base.api;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

public interface NavigationHelper {

	<V> V coalesceTraversals(Callable<V> callable) throws InvocationTargetException;
}
