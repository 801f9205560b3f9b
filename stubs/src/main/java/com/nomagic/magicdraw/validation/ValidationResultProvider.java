// Stand-in for MagicDraw's ValidationResultProvider: one per project; holds the project's active validation
// results (RuleViolationResults), their annotations and the annotation -> result map in private fields, which
// plug-ins reach reflectively, and tells the host's result views (listeners) when the results changed
// (fireActiveValidationResultChanged) and when the views should be brought up to date (update).
package com.nomagic.magicdraw.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;

public final class ValidationResultProvider {

	private static final Map<Project, ValidationResultProvider> INSTANCES = new WeakHashMap<>();

	private final List<RuleViolationResult> mActiveValidationResults = Collections.synchronizedList(new ArrayList<>());
	private final List<Annotation> mActiveValidationAnnotations = Collections.synchronizedList(new ArrayList<>());
	private final Map<Annotation, RuleViolationResult> mAnnotationToResultMap = Collections
			.synchronizedMap(new HashMap<>());
	private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

	private ValidationResultProvider() {
	}

	public static synchronized ValidationResultProvider getInstance(Project project) {
		return INSTANCES.computeIfAbsent(project, p -> new ValidationResultProvider());
	}

	private void fireActiveValidationResultChanged() {
		for (Runnable listener : listeners) {
			listener.run();
		}
	}

	public void update() {
		fireActiveValidationResultChanged();
	}

	/** Host side: a view told on each change. */
	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	/** Host side: a copy of the active results. */
	public List<RuleViolationResult> getActiveValidationResults() {
		synchronized (mActiveValidationResults) {
			return new ArrayList<>(mActiveValidationResults);
		}
	}

	/** Host side (validation run): replaces earlier results by new ones and tells the views. */
	public void replaceResults(List<RuleViolationResult> earlier, List<RuleViolationResult> results) {
		for (RuleViolationResult r : earlier) {
			mActiveValidationResults.remove(r);
			mActiveValidationAnnotations.remove(r.getAnnotation());
			mAnnotationToResultMap.remove(r.getAnnotation(), r);
		}
		for (RuleViolationResult r : results) {
			mActiveValidationResults.add(r);
			mActiveValidationAnnotations.add(r.getAnnotation());
			mAnnotationToResultMap.put(r.getAnnotation(), r);
		}
		fireActiveValidationResultChanged();
	}
}
