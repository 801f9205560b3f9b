/*
 * Converts matches of the stereotype name pattern into MagicDraw annotations and stores them in a
 * set handed over by the caller. For each match the query engine calls process, which casts it and
 * calls addAnnotation. That method gathers the severity level, message and constraint message
 * through ValidationMessages and targets the annotation at the match's element class. The
 * processor holds no state of its own beyond the constructor arguments, so its results exist only
 * in the shared set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

class TargetMultiplicityProcessor implements IMatchProcessor {
	
	final Project project;
	
	final Constraint constraint;
	
	final ViatraQueryEngine engine;
	
	final HashSet annotations;
	
	final TargetMultiplicity multiplicity;
	
	TargetMultiplicityProcessor(final TargetMultiplicity _multiplicity, final Project _project, final Constraint _constraint, final ViatraQueryEngine _engine, final HashSet set) {
		this.multiplicity = _multiplicity;
		this.project = _project;
		this.constraint = _constraint;
		this.engine = _engine;
		this.annotations = set;
	}
	
	public void addAnnotation(final StereotypeNameMatch match) {
		// The severity name returned for the match is mapped to the project's severity enumeration
		// literal before the annotation is built.
		EnumerationLiteral _severityLevel = Annotation.getSeverityLevel(this.project, ValidationMessages.getSeverityName(match, this.constraint, this.project));
		String _message = ValidationMessages.getMessage(match);
		String _constraintMessage = ValidationMessages.getConstraintMessage(this.engine, match, this.constraint, this.project);
		// The element class from the match is the model element the annotation is shown on.
		com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class _elementClass = match.getElementClass();
		NMAction[] _nMActionArray = new NMAction[0];
		// The action list is empty and unmodifiable, so this annotation carries no quick fixes.
		List<NMAction> _unmodifiableList = Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList(_nMActionArray));
		Annotation annotation = new Annotation(_severityLevel, _message, _constraintMessage, _elementClass, _unmodifiableList);
		this.annotations.add(annotation);
	}
	
	@Override
	public void process(final IPatternMatch anonymousInput0) {
		// The argument must be a StereotypeNameMatch, or the cast throws ClassCastException.
		this.addAnnotation(((StereotypeNameMatch) anonymousInput0));
	}
}
