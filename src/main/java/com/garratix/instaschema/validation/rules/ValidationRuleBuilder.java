/*
 * Extends VIATRA's event-driven rule builder so that every match of the precondition query becomes
 * an annotation on a model element. Providers first call the setters to store one function per
 * annotation field, plus a reporter and any number of action functions. buildRule then wraps these
 * in three match processors, registers them for the CREATED, DELETED and UPDATED states, and
 * builds the rule. The processors read the stored fields only when a match changes state, so every
 * setter must have run before matches fire.
 */
package com.garratix.instaschema.validation.rules;

import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRuleFactory;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.InconsistentEventSemanticsException;

public class ValidationRuleBuilder<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>>
	extends EventDrivenTransformationRuleFactory.EventDrivenTransformationRuleBuilder<Match, Matcher> {

	/**
	 * Maps a match to the Constraint passed as the sixth argument of addAnnotation.
	 */
	private Function<Match, Constraint> constraintFunction;
	
	/**
	 * Receives every addAnnotation and removeAnnotation call from the processors, which use it
	 * without a null check.
	 */
	private ValidationReporter actionExecutor; 
	
	private Function<Match, String> messageFunction;
	
	private Function<Match, String> nameFunction;
	
	/**
	 * Read by both the create and the remove processor, so for any one match it must give the same
	 * element each time.
	 */
	private Function<Match, Element> elementFunction;
	
	private Function<Match, String> descriptionFunction;
	
	/**
	 * Starts empty and only grows. Each function's actions go into one array per annotation, in
	 * insertion order; with no functions added, that array is empty.
	 */
	private Collection<Function<Match,Collection<MDAction>>> actionFunctions = new ArrayList<>();

	public ValidationRuleBuilder(final ValidationRuleFactory factory) {
		// The base builder is an inner class of the factory, so the new builder is bound to the
		// given factory instance.
		factory.super();
	}
	
	public ValidationRuleBuilder setConstraintFunction(Function<Match, Constraint> constraintFunction) {
		this.constraintFunction = constraintFunction;
		return this;
	}
	
	public ValidationRuleBuilder setActionExecutor(ValidationReporter actionExecutor) {
		this.actionExecutor = actionExecutor;
		return this;
	}
	
	public ValidationRuleBuilder setMessageFunction(Function<Match, String> messageFunction) {
		this.messageFunction = messageFunction;
		return this;
	}
	
	public ValidationRuleBuilder setNameFunction(Function<Match, String> nameFunction) {
		this.nameFunction = nameFunction;
		return this;
	}
	
	public ValidationRuleBuilder setElementFunction(Function<Match, Element> elementFunction) {
		this.elementFunction = elementFunction;
		return this;
	}
	
	public ValidationRuleBuilder setDescriptionFunction(Function<Match, String> descriptionFunction) {
		this.descriptionFunction = descriptionFunction;
		return this;
	}
	
	/**
	 * Appends rather than replaces, so calling this twice keeps both functions and concatenates
	 * their actions.
	 */
	public ValidationRuleBuilder addActionFunction(Function<Match,Collection<MDAction>> actionFunction) {
		actionFunctions.add(actionFunction);
		return this;
	}

	public ValidationRuleBuilder setName(String name) {
		// Calls super.name rather than name, because name is overridden below to delegate here;
		// calling the overridden form would recurse without end.
		super.name(name);
		return this;
	}
	
	public ValidationRuleBuilder setPrecondition(IQuerySpecification specification) {
		// Calls super.precondition for the same reason: the overridden precondition delegates back
		// to this method.
		super.precondition(specification);
		return this;
	}
	
	
	public EventDrivenTransformationRule<Match, Matcher> buildRule() {
		
		// Runs when a match appears. The element, description and name are computed first, then
		// the message and the constraint inside the addAnnotation argument list.
		IMatchProcessor<Match> createAnnotation = (Match match) -> {
			
			Element elem = elementFunction.apply(match);
			String notificationDescription = descriptionFunction.apply(match);
			String name = nameFunction.apply(match);
			
			// Each action function's collection is streamed and flattened. For example, two
			// functions returning two and one actions give a three-element array. A null
			// collection would throw a NullPointerException here.
			final MDAction[] actions = actionFunctions.stream()
				.flatMap(actionFunction -> actionFunction.apply(match).stream())
				.toArray(MDAction[]::new);
			
			actionExecutor.addAnnotation(match, elem, messageFunction.apply(match), name, notificationDescription, constraintFunction.apply(match), actions);
		};
		
		// Runs when a match disappears. The element is recomputed from the match, because the
		// processor keeps no record of where the annotation was added.
		IMatchProcessor<Match> removeAnnotation = (Match match) -> {
			Element el = elementFunction.apply(match);
			actionExecutor.removeAnnotation(el, match);
		};
		
		// remove the annotation, then add it again
		IMatchProcessor<Match> revalidation = (Match match) -> {
			// Removal comes first so that the reporter drops the old annotation before the
			// recomputed one is added for the same element and match.
			removeAnnotation.process(match);
				createAnnotation.process(match);
		};
		
		// These registrations have to happen before super.build, which creates the rule from the
		// actions and lifecycle collected so far.
		try {
			action(CRUDActivationStateEnum.CREATED, createAnnotation);
			action(CRUDActivationStateEnum.DELETED, removeAnnotation);
			action(CRUDActivationStateEnum.UPDATED, revalidation);
			
			// The default lifecycle is requested with updates and deletions enabled, which the
			// UPDATED and DELETED actions need in order to fire.
			addLifeCycle(Lifecycles.getDefault(true, true));
		} catch (InconsistentEventSemanticsException e) {
			// If this exception is thrown, its stack trace is printed and the rule is still built
			// below.
			e.printStackTrace();
		}
		return super.build();
	}

	/**
	 * Routes the inherited fluent method through setPrecondition, so both forms register the same
	 * query and return this builder.
	 */
	@Override
	public EventDrivenTransformationRuleFactory.EventDrivenTransformationRuleBuilder<Match, Matcher> precondition(IQuerySpecification specification) {
		return setPrecondition(specification);
	}

	/**
	 * Routes the inherited name method through setName, so both forms set the same rule name.
	 */
	@Override
	public EventDrivenTransformationRuleFactory.EventDrivenTransformationRuleBuilder<Match, Matcher> name(String name) {
		return setName(name);
	}

}
