/*
 * Four editing states, which the MBean's getStatus returns to report progress.
 */
package com.garratix.vqleditor.application;

public enum EditingStatus {
	WAITING, EDITING, CANCELLED, FINISHED
}
