// Stand-in for MagicDraw's SmartListenerConfig: takes which properties of an element (and, through
// nested configurations, of the elements it refers to) a validation rule wants to be re-run on.
// Keeps only the nested configurations (listenToNested gives the same one for a property again); nothing reads them.
package com.nomagic.uml2.ext.jmi.smartlistener;

import java.util.LinkedHashMap;
import java.util.Map;

public class SmartListenerConfig {

	private final Map<String, SmartListenerConfig> nested = new LinkedHashMap<>();

	public SmartListenerConfig listenTo(String property) {
		return this;
	}

	/** Listens to the property and, on the elements it holds, to what the given configuration lists. */
	public SmartListenerConfig listenTo(String property, SmartListenerConfig config) {
		nested.put(property, config);
		return this;
	}

	/** The configuration for the elements held by the property. */
	public SmartListenerConfig listenToNested(String property) {
		return nested.computeIfAbsent(property, p -> new SmartListenerConfig());
	}
}
