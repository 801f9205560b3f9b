/*
 * Turns each owner-multiplicity match from a query engine into a MagicDraw annotation and stores
 * it in a set handed in at construction. For every match, accept resolves a severity level through
 * the project and builds the plain and constraint messages. It then asks the rule's validation
 * helper for multiplicity fixes and attaches the result to the match's association. Project,
 * constraint, engine and set all come from the creating rule, and this class changes none of them
 * except by adding to the set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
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

class BidirectionalAssociationOwnerMultiplicityAnnotator implements Consumer<BidirectionalOwnerMultiplicityMatch> {

	final Project project;
	final Constraint constraint;
	final ViatraQueryEngine engine;
	/**
	 * Caller-owned result set: accept only adds to it, so the caller reads the gathered
	 * annotations once the matches have been visited.
	 */
	final HashSet<Annotation> annotations;
	/**
	 * Kept only to reach its validationHelper when fixes are built.
	 */
	final BidirectionalAsssociationOwnerMultiplicityError rule;
	
	BidirectionalAssociationOwnerMultiplicityAnnotator(BidirectionalAsssociationOwnerMultiplicityError bidirectionalAssociationTypeError, Project project, Constraint constraint, ViatraQueryEngine engine,
			HashSet<Annotation> annotations) {
		this.rule = bidirectionalAssociationTypeError;
		this.project = project;
		this.constraint = constraint;
		this.engine = engine;
		this.annotations = annotations;
	}

	@Override
	public void accept(BidirectionalOwnerMultiplicityMatch match) {
		EnumerationLiteral severity = Annotation.getSeverityLevel(project,
                ValidationMessages.getSeverityName(match, constraint, project));
        String message = ValidationMessages.getMessage(match);
        String constraintMessage = ValidationMessages.getConstraintMessage(engine, match, constraint, project);
        Association element = match.getElem();
		// Fixes are derived from the owner role together with the expected lower and upper bounds
		// that the match carries.
		ArrayList fixes = rule.validationHelper.getMultiplicityFixes(match.getElem(), match.getOwnerRole(), match.getExpectedLower(), match.getExpectedUpper());
        Annotation annotation = new Annotation(severity, message, constraintMessage, element, fixes);
        annotations.add(annotation);
    }
}
