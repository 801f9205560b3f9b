/*
 * Turns each owner-end multiplicity match from the query engine into an annotation on the
 * association involved. A caller builds one annotator holding the rule, project, constraint,
 * engine and a shared annotation set, then hands it on as a Consumer, so accept runs annotate once
 * per match. Each annotation gets a severity, a summary and a description worked out from the
 * match and the constraint, plus fix actions from the rule's validation helper. Results build up
 * only in the caller's set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

@SuppressWarnings("all")
class DirectedAssociationOwnerMultiplicityErrorAnnotator implements Consumer<DirectedAssociationOwnerMultiplicityErrorMatch> {
  DirectedAssociationOwnerMultiplicityErrorAnnotator(final DirectedAsssociationOwnerMultiplicityErrorRule rule, final Project project, final Constraint constraint, final ViatraQueryEngine engine, final HashSet<Annotation> annotations) {
    this.rule= rule;
    this.project= project;
    this.constraint= constraint;
    this.engine= engine;
    this.annotations= annotations;
  }
  
  final DirectedAsssociationOwnerMultiplicityErrorRule rule;
  
  final Project project;
  
  final Constraint constraint;
  
  final ViatraQueryEngine engine;
  
  /**
   * The caller owns this set and this class only adds to it. Because it is a HashSet, an
   * annotation equal to one already present adds nothing.
   */
  final HashSet<Annotation> annotations;
  
  public void annotate(final DirectedAssociationOwnerMultiplicityErrorMatch it) {
    // The severity name is chosen from the match and the constraint, then resolved to a project
    // literal. So the same match can get a different level under another constraint or project.
    final EnumerationLiteral severityLevel = Annotation.getSeverityLevel(this.project, 
      ValidationMessages.getSeverityName(it, this.constraint, this.project));
    final String summary = ValidationMessages.getMessage(it);
    final String description = ValidationMessages.getConstraintMessage(this.engine, it, this.constraint, this.project);
    final Association association = it.getElem();
    // The fixes target the owner role and pass the match's expected lower and upper bounds through
    // unchanged. A match expecting 1 and 1 hands the helper exactly 1 and 1.
    ArrayList<NMAction> _findRelatedElements = this.rule.validationHelper.getMultiplicityFixes(it.getElem(), 
      it.getOwnerRole(), 
      it.getExpectedLower(), 
      it.getExpectedUpper());
    final Annotation annotation = new Annotation(severityLevel, summary, description, association, _findRelatedElements);
    this.annotations.add(annotation);
  }
  
  @Override
  public void accept(final DirectedAssociationOwnerMultiplicityErrorMatch match) {
    this.annotate(match);
  }
}
