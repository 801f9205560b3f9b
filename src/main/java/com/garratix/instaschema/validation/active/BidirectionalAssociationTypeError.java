/*
 * Looks up the project's VIATRA query engine, runs BidirectionalAssociationTypeErrorMatcher over
 * it and hands each match to a BidirectionalAssociationTypeAnnotator. That annotator is built with
 * this rule, the project, the constraint, the engine and one shared annotation set. The set
 * returned is the same object the annotator was given, so it holds whatever the annotator added
 * during that pass. init and dispose are empty, so nothing is kept between runs.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatcher;
import com.garratix.instaschema.validation.fixes.FixFactory;
import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.xtext.xbase.lib.Exceptions;

/**
 * Validation rule that collects one annotation set per run from every match of
 * BidirectionalAssociationTypeErrorMatcher; the elements argument is not consulted.
 */
public class BidirectionalAssociationTypeError implements ElementValidationRuleImpl {
  /**
   * Package-visible; run passes this rule object to the annotator, which sits in the same package.
   */
  FixFactory validationHelper = new FixFactory();

  @Override
  public void init(final Project project, final Constraint rule) {

  }

  @Override
  public Set run(final Project project, final Constraint rule, final Collection elements) {
    HashSet<Annotation> annotations = Sets.<Annotation>newHashSet();
    QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(project);
    // Without an adapter for this project no query runs, and the new, empty set is returned.
    if (adapter != null) {
      ViatraQueryEngine engine = adapter.getEngine();
      try {
        BidirectionalAssociationTypeErrorMatcher.on(engine).getAllMatches().forEach(new BidirectionalAssociationTypeAnnotator(this, project, rule, engine, annotations));
      } catch (final Throwable t) {
        // A query failure is only printed, and run still returns the set as filled so far; any
        // other throwable is rethrown unchecked by sneakyThrow.
        if (t instanceof ViatraQueryException) {
          final ViatraQueryException e = (ViatraQueryException)t;
          e.printStackTrace();
        } else {
          throw Exceptions.sneakyThrow(t);
        }
      }
    }
    return annotations;
  }

  @Override
  public void dispose() {
  }
}
