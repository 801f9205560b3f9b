/*
 * Reports pattern-match results as validation annotations for a constraint whose query is named in
 * the model rather than in code. init resolves the active-validation stereotype and the project's
 * query adapter. run depends on both, so init has to come first. For each call, run reads the
 * query class, severity and message from the constraint's stereotype properties. It takes the
 * first query specification registered for that class and annotates the first parameter of every
 * match.
 */
package com.garratix.instaschema.validation.generic;

import com.google.common.collect.Sets;
import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class GenericActiveValidationRule implements ElementValidationRuleImpl {
  /**
   * Set by init and used by run to read the query definition property from the constraint.
   */
  private Stereotype activeValRuleStereotype;

  private ViatraQueryAdapter queryAdapter;

  @Override
  public void init(final Project project, final Constraint constraint) {
    Stereotype _stereotype = StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE);
    this.activeValRuleStereotype = _stereotype;
    ViatraQueryAdapter _orCreateAdapter = ViatraQueryAdapter.getOrCreateAdapter(project);
    this.queryAdapter = _orCreateAdapter;
  }

  @Override
  public Set<Annotation> run(final Project project, final Constraint constraint, final Collection<? extends Element> elements) {
    try {
      final HashSet<Annotation> annotations = Sets.<Annotation>newHashSet();
      // Each property is read with getStereotypePropertyFirst, so only the first value of a
      // multi-valued property is used.
      final Object queryDef = StereotypesHelper.getStereotypePropertyFirst(constraint, this.activeValRuleStereotype, CustomQueryDefinitionProfile.ACTIVE_VAL_QUERYDEF);
      Stereotype _stereotype = StereotypesHelper.getStereotype(project, "validationRule");
      final Object severity = StereotypesHelper.getStereotypePropertyFirst(constraint, _stereotype, "severity");
      Stereotype _stereotype_1 = StereotypesHelper.getStereotype(project, "validationRule");
      final Object errorMessage = StereotypesHelper.getStereotypePropertyFirst(constraint, _stereotype_1, "errorMessage");
      // Ends true only when all three checks pass: the query is a Class, the severity is an
      // EnumerationLiteral and the message is a String. Otherwise run returns an empty set.
      boolean _matched = false;
      if (queryDef instanceof Class) {
        if (severity instanceof EnumerationLiteral) {
          _matched=true;
          _matched=(errorMessage instanceof String);
        }
      }
      if (_matched) {
        final Class qClass = ((Class) queryDef);
        final String severityName = ((EnumerationLiteral) severity).getName();
        final String message = ((String) errorMessage);
        // Only the first registered specification of the class is evaluated; if none exists,
        // pattern is null and no annotations are made.
        final IQuerySpecification<?> pattern = this.queryAdapter.getRegistry().getFirstQuerySpecification(qClass);
        if ((pattern != null)) {
          ViatraQueryMatcher<?> _matcher = this.queryAdapter.getEngine().getMatcher(pattern);
          final Consumer<IPatternMatch> _function = (IPatternMatch m) -> {
            Object _get = m.get(0);
            boolean _tripleNotEquals = (_get != null);
            if (_tripleNotEquals) {
              // The severity is resolved again from its literal's name for each match, through the
              // project's severity levels.
              EnumerationLiteral _severityLevel = Annotation.getSeverityLevel(project, severityName);
              String _describe = this.describe(m, constraint);
              Object _get_1 = m.get(0);
              // The annotation's element is the match's first parameter cast to Element, and it
              // carries an empty, unmodifiable action list.
              Annotation _annotation = new Annotation(_severityLevel, _describe, message, ((Element) _get_1), Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList()));
              annotations.add(_annotation);
            }
          };
          _matcher.forEachMatch(_function);
        }
      }
      return annotations;
    } catch (Throwable _e) {
      // Any exception, checked ones included, is rethrown unchanged through sneakyThrow instead of
      // being wrapped.
      throw Exceptions.sneakyThrow(_e);
    }
  }

  /**
   * Produces "constraint qualified name: subject". For example, a constraint qualified as
   * Model::Rules::NoCycles and a match on an element named Block1 give "Model::Rules::NoCycles:
   * Block1".
   */
  public String describe(final IPatternMatch m, final Constraint constraint) {
    String _xblockexpression = null;
    {
      Object _get = null;
      _get = m.get(0);
      String subject = _get.toString();
      boolean _matched = false;
      // The element's name replaces the toString text only when it is a NamedElement with a
      // non-empty name; otherwise the toString text stays.
      if (_get instanceof NamedElement) {
        _matched=true;
        boolean _isEmpty = ((NamedElement)_get).getName().isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          subject = ((NamedElement)_get).getName();
        }
      }
      StringConcatenation _builder = new StringConcatenation();
      String _qualifiedName = constraint.getQualifiedName();
      _builder.append(_qualifiedName);
      _builder.append(": ");
      _builder.append(subject);
      _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }

  /**
   * Does nothing; this rule keeps no resources beyond its two fields.
   */
  @Override
  public void dispose() {
  }
}
