/*
 * Builds a MagicDraw annotation for each match of the incorrect source multiplicity stereotype
 * pattern and adds it to a set owned by the caller. The query engine drives the processor through
 * process, which casts the match and delegates to addAnnotation. There, severity, message and
 * constraint message all come from ValidationMessages, and the match's class becomes the annotated
 * element. Because the set is passed in and only ever added to, the caller decides when it is
 * created, read and cleared.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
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

class SourceMultiplicityProcessor implements IMatchProcessor {
	
	final Project project;
	
	final Constraint constraint;
	
	final ViatraQueryEngine engine;
	
	final HashSet annotations;
	
	final SourceMultiplicity multiplicity;
	
	SourceMultiplicityProcessor(final SourceMultiplicity _multiplicity, final Project _project, final Constraint _constraint, final ViatraQueryEngine _engine, final HashSet set) {
		this.multiplicity = _multiplicity;
		this.project = _project;
		this.constraint = _constraint;
		this.engine = _engine;
		this.annotations = set;
	}
	
	public void addAnnotation(final IncorrectSourceMultiplicityStereotypeMatch match) {
		// Severity is resolved in two steps: ValidationMessages picks a severity name for the
		// match and constraint, and the project turns that name into its enumeration literal.
		EnumerationLiteral _severityLevel = Annotation.getSeverityLevel(this.project, ValidationMessages.getSeverityName(match, this.constraint, this.project));
		String _message = ValidationMessages.getMessage(match);
		String _constraintMessage = ValidationMessages.getConstraintMessage(this.engine, match, this.constraint, this.project);
		com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class _clazz = match.getClazz();
		// No quick fixes are offered for this violation, so the annotation receives an empty,
		// unmodifiable action list.
		NMAction[] _nMActionArray = new NMAction[0];
		List<NMAction> _unmodifiableList = Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList(_nMActionArray));
		Annotation annotation = new Annotation(_severityLevel, _message, _constraintMessage, _clazz, _unmodifiableList);
		this.annotations.add(annotation);
	}
	
	@Override
	public void process(final IPatternMatch anonymousInput0) {
		// Only IncorrectSourceMultiplicityStereotypeMatch instances may reach this processor; a
		// different match type fails the cast.
		this.addAnnotation(((IncorrectSourceMultiplicityStereotypeMatch) anonymousInput0));
	}
}
