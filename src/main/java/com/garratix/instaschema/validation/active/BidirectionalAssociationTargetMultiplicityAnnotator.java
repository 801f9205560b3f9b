/*
 * Turns each target-multiplicity match from a query engine into a MagicDraw annotation on the
 * match's association and adds it to a set owned by the caller. Severity comes from the project's
 * severity levels, using a name that ValidationMessages picks for the match and constraint. Both
 * message texts also come from ValidationMessages, and the fixes come from the rule's validation
 * helper. Besides the Consumer callback there is no other entry point, so the annotator does its
 * work only when a matcher hands it matches.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

class BidirectionalAssociationTargetMultiplicityAnnotator implements Consumer<BidirectionalTargetMultiplicityMatch> {

	final Project project;
	final Constraint constraint;
	final ViatraQueryEngine engine;
	/**
	 * Shared with the creating rule; each accept call adds one annotation here and never removes
	 * any.
	 */
	final HashSet<Annotation> annotations;
	/**
	 * Source of the validationHelper used for the fix list.
	 */
	final BidirectionalAsssociationTargetMultiplicityError rule;
	
	BidirectionalAssociationTargetMultiplicityAnnotator(BidirectionalAsssociationTargetMultiplicityError bidirectionalAssociationTypeError, Project project, Constraint constraint, ViatraQueryEngine engine,
			HashSet<Annotation> annotations) {
		this.rule = bidirectionalAssociationTypeError;
		this.project = project;
		this.constraint = constraint;
		this.engine = engine;
		this.annotations = annotations;
	}

	@Override
	public void accept(BidirectionalTargetMultiplicityMatch match) {
		EnumerationLiteral severity = Annotation.getSeverityLevel(project,
                ValidationMessages.getSeverityName(match, constraint, project));
        String message = ValidationMessages.getMessage(match);
        String constraintMessage = ValidationMessages.getConstraintMessage(engine, match, constraint, project);
        Association element = match.getElem();
		// The target role is passed here, where the owner-side annotator passes the owner role;
		// the bounds are the ones the match expects.
		ArrayList fixes = rule.validationHelper.getMultiplicityFixes(match.getElem(), match.getTargetRole(), match.getExpectedLower(), match.getExpectedUpper());
        Annotation annotation = new Annotation(severity, message, constraintMessage, element, fixes);
        annotations.add(annotation);
    }
}
