/*
 * Stand-in for VIATRA's BaseIndexOptions: settings of the engine's model index. The stand-in uses
 * the feature filter; strict notification mode is accepted and has no effect.
 */
package org.eclipse.viatra.query.runtime.base.api;

import org.eclipse.viatra.query.runtime.base.api.filters.IBaseIndexFeatureFilter;

public class BaseIndexOptions {
	private IBaseIndexFeatureFilter featureFilter;

	public BaseIndexOptions() {
	}

	public BaseIndexOptions withFeatureFilterConfiguration(IBaseIndexFeatureFilter filter) {
		BaseIndexOptions copy = new BaseIndexOptions();
		copy.featureFilter = filter;
		return copy;
	}

	public BaseIndexOptions withStrictNotificationMode(boolean strict) {
		// The strict flag is ignored here; VIATRA's options record it in the copy.
		return withFeatureFilterConfiguration(featureFilter);
	}

	/** The feature filter, or null. */
	public IBaseIndexFeatureFilter getFeatureFilterConfiguration() {
		return featureFilter;
	}
}
