/*
 * Turns each match of the multiplicity-not-on-association pattern into a MagicDraw annotation and
 * collects it in a set the caller supplies. The query engine calls process once per match. process
 * casts the match and passes it to addAnnotation, which asks ValidationMessages for the severity
 * name, the message and the constraint message, then attaches the annotation to the match's
 * classifier. The project, constraint, engine and annotation set are fixed at construction and
 * shared with whoever created the processor, so annotations pile up across calls until that caller
 * reads the set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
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

class MultiplicityNotOnAssociationsProcessor implements IMatchProcessor {
	
	final Project project;
	final Constraint constraint;
	final ViatraQueryEngine engine;
	final HashSet annotations;
	final MultiplicityNotOnAssociations associations;
	
	MultiplicityNotOnAssociationsProcessor(MultiplicityNotOnAssociations _associations, Project _project, Constraint _constraint, ViatraQueryEngine _engine, HashSet set) {
		this.associations = _associations;
		this.project = _project;
		this.constraint = _constraint;
		this.engine = _engine;
		this.annotations = set;
	}
	
	public void addAnnotation(final MultiplicityNotOnAssociationMatch match) {
		// The severity level is looked up in the project by the name ValidationMessages derives
		// from this match and constraint, so severity follows that setting rather than being fixed
		// here.
		EnumerationLiteral _severityLevel = Annotation.getSeverityLevel(this.project, ValidationMessages.getSeverityName(match, this.constraint, this.project));
		String _message = ValidationMessages.getMessage(match);
		String _constraintMessage = ValidationMessages.getConstraintMessage(this.engine, match, this.constraint, this.project);
		com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class _classifier = match.getClassifier();
		// An empty action array gives an annotation with no quick-fix actions, wrapped in an
		// unmodifiable list.
		NMAction[] _nMActionArray = new NMAction[0];
		List<NMAction> _unmodifiableList = Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList(_nMActionArray));
		Annotation perceivedElement = new Annotation(_severityLevel, _message, _constraintMessage, _classifier, _unmodifiableList);
		this.annotations.add(perceivedElement);
	}
	
	@Override
	public void process(final IPatternMatch anonymousInput0) {
		// The cast assumes the engine only feeds matches of this pattern; any other match type
		// throws ClassCastException here.
		this.addAnnotation(((MultiplicityNotOnAssociationMatch) anonymousInput0));
	}
}
