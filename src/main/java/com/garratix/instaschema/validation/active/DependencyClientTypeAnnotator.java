/*
 * Annotates dependencies reported by a source-type match: for each match it builds one MagicDraw
 * annotation and adds it to a set owned by the creating rule. Severity is looked up in the project
 * by a name that ValidationMessages chooses. The messages come from ValidationMessages as well,
 * and the fixes come from the rule's validation helper using the engine, the dependency and the
 * type the match expects. Nothing is cached between calls, so each accept works only from its
 * match and the constructor arguments.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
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

class DependencyClientTypeAnnotator implements Consumer<DependencySourceTypeErrorMatch> {

	final Project project;
	final Constraint constraint;
	final ViatraQueryEngine engine;
	/**
	 * Collected results for the caller; accept appends one annotation per match.
	 */
	final HashSet<Annotation> annotations;
	/**
	 * Provides the validationHelper that computes client fixes.
	 */
	final DependencyClientTypeErrorValidationRule rule;
	
	DependencyClientTypeAnnotator(DependencyClientTypeErrorValidationRule dependencyClientTypeErrorValidationRule, Project project, Constraint constraint, ViatraQueryEngine engine,
			HashSet<Annotation> annotations) {
		this.rule = dependencyClientTypeErrorValidationRule;
		this.project = project;
		this.constraint = constraint;
		this.engine = engine;
		this.annotations = annotations;
	}

	@Override
	public void accept(DependencySourceTypeErrorMatch match) {
        EnumerationLiteral severity = Annotation.getSeverityLevel(project,
                ValidationMessages.getSeverityName(match, constraint, project));
        String message = ValidationMessages.getMessage(match);
        String constraintMessage = ValidationMessages.getConstraintMessage(engine, match, constraint, project);
        Dependency element = match.getElement();
		// Client fixes take the engine, the dependency and the match's expected type; the
		// annotation is then placed on that same dependency.
		List fixes = rule.validationHelper.getClientFixes(engine, match.getElement(), match.getExpectedType());
        Annotation annotation = new Annotation(severity, message, constraintMessage, element, fixes);
        annotations.add(annotation);
    }
}
