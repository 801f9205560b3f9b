// Stand-in for MagicDraw's ActiveValidationManager: one per project; keeps its listeners and tells them when a
// validation run renews the project's active validation results and when the rebuilt results are in.
package com.nomagic.magicdraw.validation;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.nomagic.magicdraw.core.Project;

public class ActiveValidationManager {

	private static final Map<Project, ActiveValidationManager> INSTANCES = new WeakHashMap<>();

	private final List<ActiveValidationManagerListener> listeners = new CopyOnWriteArrayList<>();

	private ActiveValidationManager() {
	}

	public static synchronized ActiveValidationManager getInstance(Project project) {
		return INSTANCES.computeIfAbsent(project, p -> new ActiveValidationManager());
	}

	public void addActiveValidationManagerListener(ActiveValidationManagerListener listener) {
		listeners.add(listener);
	}

	/** Host side: the results are being renewed. */
	public void fireRenewed() {
		for (ActiveValidationManagerListener listener : listeners) {
			listener.renewed();
		}
	}

	/** Host side: the results were rebuilt. */
	public void fireValidationResultsChanged() {
		ActiveValidationManagerEvent event = new ActiveValidationManagerEvent();
		for (ActiveValidationManagerListener listener : listeners) {
			listener.validationResultsChanged(event);
		}
	}
}
