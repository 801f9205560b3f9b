/*
 * Turns each directed-association type match into an annotation on the association it names. One
 * instance carries the rule, project, constraint, engine and the caller's annotation set. It is
 * passed around as a Consumer, so accept delegates every match to annotate. Each annotation
 * combines a severity, a summary and a description from the match and constraint with fix actions
 * that the rule's helper derives from the association's two stereotypes. Output goes only into the
 * shared set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

@SuppressWarnings("all")
class DirectedAssociationTypeErrorAnnotator implements Consumer<DirectedAssociationTypeMatch> {
  DirectedAssociationTypeErrorAnnotator(final DirectedAssociationTypeError rule, final Project project, final Constraint constraint, final ViatraQueryEngine engine, final HashSet<Annotation> annotations) {
    this.rule= rule;
    this.project= project;
    this.constraint= constraint;
    this.engine= engine;
    this.annotations= annotations;
  }
  
  final DirectedAssociationTypeError rule;
  
  final Project project;
  
  final Constraint constraint;
  
  final ViatraQueryEngine engine;
  
  /**
   * Shared with the caller, who reads it after matching. This class only adds to it, and equal
   * annotations collapse in the HashSet.
   */
  final HashSet<Annotation> annotations;
  
  public void annotate(final DirectedAssociationTypeMatch it) {
    final EnumerationLiteral severityLevel = Annotation.getSeverityLevel(this.project, 
      ValidationMessages.getSeverityName(it, this.constraint, this.project));
    final String summary = ValidationMessages.getMessage(it);
    final String description = ValidationMessages.getConstraintMessage(this.engine, it, this.constraint, this.project);
    final Association association = it.getAssociation();
    // The engine is passed to the helper along with both stereotypes, so the helper can query the
    // model while it builds fixes. The fixes are typed as a List rather than an ArrayList, unlike
    // the other helpers' results.
    List<NMAction> _findRelatedElements = this.rule.validationHelper.getAssociationFixes(
      this.engine, 
      it.getAssociation(), 
      it.getFirstStereotype(), 
      it.getSecondStereotype());
    final Annotation annotation = new Annotation(severityLevel, summary, description, association, _findRelatedElements);
    this.annotations.add(annotation);
  }
  
  @Override
  public void accept(final DirectedAssociationTypeMatch match) {
    this.annotate(match);
  }
}
