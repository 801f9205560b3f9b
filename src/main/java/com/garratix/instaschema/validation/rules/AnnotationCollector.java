/*
 * Consumer that activates one annotation. It looks up the annotation's result in
 * resultsByAnnotation, adds both to the suite's active collections, records the pair in
 * annotationToResult and hands the annotation to the annotation manager.
 */
package com.garratix.instaschema.validation.rules;

import com.nomagic.magicdraw.annotation.Annotation;

import java.util.function.Consumer;

@SuppressWarnings("all")
class AnnotationCollector implements Consumer {
  final ViatraValidationManager suite;
  
  AnnotationCollector(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  /**
   * The contains checks stop duplicates in activeResults and activeAnnotations when the same
   * annotation is collected twice, but the map put and the manager add run on every call.
   */
  public void collect(final Annotation it) {
    boolean _contains = this.suite.activeResults.contains(this.suite.resultsByAnnotation.get(it));
    boolean _not = (!_contains);
    if (_not) {
      this.suite.activeResults.add(this.suite.resultsByAnnotation.get(it));
    }
    boolean _contains_1 = this.suite.activeAnnotations.contains(it);
    boolean _not_1 = (!_contains_1);
    if (_not_1) {
      this.suite.activeAnnotations.add(it);
    }
    this.suite.annotationToResult.put(it, this.suite.resultsByAnnotation.get(it));
    this.suite.annotationManager.add(it);
  }
  
  public void accept(final Object p) {
    collect((Annotation)p);
  }
}
