/*
 * Stand-in for VIATRA's IQueryBackendFactory: names a query evaluation back end in evaluation hints.
 * The stand-in has a single search-based back end, so nothing implements it.
 */
package org.eclipse.viatra.query.runtime.matchers.backend;

public interface IQueryBackendFactory {
}
