/*
 * Stand-in for VIATRA's ExecutionSchema: runs query-based rules over a query engine.
 * For each added rule it follows the precondition's matches (through the engine's match update
 * listeners) and remembers which matches it has already fired on. Whenever its scheduler calls
 * schedule() (or startUnscheduledExecution() is called) it fires, ordered by the conflict
 * resolver: CREATED for a match that appeared, UPDATED for a match that stayed while one of its
 * values changed (the engine reports the changed objects after each round), DELETED for a match
 * that disappeared -- each only as the rule's life cycle allows. An activation no longer valid
 * when its turn comes is skipped. Exceptions of jobs are caught and printed. A schedule() that
 * arrives while firing (an action changed the model) makes it fire another round afterwards.
 * Listeners are told when a round of firings begins and ends.
 */
package org.eclipse.viatra.transformation.evm.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IMatchUpdateListener;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.adapter.AbstractEVMListener;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ExecutionSchema implements ScheduledExecution {

	private static int counter;

	private final AdvancedViatraQueryEngine engine;
	private final FixedPriorityConflictResolver conflictResolver;
	private final Scheduler scheduler;
	private final Map<RuleSpecification<?>, RuleInstance<?>> rules = new LinkedHashMap<>();
	private final List<AbstractEVMListener> listeners = new ArrayList<>();
	private final Set<Object> changedObjects = new HashSet<>();
	private final Consumer<Set<Object>> changeCollector = changedObjects::addAll;
	private final String name = "ExecutionSchema" + (++counter);
	private final Logger logger = Logger.getLogger(ExecutionSchema.class.getName() + "." + name);
	private boolean firing;
	private boolean fireAgain;
	private boolean disposed;

	public ExecutionSchema(ViatraQueryEngine engine, Scheduler.ISchedulerFactory schedulerFactory,
			FixedPriorityConflictResolver conflictResolver) {
		this.engine = (AdvancedViatraQueryEngine) engine;
		this.conflictResolver = conflictResolver;
		// firings are logged at debug level, shown only when asked for (getLogger().setLevel)
		logger.setLevel(Level.WARN);
		// registered before the scheduler's own listener, so the changes are known when it fires
		this.engine.addUpdateCompleteListener(changeCollector);
		this.scheduler = schedulerFactory.prepareScheduler(this);
	}

	public Logger getLogger() {
		return logger;
	}

	public void addListener(AbstractEVMListener listener) {
		listeners.add(listener);
	}

	/** Adds the rule; its matches already in the model become pending CREATED activations. */
	public <Match extends IPatternMatch> boolean addRule(RuleSpecification<Match> rule, EventFilter<? super Match> filter) {
		if (disposed || rules.containsKey(rule)) {
			return false;
		}
		RuleInstance<Match> instance = new RuleInstance<Match>(rule, filter == null ? rule.createEmptyFilter() : filter);
		rules.put(rule, instance);
		instance.start();
		return true;
	}

	public <Match extends IPatternMatch> boolean removeRule(RuleSpecification<Match> rule) {
		RuleInstance<?> instance = rules.remove(rule);
		if (instance == null) {
			return false;
		}
		instance.stop();
		return true;
	}

	/** Fires the pending activations now, without waiting for the scheduler. */
	public void startUnscheduledExecution() {
		schedule();
	}

	@Override
	public void schedule() {
		if (disposed) {
			return;
		}
		if (firing) {
			fireAgain = true;
			return;
		}
		firing = true;
		try {
			do {
				fireAgain = false;
				fireRound();
			} while (fireAgain && !disposed);
		} finally {
			firing = false;
		}
	}

	public void dispose() {
		if (disposed) {
			return;
		}
		disposed = true;
		scheduler.dispose();
		engine.removeUpdateCompleteListener(changeCollector);
		for (RuleInstance<?> instance : rules.values()) {
			instance.stop();
		}
		rules.clear();
		listeners.clear();
	}

	private void fireRound() {
		Set<Object> changed = new HashSet<>(changedObjects);
		changedObjects.clear();
		List<Activation<?>> activations = new ArrayList<>();
		for (RuleInstance<?> instance : new ArrayList<>(rules.values())) {
			instance.collect(activations, changed);
		}
		if (activations.isEmpty()) {
			return;
		}
		if (conflictResolver != null) {
			conflictResolver.sort(activations);
		}
		for (AbstractEVMListener listener : new ArrayList<>(listeners)) {
			try {
				listener.beginTransaction(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (Activation activation : activations) {
			RuleInstance instance = rules.get(activation.getRuleSpecification());
			if (disposed || instance == null || !instance.isEnabled(activation)) {
				continue;
			}
			instance.fired(activation);
			logger.debug("Firing " + activation);
			for (Object job : activation.getRuleSpecification().getJobs(activation.getState())) {
				try {
					((Job) job).execute(activation.getAtom());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		for (AbstractEVMListener listener : new ArrayList<>(listeners)) {
			try {
				listener.endTransaction(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** The state of one rule in this schema: the precondition's current matches and the fired ones. */
	private final class RuleInstance<Match extends IPatternMatch> implements IMatchUpdateListener<Match> {
		private final RuleSpecification<Match> rule;
		private final EventFilter<? super Match> filter;
		private final Set<Match> current = new LinkedHashSet<>();
		private final Set<Match> fired = new LinkedHashSet<>();
		private ViatraQueryMatcher matcher;

		RuleInstance(RuleSpecification<Match> rule, EventFilter<? super Match> filter) {
			this.rule = rule;
			this.filter = filter;
		}

		void start() {
			matcher = engine.getMatcher(rule.getPrecondition());
			engine.addMatchUpdateListener(matcher, this, true);
		}

		void stop() {
			if (matcher != null) {
				engine.removeMatchUpdateListener(matcher, this);
			}
			current.clear();
			fired.clear();
		}

		@Override
		public void notifyAppearance(Match match) {
			current.add(match);
		}

		@Override
		public void notifyDisappearance(Match match) {
			current.remove(match);
		}

		void collect(List<Activation<?>> out, Set<Object> changed) {
			ActivationLifeCycle lifeCycle = rule.getLifeCycle();
			for (Match match : new ArrayList<>(fired)) {
				if (!current.contains(match)) {
					if (lifeCycle.allows(CRUDActivationStateEnum.DELETED)) {
						out.add(new Activation<Match>(rule, match, CRUDActivationStateEnum.DELETED));
					} else {
						fired.remove(match);
					}
				}
			}
			for (Match match : current) {
				if (!fired.contains(match)) {
					if (filter.isProcessable(match)) {
						out.add(new Activation<Match>(rule, match, CRUDActivationStateEnum.CREATED));
					}
				} else if (lifeCycle.allows(CRUDActivationStateEnum.UPDATED) && touches(match, changed)) {
					out.add(new Activation<Match>(rule, match, CRUDActivationStateEnum.UPDATED));
				}
			}
		}

		private boolean touches(Match match, Set<Object> changed) {
			if (changed.isEmpty()) {
				return false;
			}
			for (Object value : match.toArray()) {
				if (value != null && changed.contains(value)) {
					return true;
				}
			}
			return false;
		}

		boolean isEnabled(Activation<Match> activation) {
			Match match = activation.getAtom();
			switch (activation.getState()) {
			case CREATED:
				return current.contains(match) && !fired.contains(match);
			case UPDATED:
				return current.contains(match) && fired.contains(match);
			default:
				return !current.contains(match) && fired.contains(match);
			}
		}

		void fired(Activation<Match> activation) {
			if (activation.getState() == CRUDActivationStateEnum.CREATED) {
				fired.add(activation.getAtom());
			} else if (activation.getState() == CRUDActivationStateEnum.DELETED) {
				fired.remove(activation.getAtom());
			}
		}
	}
}
