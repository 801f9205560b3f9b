/*
 * Looks up the project's query engine, runs MissingAttributeTagValueMatcher over it and calls one
 * MissingAttributeTagValueAnnotator for every match, letting it fill the annotation set run
 * returns. init and dispose hold nothing, so repeated runs are independent.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MissingAttributeTagValueMatcher;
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
 * Validation rule that annotates every MissingAttributeTagValueMatcher match; the elements argument is not used.
 */
public class MissingAttributeTagValueRule implements ElementValidationRuleImpl {
  /**
   * Package-visible; the annotator gets this rule and can reach the field.
   */
  FixFactory validationHelper = new FixFactory();
  
  @Override
  public void init(Project project, Constraint rule) {
  }
  
  @Override
  public Set run(final Project project, final Constraint rule, final Collection elements) {
    HashSet<Annotation> annotations = Sets.<Annotation>newHashSet();
    QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(project);
    // Without a registered adapter the rule reports nothing.
    if(adapter != null) {
      ViatraQueryEngine engine = adapter.getEngine();
      try {
        // The annotator object is built once per run and reused for all matches, and any
        // duplicates it adds collapse in the HashSet.
        MissingAttributeTagValueMatcher.on(engine).getAllMatches().forEach(new MissingAttributeTagValueAnnotator(this, project, rule, engine, annotations));
      } catch (final Throwable t) {
        // A ViatraQueryException is printed and the set gathered so far is returned; other
        // throwables are thrown on via sneakyThrow.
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
