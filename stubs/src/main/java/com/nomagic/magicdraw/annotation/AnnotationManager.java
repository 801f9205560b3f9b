// Stand-in for MagicDraw's AnnotationManager: the annotations shown on model elements (all projects); plug-ins
// and the host's validation run add and remove them.
package com.nomagic.magicdraw.annotation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnnotationManager {

	private static final AnnotationManager INSTANCE = new AnnotationManager();

	private final List<Annotation> annotations = new CopyOnWriteArrayList<>();

	public static AnnotationManager getInstance() {
		return INSTANCE;
	}

	public void add(Annotation annotation) {
		if (!annotations.contains(annotation)) {
			annotations.add(annotation);
		}
	}

	public void remove(Annotation annotation) {
		annotations.remove(annotation);
	}
}
