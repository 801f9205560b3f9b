/*
 * Turns each missing-owned-type match into an annotation placed on the match's first class. The
 * class implements the engine's match processor interface rather than Consumer. Its process method
 * receives a generic pattern match and casts it to the specific type before annotating. Each
 * annotation combines a severity, a summary and a description derived from the match and the
 * constraint, with an empty, unmodifiable action list. Output goes only into the caller's shared
 * set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
class MissingSuggestedOwnedTypeAnnotator implements IMatchProcessor {
  MissingSuggestedOwnedTypeAnnotator(final MissingSuggestedOwnedType rule, final Project project, final Constraint constraint, final ViatraQueryEngine engine, final HashSet<Annotation> annotations) {
    this.rule= rule;
    this.project= project;
    this.constraint= constraint;
    this.engine= engine;
    this.annotations= annotations;
  }
  
  final MissingSuggestedOwnedType rule;
  
  final Project project;
  
  final Constraint constraint;
  
  final ViatraQueryEngine engine;
  
  /**
   * Supplied by the caller and only added to here. A HashSet keeps one copy of any annotation
   * equal to one it already holds.
   */
  final HashSet<Annotation> annotations;
  
  public void annotate(final MissingSuggestedOwnedTypeMatch it) {
    final EnumerationLiteral severityLevel = Annotation.getSeverityLevel(this.project, 
      ValidationMessages.getSeverityName(it, this.constraint, this.project));
    final String summary = ValidationMessages.getMessage(it);
    final String description = ValidationMessages.getConstraintMessage(this.engine, it, this.constraint, this.project);
    final Class owner = it.getFirstClass();
    // Nothing is ever added before the list is wrapped. The annotation gets zero fix actions, and
    // writing to the wrapped list throws UnsupportedOperationException.
    final ArrayList<NMAction> actions = CollectionLiterals.<NMAction>newArrayList();
    List<NMAction> _unmodifiableList = Collections.<NMAction>unmodifiableList(actions);
    final Annotation annotation = new Annotation(severityLevel, summary, description, owner, _unmodifiableList);
    this.annotations.add(annotation);
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // The cast holds only if this processor is registered for the owned-type pattern alone. A
    // match of any other type throws a ClassCastException here, so annotate never runs for it.
    this.annotate(((MissingSuggestedOwnedTypeMatch)match));
  }
}
