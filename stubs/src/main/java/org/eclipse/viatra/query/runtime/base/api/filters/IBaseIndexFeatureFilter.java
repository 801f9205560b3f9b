/*
 * Stand-in for VIATRA's IBaseIndexFeatureFilter: features the engine leaves out of its model index.
 * A filtered feature has no values for the queries, and the objects only contained through a
 * filtered containment feature are not part of the model the queries see.
 */
package org.eclipse.viatra.query.runtime.base.api.filters;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface IBaseIndexFeatureFilter {

	boolean isFiltered(EStructuralFeature feature);
}
