/*
 * Keeps a per-Class registry of parsed VIATRA query specifications in step with the query
 * definitions found in the model. An event-driven transformation on the given engine runs one
 * rule. Its precondition yields matches of an owner Class and a definition string. When a match is
 * created or updated, the text is parsed and replaces that owner's entries. When a match is
 * deleted, those entries are removed. Listeners are notified after each change. The constructor
 * builds and starts the transformation, and dispose stops it and clears all state. Callers read
 * the registry through an unmodifiable view or through copies.
 */
package com.garratix.instaschema.patternmatching;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;
import com.garratix.instaschema.b.ClassDefinitionMatch;
import com.garratix.instaschema.b.ClassDefinitionMatcher;
import com.garratix.instaschema.b.b.QueryDefinitionPrecondition;
import com.garratix.instaschema.patternmatching.scheduler.MDEventBasedScheduler;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.patternlanguage.emf.util.PatternParsingResults;
import org.eclipse.viatra.query.patternlanguage.emf.util.PatternParsingUtil;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.evm.specific.resolver.InvertedDisappearancePriorityConflictResolver;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRuleFactory;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRuleFactory.EventDrivenTransformationRuleBuilder;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.EventDrivenTransformation;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.EventDrivenTransformation.EventDrivenTransformationBuilder;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class MDQueryRegistry {
  /**
   * ArrayListMultimap keeps each owner's specifications in parse order. An owner's entries come
   * only from its most recently handled definition text.
   */
  private final Multimap<Class, IQuerySpecification<?>> specificationRegistry = ArrayListMultimap.<Class, IQuerySpecification<?>>create();
  
  private EventDrivenTransformation transformation;
  
  private final AdvancedViatraQueryEngine engine;
  
  /**
   * A HashSet stores a listener only once, so registering it again returns false and it is still
   * notified only once per change.
   */
  private final Set<MDQueryRegistrylistener> listeners = Sets.<MDQueryRegistrylistener>newHashSet();
  
  @Extension
  private EventDrivenTransformationRuleFactory rulefactory = new EventDrivenTransformationRuleFactory();
  
  /**
   * Built while fields are initialized. Initializers run in declaration order, so rulefactory must
   * stay declared above this field, or it would still be null here.
   */
  private EventDrivenTransformationRule<ClassDefinitionMatch, ClassDefinitionMatcher> queryDefRule = (new Functions.Function0<EventDrivenTransformationRule<ClassDefinitionMatch, ClassDefinitionMatcher>>() {
    public EventDrivenTransformationRule<ClassDefinitionMatch, ClassDefinitionMatcher> apply() {
      try {
        EventDrivenTransformationRule<ClassDefinitionMatch, ClassDefinitionMatcher> _xblockexpression = null;
        {
          final EventDrivenTransformationRuleBuilder<ClassDefinitionMatch, ClassDefinitionMatcher> builder = MDQueryRegistry.this.rulefactory.<ClassDefinitionMatch, ClassDefinitionMatcher>createRule().name("QueryDefinitionRule").precondition(QueryDefinitionPrecondition.createPrecondition());
          EventDrivenTransformationRuleBuilder<ClassDefinitionMatch, ClassDefinitionMatcher> _action = builder.action(CRUDActivationStateEnum.CREATED, 
            ((IMatchProcessor<ClassDefinitionMatch>)(ClassDefinitionMatch it) -> {
              // On CREATED, the owner's definition text is parsed. addQueryDefinitionContent also
              // notifies the listeners.
              Class _owner = it.getOwner();
              String _value = it.getDefinition().getValue();
              MDQueryRegistry.this.addQueryDefinitionContent(_owner, _value);
            }));
          EventDrivenTransformationRuleBuilder<ClassDefinitionMatch, ClassDefinitionMatcher> _action_1 = _action.action(CRUDActivationStateEnum.DELETED, 
            ((IMatchProcessor<ClassDefinitionMatch>)(ClassDefinitionMatch it) -> {
              Class _owner = it.getOwner();
              // On DELETED, nothing is parsed, so the listeners are notified here after the
              // owner's entries are dropped.
              MDQueryRegistry.this.specificationRegistry.removeAll(_owner);
              final Consumer<MDQueryRegistrylistener> _function = (MDQueryRegistrylistener it_1) -> {
                it_1.queryDefinitionsChanged();
              };
              MDQueryRegistry.this.listeners.forEach(_function);
            }));
          EventDrivenTransformationRuleBuilder<ClassDefinitionMatch, ClassDefinitionMatcher> _action_2 = _action_1.action(CRUDActivationStateEnum.UPDATED, 
            ((IMatchProcessor<ClassDefinitionMatch>)(ClassDefinitionMatch it) -> {
              Class _owner = it.getOwner();
              // On UPDATED, the old entries are removed before parsing. If parsing throws, the
              // owner is left with no entries rather than stale ones.
              MDQueryRegistry.this.specificationRegistry.removeAll(_owner);
              Class _owner_1 = it.getOwner();
              String _value = it.getDefinition().getValue();
              MDQueryRegistry.this.addQueryDefinitionContent(_owner_1, _value);
            }));
          // The two flags enable update and delete handling in the lifecycle. Without them, the
          // UPDATED and DELETED actions above would not fire.
          EventDrivenTransformationRuleBuilder<ClassDefinitionMatch, ClassDefinitionMatcher> _addLifeCycle = _action_2.addLifeCycle(Lifecycles.getDefault(true, true));
          _xblockexpression = _addLifeCycle.build();
        }
        return _xblockexpression;
      } catch (Throwable _e) {
        // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it.
        throw Exceptions.sneakyThrow(_e);
      }
    }
  }).apply();
  
  public MDQueryRegistry(final AdvancedViatraQueryEngine engine) {
    try {
      this.engine = engine;
      // Registers the single query definition rule with a transformation bound to the same engine
      // that evaluates its precondition.
      EventDrivenTransformationBuilder _addRule = EventDrivenTransformation.forEngine(this.engine).addRule(this.queryDefRule);
      InvertedDisappearancePriorityConflictResolver _invertedDisappearancePriorityConflictResolver = new InvertedDisappearancePriorityConflictResolver();
      EventDrivenTransformationBuilder _conflictResolver = _addRule.setConflictResolver(_invertedDisappearancePriorityConflictResolver);
      // The scheduler factory from MDEventBasedScheduler receives the engine and decides when
      // pending activations are fired.
      MDEventBasedScheduler.MDEventBasedSchedulerFactory _mDEventBasedSchedulerFactory = new MDEventBasedScheduler.MDEventBasedSchedulerFactory(this.engine);
      EventDrivenTransformationBuilder _schedulerFactory = _conflictResolver.setSchedulerFactory(_mDEventBasedSchedulerFactory);
      this.transformation = _schedulerFactory.build();
      // Starts the execution schema. Until this call, no rule action runs and the registry stays
      // empty.
      this.transformation.getExecutionSchema().startUnscheduledExecution();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Multimap<Class, IQuerySpecification<?>> getRegistryMap() {
    // The view is read-only but reflects later changes to the registry.
    return Multimaps.<Class, IQuerySpecification<?>>unmodifiableMultimap(this.specificationRegistry);
  }
  
  public IQuerySpecification<?> getFirstQuerySpecification(final Class c) {
    Collection<IQuerySpecification<?>> _get = this.specificationRegistry.get(c);
    // head returns null when the owner has no specifications.
    return IterableExtensions.<IQuerySpecification<?>>head(_get);
  }
  
  public Iterable<IQuerySpecification<?>> getQuerySpecifications(final Class c) {
    Collection<IQuerySpecification<?>> _get = this.specificationRegistry.get(c);
    // A copy, so later re-parsing does not change what the caller iterates.
    ArrayList<IQuerySpecification<?>> _newArrayList = Lists.<IQuerySpecification<?>>newArrayList(_get);
    return _newArrayList;
  }
  
  public void dispose() {
    // The transformation is disposed first, so no rule action can refill the registry after it is
    // cleared.
    this.transformation.dispose();
    this.specificationRegistry.clear();
    this.listeners.clear();
  }
  
  public boolean registerListener(final MDQueryRegistrylistener listener) {
    return this.listeners.add(listener);
  }
  
  public boolean unregisterListener(final MDQueryRegistrylistener listener) {
    return this.listeners.remove(listener);
  }
  
  /**
   * Prepends a header to the pattern text, parses the result, replaces the owner's entries with
   * the parsed specifications, then notifies every listener.
   */
  private void addQueryDefinitionContent(final Class owner, final String value) {
    try {
      // Pattern text is parsed with a package named after the owner and the UML metamodel import prepended
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("package ");
      // The package name is the owner's name in lower case with spaces removed. For example, "My
      // Queries" becomes "package myqueries". Other characters are kept.
      String _lowerCase = owner.getName().toLowerCase();
      String _replace = _lowerCase.replace(" ", "");
      _builder.append(_replace, "");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      // The import line is added so the user's text need not declare the metamodel itself.
      _builder.append("import \"http://www.nomagic.com/magicdraw/UML/2.5.0\"");
      _builder.newLine();
      _builder.newLine();
      final String precontent = _builder.toString();
      final String source = (precontent + value);
      final PatternParsingResults results = PatternParsingUtil.parsePatternDefinitions(source);
      // Removing the owner's entries first makes a re-parse replace its specifications instead of
      // appending to them.
      this.specificationRegistry.removeAll(owner);
      Iterable<IQuerySpecification<?>> _querySpecifications = results.getQuerySpecifications();
      this.specificationRegistry.putAll(owner, _querySpecifications);
      final Consumer<MDQueryRegistrylistener> _function = (MDQueryRegistrylistener it) -> {
        it.queryDefinitionsChanged();
      };
      // Listeners run only after the registry holds the new specifications, so a listener that
      // reads the registry sees the updated state.
      this.listeners.forEach(_function);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
