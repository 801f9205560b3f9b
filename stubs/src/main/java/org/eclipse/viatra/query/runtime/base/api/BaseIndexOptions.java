/*
 * Stand-in for VIATRA's BaseIndexOptions: settings of the engine's model index. The stand-in uses
 * the feature filter; strict notification mode is kept but has no effect.
 */
package org.eclipse.viatra.query.runtime.base.api;

import org.eclipse.viatra.query.runtime.base.api.filters.IBaseIndexFeatureFilter;

public class BaseIndexOptions {
	private IBaseIndexFeatureFilter featureFilter;
	private boolean strictNotificationMode = true;

	public BaseIndexOptions() {
	}

	private BaseIndexOptions(IBaseIndexFeatureFilter featureFilter, boolean strictNotificationMode) {
		this.featureFilter = featureFilter;
		this.strictNotificationMode = strictNotificationMode;
	}

	public BaseIndexOptions withFeatureFilterConfiguration(IBaseIndexFeatureFilter filter) {
		return new BaseIndexOptions(filter, strictNotificationMode);
	}

	public BaseIndexOptions withStrictNotificationMode(boolean strict) {
		return new BaseIndexOptions(featureFilter, strict);
	}

	/** The feature filter, or null. */
	public IBaseIndexFeatureFilter getFeatureFilterConfiguration() {
		return featureFilter;
	}

	public boolean isStrictNotificationMode() {
		return strictNotificationMode;
	}
}
