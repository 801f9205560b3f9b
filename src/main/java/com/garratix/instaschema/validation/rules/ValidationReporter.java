/*
 * Declares the callbacks for attaching validation annotations to model elements and removing them
 * again. Each annotation is keyed by the element and the pattern match that produced it.
 */
package com.garratix.instaschema.validation.rules;

import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public interface ValidationReporter {
	/**
	 * Along with the match and element, each call carries a key, message, id and constraint; the
	 * varargs actions may be empty.
	 */
	void addAnnotation(final IPatternMatch match, final Element element, final String key,
			final String message, final String id, final Constraint constraint,
			final MDAction... actions);

	/**
	 * The parameters come in element-then-match order, the reverse of addAnnotation.
	 */
	void removeAnnotation(final Element element, final IPatternMatch match);
}
