/*
 * Consumer that takes match-to-annotation map entries and asks the suite to remove the violation
 * each entry describes, passing the annotation first and the match second.
 */
package com.garratix.instaschema.validation.rules;

import com.nomagic.magicdraw.annotation.Annotation;

import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;

@SuppressWarnings("all")
class AnnotationEntryConsumer implements Consumer {
  final ViatraValidationManager suite;
  
  AnnotationEntryConsumer(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public void recordEntry(final Map.Entry<IPatternMatch, Annotation> it) {
    Annotation _value = it.getValue();
    this.suite.removeViolation(_value, it.getKey());
  }
  
  /**
   * An argument that is not a Map.Entry throws ClassCastException here.
   */
  public void accept(final Object p) {
    recordEntry((Map.Entry<IPatternMatch, Annotation>)p);
  }
}
