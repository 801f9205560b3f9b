/*
 * Turns each directional-nature match into an annotation on the association it names. An instance
 * holds the project, constraint, engine and the caller's annotation set, plus a rule. It acts as a
 * Consumer, so each match reaching accept is passed to annotate. The severity, summary and
 * description are worked out from the match and the constraint, and the annotation is added to the
 * shared set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.HashSet;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

@SuppressWarnings("all")
class MissingDirectionalNatureAnnotator implements Consumer<DirectionalNatureMatch> {
  MissingDirectionalNatureAnnotator(final MissingDirectionalNatureError rule, final Project project, final Constraint constraint, final ViatraQueryEngine engine, final HashSet<Annotation> annotations) {
    this.rule= rule;
    this.project= project;
    this.constraint= constraint;
    this.engine= engine;
    this.annotations= annotations;
  }
  
  final MissingDirectionalNatureError rule;
  
  final Project project;
  
  final Constraint constraint;
  
  final ViatraQueryEngine engine;
  
  /**
   * The caller supplies and later reads this set. This class only adds to it, and the HashSet
   * keeps a single copy of equal annotations.
   */
  final HashSet<Annotation> annotations;
  
  public void annotate(final DirectionalNatureMatch it) {
    final EnumerationLiteral severityLevel = Annotation.getSeverityLevel(this.project, 
      ValidationMessages.getSeverityName(it, this.constraint, this.project));
    final String summary = ValidationMessages.getMessage(it);
    final String description = ValidationMessages.getConstraintMessage(this.engine, it, this.constraint, this.project);
    final Association association = it.getAssociation();
    // No action list is passed here, so this annotation has no fix actions, only its severity,
    // summary and description.
    final Annotation annotation = new Annotation(severityLevel, summary, description, association);
    this.annotations.add(annotation);
  }
  
  @Override
  public void accept(final DirectionalNatureMatch match) {
    this.annotate(match);
  }
}
