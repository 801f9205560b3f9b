/*
 * Stand-in for VIATRA's ViatraQueryLoggingUtil: log4j loggers for the query runtime (one default
 * logger, and one per class under it).
 */
package org.eclipse.viatra.query.runtime.util;

import org.apache.log4j.Logger;

public class ViatraQueryLoggingUtil {
	private static final String DEFAULT_LOGGER_NAME = "org.eclipse.viatra.query";

	private ViatraQueryLoggingUtil() {
	}

	public static Logger getDefaultLogger() {
		return Logger.getLogger(DEFAULT_LOGGER_NAME);
	}

	public static Logger getLogger(Class<?> clazz) {
		return Logger.getLogger(DEFAULT_LOGGER_NAME + "." + clazz.getName());
	}
}
