// Stand-in for MagicDraw's AnnotationManager: the annotations shown on model elements (all projects); the host's
// views read them per element.
package com.nomagic.magicdraw.annotation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.nomagic.magicdraw.uml.BaseElement;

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

	/** Host side: the annotations on the element. */
	public List<Annotation> getAnnotations(BaseElement target) {
		List<Annotation> result = new ArrayList<>();
		for (Annotation a : annotations) {
			if (a.getTarget() == target) {
				result.add(a);
			}
		}
		return result;
	}
}
