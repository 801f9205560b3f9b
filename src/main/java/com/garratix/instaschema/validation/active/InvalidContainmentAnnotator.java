/*
 * Turns each invalid-containment match into an annotation on the classifier that is wrongly
 * contained. An instance is built with the rule, project, constraint, engine and a shared
 * annotation set, and then used as a Consumer whose accept forwards every match to annotate. The
 * severity, summary and description come from the match and the constraint. Fix actions come from
 * the rule's validation helper, using the element, its container and the stereotype instance. Each
 * result is added to the caller's set.
 */
package com.garratix.instaschema.validation.active;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

@SuppressWarnings("all")
class InvalidContainmentAnnotator implements Consumer<InvalidContainmentMatch> {
  InvalidContainmentAnnotator(final InvalidContainmentRule rule, final Project project, final Constraint constraint, final ViatraQueryEngine engine, final HashSet<Annotation> annotations) {
    this.rule= rule;
    this.project= project;
    this.constraint= constraint;
    this.engine= engine;
    this.annotations= annotations;
  }
  
  final InvalidContainmentRule rule;
  
  final Project project;
  
  final Constraint constraint;
  
  final ViatraQueryEngine engine;
  
  /**
   * The caller owns this set. Annotations are only added here, and a HashSet keeps one copy of
   * equal annotations.
   */
  final HashSet<Annotation> annotations;
  
  public void annotate(final InvalidContainmentMatch it) {
    final EnumerationLiteral severityLevel = Annotation.getSeverityLevel(this.project, 
      ValidationMessages.getSeverityName(it, this.constraint, this.project));
    final String summary = ValidationMessages.getMessage(it);
    final String description = ValidationMessages.getConstraintMessage(this.engine, it, this.constraint, this.project);
    final Classifier element = it.getElement();
    // The helper gets the engine together with the element, its current container and the
    // stereotype instance. So the fixes can depend on where the element sits, and the annotation
    // stays on the element rather than on the container.
    ArrayList<NMAction> _findRelatedElements = this.rule.validationHelper.getElementFixes(this.engine, 
      it.getElement(), 
      it.getContainer(), 
      it.getStereotypeInstance());
    final Annotation annotation = new Annotation(severityLevel, summary, description, element, _findRelatedElements);
    this.annotations.add(annotation);
  }
  
  @Override
  public void accept(final InvalidContainmentMatch match) {
    this.annotate(match);
  }
}
