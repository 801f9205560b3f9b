package com.garratix.instaschema.autoquickfix;

import com.google.common.collect.Sets;
import com.garratix.instaschema.autoquickfix.internal.AutoQuickFixTransformation;
import com.nomagic.magicdraw.core.Project;

import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;

/**
 * One registry per project, kept as an adapter on the project model so every caller of forProject
 * gets the same instance and the same pending rules.
 */
public class AutoQuickFixRuleRegistry extends AdapterImpl {

	private final Project project;
	private final AutoQuickFixTransformation transformation;
	
	/**
	 * Rules built but not yet pushed to the execution schema; emptied by updateRegisteredRules.
	 */
	Set<AutoQuickFixRule> addedRules;
	
	private AutoQuickFixRuleRegistry(Project currentProject) {
		super();
		this.addedRules = Sets.newHashSet();
		this.project = currentProject;
		
		// The transformation is also stored as a model adapter, so all registries of a project
		// share one execution schema.
		this.transformation = AutoQuickFixTransformation.getOrCreateTransformation(project);
	}
	
	public static AutoQuickFixRuleRegistry forProject(Project currentProject) {
		// Lookup by type, so at most one registry adapter is created per model; findAny takes the
		// first match if several exist.
		Optional<Adapter> optionalAdapter = currentProject.getModel().eAdapters().stream().filter(adapter -> adapter instanceof AutoQuickFixRuleRegistry).findAny();
		
		if(optionalAdapter.isPresent()) {
			Adapter adapter = optionalAdapter.get();
			return (AutoQuickFixRuleRegistry) adapter;
		} else {
			AutoQuickFixRuleRegistry registry = new AutoQuickFixRuleRegistry(currentProject);
			currentProject.getModel().eAdapters().add(registry);
			return registry;
		}
	}
	
	/**
	 * Creates a builder for registering an auto quick fix rule for the given query specification 
	 * 
	 * @param precondition - the query specification
	 * @return the rule builder for the query
	 */
	public <Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> AutoQuickFixRuleBuilder<Match, Matcher> createRuleForPattern(IQuerySpecification<Matcher> precondition) {
		return new AutoQuickFixRuleBuilder<>(this, precondition);
	}
	
	/**
	 * Updates the execution schema used by the automatic quick fix with the newly registered rules.
	 * Each new rule is (re)added with its priority and filter.
	 */
	public void updateRegisteredRules(){
		// Priority must be set before addRule so the resolver already knows the rule when its
		// activations are first ordered.
		ExecutionSchema executionSchema = transformation.getExecutionSchema();
		FixedPriorityConflictResolver conflictResolver = transformation.getConflictResolver();
		for (AutoQuickFixRule rule : addedRules) {
			//if the rule was already in the engine, first remove it (needed for updating the filter / priority)
			executionSchema.removeRule(rule.getRuleSpecification());
			//add the set priority 
			conflictResolver.setPriority(rule.getRuleSpecification(), rule.getPriority());
			//add the rule
			executionSchema.addRule(rule.getRuleSpecification(), rule.getFilter());
		}
		//clear the rule registry from already added rules 
		addedRules.clear();
		
		//start the schema execution, if it has not been started yet (but has unscheduled rules)
		executionSchema.startUnscheduledExecution();
	}
	
	/**
	 * Removes the given rule from the execution schema.
	 * 
	 * @param rule - the auto quick fix rule to remove
	 * @return if the rule was an available rule and it has been removed successfully
	 */
	public boolean removeRule(AutoQuickFixRule rule) {
		// Also dropped from the pending set, so a later update cannot bring back a rule that has
		// been removed.
		addedRules.remove(rule);
		return transformation.getExecutionSchema().removeRule(rule.getRuleSpecification());
	}
}
