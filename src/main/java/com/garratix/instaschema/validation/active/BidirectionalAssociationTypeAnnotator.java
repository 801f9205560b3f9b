/*
 * Builds a MagicDraw annotation for each association-type match and appends it to a set supplied
 * by the creating rule. Each match yields a severity level from the project, a plain message and a
 * constraint message that depends on the engine. It also yields a fix list computed from the
 * association and the two stereotypes the match names. The annotator has no state of its own
 * beyond the references given to its constructor, so one instance can consume any number of
 * matches into the same set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

class BidirectionalAssociationTypeAnnotator implements Consumer<BidirectionalAssociationTypeErrorMatch> {

	final Project project;
	final Constraint constraint;
	final ViatraQueryEngine engine;
	/**
	 * Receives one annotation per accepted match; the caller owns and reads it.
	 */
	final HashSet<Annotation> annotations;
	/**
	 * Used only for its validationHelper.
	 */
	final BidirectionalAssociationTypeError rule;
	
	BidirectionalAssociationTypeAnnotator(BidirectionalAssociationTypeError bidirectionalAssociationTypeError, Project project, Constraint constraint, ViatraQueryEngine engine,
			HashSet<Annotation> annotations) {
		this.rule = bidirectionalAssociationTypeError;
		this.project = project;
		this.constraint = constraint;
		this.engine = engine;
		this.annotations = annotations;
	}

	@Override
	public void accept(BidirectionalAssociationTypeErrorMatch match) {
		EnumerationLiteral severity = Annotation.getSeverityLevel(project,
                ValidationMessages.getSeverityName(match, constraint, project));
        String message = ValidationMessages.getMessage(match);
        String constraintMessage = ValidationMessages.getConstraintMessage(engine, match, constraint, project);
        Association element = match.getElement();
        // Unlike the multiplicity annotators, this fix lookup also needs the engine and works from
        // the pair of stereotypes instead of a role and bounds.
        List fixes = rule.validationHelper.getAssociationFixes(engine, match.getElement(), match.getFirstStereotype(), match.getSecondStereotype());
        
        Annotation annotation = new Annotation(severity, message, constraintMessage, element, fixes);
        annotations.add(annotation);
    }
}
