/*
 * Turns each missing tag-value match into an annotation on the class that lacks the value. An
 * instance holds the rule, project, constraint, engine and the caller's annotation set, and serves
 * as a Consumer whose accept runs annotate once per match. The severity, summary and description
 * are derived from the match and the constraint. Fix actions come from the rule's validation
 * helper, based on the class and the property involved. Every annotation goes into the shared set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

@SuppressWarnings("all")
class MissingAttributeTagValueAnnotator implements Consumer<MissingAttributeTagValueMatch> {
  MissingAttributeTagValueAnnotator(final MissingAttributeTagValueRule rule, final Project project, final Constraint constraint, final ViatraQueryEngine engine, final HashSet<Annotation> annotations) {
    this.rule= rule;
    this.project= project;
    this.constraint= constraint;
    this.engine= engine;
    this.annotations= annotations;
  }
  
  final MissingAttributeTagValueRule rule;
  
  final Project project;
  
  final Constraint constraint;
  
  final ViatraQueryEngine engine;
  
  /**
   * Supplied by the caller and only added to here. An annotation equal to one already in the
   * HashSet is dropped.
   */
  final HashSet<Annotation> annotations;
  
  public void annotate(final MissingAttributeTagValueMatch it) {
    final EnumerationLiteral severityLevel = Annotation.getSeverityLevel(this.project, 
      ValidationMessages.getSeverityName(it, this.constraint, this.project));
    final String summary = ValidationMessages.getMessage(it);
    final String description = ValidationMessages.getConstraintMessage(this.engine, it, this.constraint, this.project);
    final Class elementClass = it.getElementClass();
    // Fixes are built from the class together with the specific property the match reports, and
    // the engine is passed so the helper can query the model. The annotation itself is attached to
    // the class, not the property.
    ArrayList<NMAction> _findRelatedElements = this.rule.validationHelper.getPropertyFixes(this.engine, 
      it.getElementClass(), 
      it.getProperty());
    final Annotation annotation = new Annotation(severityLevel, summary, description, elementClass, _findRelatedElements);
    this.annotations.add(annotation);
  }
  
  @Override
  public void accept(final MissingAttributeTagValueMatch match) {
    this.annotate(match);
  }
}
