/*
 * Resolves the constraint for a MistypedTargetStereotypeMatch with findValidationRule and the
 * manager's query engine, reached through MistypedTargetStereotypeRuleFactory's ruleSet. The
 * factory registers this as the constraint function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class MistypedTargetConstraintGetter
		implements Function {
	final MistypedTargetStereotypeRuleFactory factory;

	MistypedTargetConstraintGetter(MistypedTargetStereotypeRuleFactory factory) {
		this.factory = factory;
	}

	public Constraint getConstraint(MistypedTargetStereotypeMatch it) {
		return ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any argument that is not a MistypedTargetStereotypeMatch fails this cast.
		return getConstraint((MistypedTargetStereotypeMatch) _transTarget);
	}
}
