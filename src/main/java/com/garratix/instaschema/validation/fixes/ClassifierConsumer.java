/*
 * For each classifier it receives, appends an AddFlowPropertyAction built from that classifier,
 * the stored classifier and the project to a shared fix list. getInformationFlowFixes feeds it the
 * superclasses of a port's type.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("all")
class ClassifierConsumer implements Consumer {
  final Classifier classifier;
  
  final Project project;
  
  final List fixes;
  
  final FixFactory factory;
  
  ClassifierConsumer(final FixFactory _factory, final Classifier _classifier, final Project _project, final List _fixes) {
    factory = _factory;
    classifier = _classifier;
    project = _project;
    fixes = _fixes;
  }
  
  public void addClassifierFix(final Classifier it) {
    // The visited classifier is passed first and the stored owner second, so the two classifiers
    // are never swapped.
    AddFlowPropertyAction _addFlowPropertyAction = new AddFlowPropertyAction(it, this.classifier, this.project);
    this.fixes.add(_addFlowPropertyAction);
  }
  
  public void accept(final Object it) {
    this.addClassifierFix(((Classifier) it));
  }
}
