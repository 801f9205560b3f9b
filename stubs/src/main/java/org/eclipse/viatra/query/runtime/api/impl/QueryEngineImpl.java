/*
 * Stand-in for VIATRA's query engine implementation (see AdvancedViatraQueryEngine): one matcher
 * per specification; patterns evaluated by LocalSearch over a ModelIndex of the scope, both kept
 * until the model changes. An EContentAdapter on the model reports each change (touches, adapter
 * removals and resource bookkeeping are not changes); then a round runs: for each match update
 * listener, the matches that disappeared and appeared since it was last told, then the
 * update-complete listeners with the changed notifiers. Rounds wait while coalesceTraversals runs
 * and while a round runs (the running round loops until the model is quiet).
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IMatchUpdateListener;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQueryGroup;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.base.api.NavigationHelper;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class QueryEngineImpl extends AdvancedViatraQueryEngine implements NavigationHelper {
	private static final int MAX_ROUNDS = 10000;

	private final EMFScope scope;
	private final Notifier listened;
	private final EContentAdapter adapter = new EContentAdapter() {
		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (isModelChange(notification)) modelChanged(notification.getNotifier());
		}
	};

	private final Map<IQuerySpecification<?>, ViatraQueryMatcher<?>> matchers = new LinkedHashMap<>();
	private final Set<IQuerySpecification<?>> instantiating = new LinkedHashSet<>();
	private final List<Registration> registrations = new CopyOnWriteArrayList<>();
	private final List<Consumer<Set<Object>>> completeListeners = new CopyOnWriteArrayList<>();
	private final LocalSearch search = new LocalSearch();

	private Set<Object> changed = new LinkedHashSet<>();
	private boolean dirty;
	private boolean stale;
	private boolean inRound;
	private boolean disposed;
	private int coalescing;
	private int evaluating;

	public QueryEngineImpl(EMFScope scope) {
		this.scope = scope;
		this.listened = ModelIndex.modelOf(scope.getScopeRoot());
		listened.eAdapters().add(adapter);
	}

	// ---- matchers

	@Override
	public synchronized <Matcher extends ViatraQueryMatcher> Matcher getMatcher(IQuerySpecification<Matcher> specification) {
		if (disposed) throw new IllegalStateException("The query engine was disposed");
		Matcher matcher = (Matcher) matchers.get(specification);
		if (matcher != null) return matcher;
		PQuery query = specification.getInternalQueryRepresentation();
		if (query.getStatus() == PQuery.PQueryStatus.ERROR) {
			throw new ViatraQueryException("Pattern " + specification.getFullyQualifiedName() + " has errors: "
					+ LocalSearch.messages(query), "Erroneous pattern");
		}
		if (!instantiating.add(specification)) {
			throw new ViatraQueryException("instantiate() of " + specification.getFullyQualifiedName()
					+ " asks the engine for its own matcher", "Matcher creation loops");
		}
		try {
			matcher = specification.instantiate();
		} finally {
			instantiating.remove(specification);
		}
		if (matcher == null) {
			throw new ViatraQueryException("instantiate() of " + specification.getFullyQualifiedName() + " gave no matcher",
					"No matcher");
		}
		if (matcher instanceof BaseMatcher) ((BaseMatcher) matcher).attach(this, specification);
		matchers.put(specification, matcher);
		return matcher;
	}

	@Override
	public synchronized <Matcher extends ViatraQueryMatcher> Matcher getExistingMatcher(IQuerySpecification<Matcher> specification) {
		return (Matcher) matchers.get(specification);
	}

	@Override
	public void prepareGroup(IQueryGroup queryGroup, QueryEvaluationHint optionalEvaluationHints) {
		// The evaluation hint is ignored in this stub, unlike VIATRA, where it overrides the hints
		// of the group's queries while their matchers are prepared.
		for (IQuerySpecification<?> specification : queryGroup.getSpecifications()) {
			getMatcher(specification);
		}
	}

	// ---- evaluation

	/** The value tuples of the pattern's matches that agree with the non-null parameter values. */
	List<Object[]> evaluate(PQuery query, Object[] parameters) {
		List<Object[]> rows = evaluateNow(query, parameters);
		runRounds(); // in case evaluating changed the model (e.g. by loading a resource for a proxy)
		return rows;
	}

	private synchronized List<Object[]> evaluateNow(PQuery query, Object[] parameters) {
		if (disposed) throw new IllegalStateException("The query engine was disposed");
		if (!search.hasIndex()) {
			search.reset(new ModelIndex(scope.getScopeRoot(), scope.getOptions().getFeatureFilterConfiguration()));
		}
		evaluating++;
		try {
			return search.result(query).lookup(parameters);
		} finally {
			evaluating--;
			if (evaluating == 0 && stale) {
				stale = false;
				search.reset(null);
			}
		}
	}

	// ---- following the model

	private static boolean isModelChange(Notification notification) {
		if (notification.isTouch() || notification.getEventType() == Notification.REMOVING_ADAPTER
				|| notification.getEventType() == Notification.RESOLVE) {
			return false;
		}
		Object notifier = notification.getNotifier();
		if (notifier instanceof EObject) return true;
		if (notifier instanceof Resource) return notification.getFeatureID(Resource.class) == Resource.RESOURCE__CONTENTS;
		if (notifier instanceof ResourceSet) {
			return notification.getFeatureID(ResourceSet.class) == ResourceSet.RESOURCE_SET__RESOURCES;
		}
		return false;
	}

	private void modelChanged(Object notifier) {
		synchronized (this) {
			if (disposed) return;
			changed.add(notifier);
			dirty = true;
			if (evaluating > 0) {
				stale = true;
				return;
			}
			search.reset(null);
		}
		runRounds();
	}

	private void runRounds() {
		synchronized (this) {
			if (inRound || coalescing > 0 || evaluating > 0 || disposed || !dirty) return;
			inRound = true;
		}
		try {
			for (int round = 0;; round++) {
				Set<Object> changedNow;
				synchronized (this) {
					if (!dirty || disposed) return;
					dirty = false;
					changedNow = Collections.unmodifiableSet(changed);
					changed = new LinkedHashSet<>();
				}
				if (round == MAX_ROUNDS) {
					System.err.println("Query engine: the model keeps changing after " + MAX_ROUNDS + " rounds; stopping");
					return;
				}
				for (Registration registration : registrations) {
					registration.update();
				}
				for (Consumer<Set<Object>> listener : completeListeners) {
					try {
						listener.accept(changedNow);
					} catch (RuntimeException | LinkageError e) {
						e.printStackTrace();
					}
				}
			}
		} finally {
			synchronized (this) {
				inRound = false;
			}
		}
	}

	@Override
	public <V> V coalesceTraversals(Callable<V> callable) throws InvocationTargetException {
		synchronized (this) {
			coalescing++;
		}
		try {
			return callable.call();
		} catch (Exception e) {
			throw new InvocationTargetException(e);
		} finally {
			synchronized (this) {
				coalescing--;
			}
			runRounds();
		}
	}

	// ---- listeners

	/** A match update listener of a matcher, with the matches it was last told of. */
	private final class Registration {
		final ViatraQueryMatcher<?> matcher;
		final IMatchUpdateListener listener;
		final Map<List<Object>, IPatternMatch> known = new LinkedHashMap<>();
		volatile boolean active = true;

		Registration(ViatraQueryMatcher<?> matcher, IMatchUpdateListener listener) {
			this.matcher = matcher;
			this.listener = listener;
		}

		Map<List<Object>, Object[]> current() {
			Map<List<Object>, Object[]> rows = new LinkedHashMap<>();
			for (Object[] row : evaluateNow(matcher.getSpecification().getInternalQueryRepresentation(), null)) {
				rows.put(Arrays.asList(row), row);
			}
			return rows;
		}

		IPatternMatch matchOf(Object[] row) {
			if (matcher instanceof BaseMatcher) return ((BaseMatcher<?>) matcher).matchOf(row);
			return matcher.getSpecification().newMatch(row);
		}

		void start(boolean fireNow) {
			for (Map.Entry<List<Object>, Object[]> entry : current().entrySet()) {
				IPatternMatch match = matchOf(entry.getValue());
				known.put(entry.getKey(), match);
				if (fireNow) tell(true, match);
			}
		}

		void update() {
			if (!active) return;
			Map<List<Object>, Object[]> now;
			try {
				now = current();
			} catch (RuntimeException e) {
				e.printStackTrace();
				return;
			}
			for (List<Object> key : new ArrayList<>(known.keySet())) {
				if (!now.containsKey(key)) tell(false, known.remove(key));
			}
			for (Map.Entry<List<Object>, Object[]> entry : now.entrySet()) {
				if (!known.containsKey(entry.getKey())) {
					IPatternMatch match = matchOf(entry.getValue());
					known.put(entry.getKey(), match);
					tell(true, match);
				}
			}
		}

		private void tell(boolean appeared, IPatternMatch match) {
			if (!active) return;
			try {
				if (appeared) {
					listener.notifyAppearance(match);
				} else {
					listener.notifyDisappearance(match);
				}
			} catch (RuntimeException | LinkageError e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public <Match extends IPatternMatch> void addMatchUpdateListener(ViatraQueryMatcher<Match> matcher,
			IMatchUpdateListener<? super Match> listener, boolean fireNow) {
		if (disposed) throw new IllegalStateException("The query engine was disposed");
		Registration registration = new Registration(matcher, listener);
		registrations.add(registration);
		registration.start(fireNow);
	}

	@Override
	public <Match extends IPatternMatch> void removeMatchUpdateListener(ViatraQueryMatcher<Match> matcher,
			IMatchUpdateListener<? super Match> listener) {
		for (Registration registration : registrations) {
			if (registration.matcher == matcher && registration.listener == listener) {
				registration.active = false;
				registrations.remove(registration);
			}
		}
	}

	@Override
	public void addUpdateCompleteListener(Consumer<Set<Object>> listener) {
		completeListeners.add(listener);
	}

	@Override
	public void removeUpdateCompleteListener(Consumer<Set<Object>> listener) {
		completeListeners.remove(listener);
	}

	@Override
	public void dispose() {
		synchronized (this) {
			if (disposed) return;
			disposed = true;
			matchers.clear();
			search.reset(null);
		}
		for (Registration registration : registrations) registration.active = false;
		registrations.clear();
		completeListeners.clear();
		listened.eAdapters().remove(adapter);
	}
}
