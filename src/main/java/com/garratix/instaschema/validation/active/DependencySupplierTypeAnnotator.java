/*
 * Annotates dependencies reported by a target-type match, adding one MagicDraw annotation per
 * match to a set the creating rule supplies. Each annotation bundles a severity level found in the
 * project, the plain and constraint messages from ValidationMessages, and supplier fixes. Those
 * fixes come from the rule's validation helper, given the engine, the dependency and the match's
 * target type. The annotator only reads its constructor arguments and adds to the set, so results
 * build up there across all matches a matcher feeds it.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

class DependencySupplierTypeAnnotator implements Consumer<DependencyTargetTypeMatch> {

	final Project project;
	final Constraint constraint;
	final ViatraQueryEngine engine;
	/**
	 * Filled in by accept; the caller that created this annotator reads it afterwards.
	 */
	final HashSet<Annotation> annotations;
	/**
	 * Holds the validationHelper used to build supplier fixes.
	 */
	final DependencySupplierTypeErrorValidationRule rule;
	
	DependencySupplierTypeAnnotator(DependencySupplierTypeErrorValidationRule dependencySupplierTypeErrorValidationRule, Project project, Constraint constraint, ViatraQueryEngine engine,
			HashSet<Annotation> annotations) {
		this.rule = dependencySupplierTypeErrorValidationRule;
		this.project = project;
		this.constraint = constraint;
		this.engine = engine;
		this.annotations = annotations;
	}

	@Override
	public void accept(DependencyTargetTypeMatch match) {
        EnumerationLiteral severity = Annotation.getSeverityLevel(project,
                ValidationMessages.getSeverityName(match, constraint, project));
        String message = ValidationMessages.getMessage(match);
        String constraintMessage = ValidationMessages.getConstraintMessage(engine, match, constraint, project);
        Dependency element = match.getDependency();
		// The dependency is read from the match through getDependency here, and it is both the
		// annotated element and the input to the fix lookup.
		List fixes = rule.validationHelper.getSupplierFixes(engine, match.getDependency(), match.getTargetType());
        Annotation annotation = new Annotation(severity, message, constraintMessage, element, fixes);
        annotations.add(annotation);
    }
}
