// Stand-in for MagicDraw's RuleViolationResult: an annotation together with the rule (constraint) it violates.
package com.nomagic.magicdraw.validation;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

public class RuleViolationResult {

	private final Annotation annotation;
	private final Constraint rule;

	public RuleViolationResult(Annotation annotation, Constraint rule) {
		this.annotation = annotation;
		this.rule = rule;
	}

	public Annotation getAnnotation() {
		return annotation;
	}

	public Constraint getRule() {
		return rule;
	}

	@Override
	public String toString() {
		return annotation + (rule == null ? "" : " [" + rule.getName() + "]");
	}
}
