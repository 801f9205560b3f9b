/*
 * Stand-in part of VIATRA's query engine: evaluates patterns by search. Each body's variables
 * joined by Equality share one slot; then a backtracking search binds the slots: at each step it
 * runs the cheapest constraint that can run (checks of bound values first, then constraints that
 * compute one value, then navigation from bound objects, then enumeration of instances); negative
 * calls, counts, sums, inequalities, type filters and expressions wait until their variables are
 * bound. A body's solutions are projected on the exported parameters; the pattern's matches are
 * the distinct tuples of all bodies. Called patterns are evaluated the same way, once per model
 * state (the results are kept until the model changes).
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.aggregations.IMultisetAggregationOperator;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.AggregatorConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PProblem;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Keeps a search plan per pattern body and a result per pattern in maps shared by all calls;
 * result() fills the result cache on demand, calling patterns evaluate their callees through the
 * same cache, and reset() must be called with a new index whenever the model changes. The
 * inProgress set marks the patterns being evaluated, so a pattern that reaches itself again
 * through its calls fails with an exception instead of looping.
 */
final class LocalSearch {
	private static final int NOT_READY = Integer.MAX_VALUE;
	private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(LocalSearch.class);

	private final Map<PBody, Plan> plans = new HashMap<>();
	private final Map<PQuery, QueryResult> results = new HashMap<>();
	private final Set<PQuery> inProgress = new HashSet<>();
	private ModelIndex index;

	/** Forgets the results: the model changed. */
	void reset(ModelIndex newIndex) {
		// Cached results are dropped and rebuilt by a full search on the next lookup, unlike
		// VIATRA's default Rete engine, which updates its matches incrementally as the model
		// changes.
		results.clear();
		index = newIndex;
	}

	boolean hasIndex() {
		return index != null;
	}

	QueryResult result(PQuery query) {
		QueryResult result = results.get(query);
		if (result != null) return result;
		if (!inProgress.add(query)) {
			throw new ViatraQueryException("Recursive pattern " + query.getFullyQualifiedName() + " is not supported",
					"Recursive pattern");
		}
		try {
			if (query.getStatus() == PQuery.PQueryStatus.ERROR) {
				throw new ViatraQueryException("Pattern " + query.getFullyQualifiedName() + " has errors: "
						+ messages(query), "Erroneous pattern");
			}
			Map<List<Object>, Object[]> rows = new LinkedHashMap<>();
			for (PBody body : query.getDisjunctBodies()) {
				Plan plan = plans.computeIfAbsent(body, b -> new Plan(b, query));
				plan.run(row -> rows.putIfAbsent(Arrays.asList(row), row));
			}
			result = new QueryResult(new ArrayList<>(rows.values()));
			results.put(query, result);
			return result;
		} finally {
			inProgress.remove(query);
		}
	}

	static String messages(PQuery query) {
		StringBuilder result = new StringBuilder();
		for (PProblem problem : query.getPProblems()) {
			if (result.length() > 0) result.append("; ");
			result.append(problem.getShortMessage());
		}
		return result.toString();
	}

	private interface Sink {
		void accept(Object[] row);
	}

	/** Binds the unbound slots to the values, checks the bound ones; -1 on a clash, else the count bound. */
	private static int unify(Object[] binding, int[] slots, Object[] values, int[] undo) {
		int n = 0;
		for (int i = 0; i < slots.length; i++) {
			Object current = binding[slots[i]];
			if (current == null) {
				binding[slots[i]] = values[i];
				undo[n++] = slots[i];
			} else if (!current.equals(values[i])) {
				release(binding, undo, n);
				return -1;
			}
		}
		return n;
	}

	private static void release(Object[] binding, int[] undo, int n) {
		for (int i = 0; i < n; i++) binding[undo[i]] = null;
	}

	/** The search plan of one body. */
	private final class Plan {
		private final PQuery query;
		private final String name;
		private final Map<PVariable, Integer> slotOf = new HashMap<>();
		private final Map<String, Integer> slotOfName = new HashMap<>();
		private final int slotCount;
		private final int[] parameterSlots;
		private final List<Step> steps = new ArrayList<>();

		Plan(PBody body, PQuery query) {
			this.query = query;
			this.name = query.getFullyQualifiedName();
			// variables joined by Equality share a slot
			Map<PVariable, PVariable> parent = new HashMap<>();
			for (PConstraint constraint : body.getConstraints()) {
				for (PVariable variable : constraint.getAffectedVariables()) parent.putIfAbsent(variable, variable);
			}
			for (PConstraint constraint : body.getConstraints()) {
				if (constraint instanceof Equality) {
					PVariable a = find(parent, ((Equality) constraint).getWho());
					PVariable b = find(parent, ((Equality) constraint).getWithWhom());
					if (a != b) parent.put(a, b);
				}
			}
			Map<PVariable, Integer> slotOfRoot = new HashMap<>();
			for (PVariable variable : parent.keySet()) {
				int slot = slotOfRoot.computeIfAbsent(find(parent, variable), r -> slotOfRoot.size());
				slotOf.put(variable, slot);
				slotOfName.put(variable.getName(), slot);
			}
			// exported parameters, in the pattern's parameter order (matched by name)
			List<PParameter> parameters = query.getParameters();
			List<ExportedParameter> exported = body.getSymbolicParameters();
			parameterSlots = new int[parameters.size()];
			for (int i = 0; i < parameters.size(); i++) {
				ExportedParameter match = null;
				for (ExportedParameter candidate : exported) {
					if (candidate.getPatternParameter() != null
							&& Objects.equals(candidate.getPatternParameter().getName(), parameters.get(i).getName())) {
						match = candidate;
					}
				}
				if (match == null && exported.size() == parameters.size()) match = exported.get(i);
				if (match == null) {
					throw new ViatraQueryException("Pattern " + name + ": parameter " + parameters.get(i).getName()
							+ " is not exported by a body", "Parameter not exported");
				}
				parameterSlots[i] = slot(match.getParameterVariable());
			}
			for (PConstraint constraint : body.getConstraints()) {
				Step step = toStep(constraint);
				if (step != null) steps.add(step);
			}
			slotCount = slotOfRoot.size();
			// which variables of the aggregating and negative calls are used elsewhere in the body
			Map<Integer, Integer> uses = new HashMap<>();
			for (int slot : parameterSlots) uses.merge(slot, 1, Integer::sum);
			for (Step step : steps) {
				for (int slot : step.referencedSlots()) uses.merge(slot, 1, Integer::sum);
			}
			for (Step step : steps) {
				if (step instanceof CallStep) ((CallStep) step).splitOuter(uses);
			}
			checkRunnable();
		}

		/** Fails now, rather than on some model later, if the constraints cannot all run in some order. */
		private void checkRunnable() {
			Object[] binding = new Object[slotCount];
			boolean[] done = new boolean[steps.size()];
			for (int remaining = steps.size(); remaining > 0; remaining--) {
				int best = -1;
				for (int i = 0; i < steps.size(); i++) {
					if (!done[i] && steps.get(i).cost(binding) != NOT_READY
							&& (best < 0 || steps.get(i).cost(binding) < steps.get(best).cost(binding))) {
						best = i;
					}
				}
				if (best < 0) stuck(done);
				done[best] = true;
				for (int slot : steps.get(best).boundSlots()) binding[slot] = Boolean.TRUE;
			}
			for (int i = 0; i < parameterSlots.length; i++) {
				if (binding[parameterSlots[i]] == null) {
					throw new ViatraQueryException("Pattern " + name + ": parameter " + query.getParameters().get(i).getName()
							+ " is not bound by any constraint", "Unbound parameter");
				}
			}
		}

		private void stuck(boolean[] done) {
			List<Step> waiting = new ArrayList<>();
			for (int i = 0; i < steps.size(); i++) if (!done[i]) waiting.add(steps.get(i));
			throw new ViatraQueryException("Pattern " + name + ": no variable binding lets these constraints run: "
					+ waiting, "Constraints cannot run");
		}

		private PVariable find(Map<PVariable, PVariable> parent, PVariable variable) {
			PVariable root = variable;
			while (parent.get(root) != root) root = parent.get(root);
			return root;
		}

		int slot(PVariable variable) {
			Integer slot = slotOf.get(variable);
			if (slot == null) {
				throw new ViatraQueryException("Pattern " + name + ": variable " + variable + " is missing", "Missing variable");
			}
			return slot;
		}

		int[] slots(PVariable[] variables) {
			int[] result = new int[variables.length];
			for (int i = 0; i < variables.length; i++) result[i] = slot(variables[i]);
			return result;
		}

		private Step toStep(PConstraint constraint) {
			if (constraint instanceof Equality || constraint instanceof ExportedParameter) return null;
			if (constraint instanceof TypeConstraint) {
				TypeConstraint c = (TypeConstraint) constraint;
				IInputKey key = c.getSupplierKey();
				int[] slots = slots(c.getVariablesTuple());
				if (key instanceof EStructuralFeatureInstancesKey) {
					return new FeatureStep(slots, ((EStructuralFeatureInstancesKey) key).getEmfKey());
				}
				return new UnaryTypeStep(slots[0], key);
			}
			if (constraint instanceof TypeFilterConstraint) {
				TypeFilterConstraint c = (TypeFilterConstraint) constraint;
				return new FilterStep(slots(c.getVariablesTuple()), c.getInputKey());
			}
			if (constraint instanceof ConstantValue) {
				ConstantValue c = (ConstantValue) constraint;
				return new ConstantStep(slot(c.getVariable()), c.getSupplierKey());
			}
			if (constraint instanceof Inequality) {
				Inequality c = (Inequality) constraint;
				return new InequalityStep(slot(c.getWho()), slot(c.getWithWhom()));
			}
			if (constraint instanceof PositivePatternCall) {
				PositivePatternCall c = (PositivePatternCall) constraint;
				return new CallStep(CallKind.POSITIVE, slots(c.getVariablesTuple()), c.getReferredQuery(), -1, null, -1);
			}
			if (constraint instanceof NegativePatternCall) {
				NegativePatternCall c = (NegativePatternCall) constraint;
				return new CallStep(CallKind.NEGATIVE, slots(c.getActualParametersTuple()), c.getReferredQuery(), -1, null, -1);
			}
			if (constraint instanceof PatternMatchCounter) {
				PatternMatchCounter c = (PatternMatchCounter) constraint;
				return new CallStep(CallKind.COUNT, slots(c.getActualParametersTuple()), c.getReferredQuery(),
						slot(c.getResultVariable()), null, -1);
			}
			if (constraint instanceof AggregatorConstraint) {
				AggregatorConstraint c = (AggregatorConstraint) constraint;
				return new CallStep(CallKind.AGGREGATE, slots(c.getActualParametersTuple()), c.getReferredQuery(),
						slot(c.getResultVariable()), c.getAggregator(), c.getAggregatedColumn());
			}
			if (constraint instanceof BinaryTransitiveClosure) {
				BinaryTransitiveClosure c = (BinaryTransitiveClosure) constraint;
				return new ClosureStep(slots(c.getVariablesTuple()), c.getReferredQuery());
			}
			if (constraint instanceof ExpressionEvaluation) {
				ExpressionEvaluation c = (ExpressionEvaluation) constraint;
				List<String> names = new ArrayList<>();
				Iterable<String> inputs = c.getEvaluator().getInputParameterNames();
				if (inputs != null) for (String input : inputs) names.add(input);
				int[] inputSlots = new int[names.size()];
				for (int i = 0; i < inputSlots.length; i++) {
					Integer slot = slotOfName.get(names.get(i));
					if (slot == null) {
						throw new ViatraQueryException("Pattern " + name + ": expression " + c.getEvaluator().getShortDescription()
								+ " reads unknown variable " + names.get(i), "Unknown variable");
					}
					inputSlots[i] = slot;
				}
				return new ExpressionStep(c.getEvaluator(), names, inputSlots,
						c.getOutputVariable() == null ? -1 : slot(c.getOutputVariable()));
			}
			throw new ViatraQueryException("Pattern " + name + ": constraint " + constraint + " is not supported",
					"Unsupported constraint");
		}

		void run(Sink sink) {
			Object[] binding = new Object[slotCount];
			search(binding, new boolean[steps.size()], steps.size(), sink);
		}

		private void search(Object[] binding, boolean[] done, int remaining, Sink sink) {
			if (remaining == 0) {
				Object[] row = new Object[parameterSlots.length];
				for (int i = 0; i < row.length; i++) row[i] = binding[parameterSlots[i]];
				sink.accept(row);
				return;
			}
			int best = -1;
			int bestCost = NOT_READY;
			for (int i = 0; i < steps.size(); i++) {
				if (done[i]) continue;
				int cost = steps.get(i).cost(binding);
				if (cost < bestCost) {
					bestCost = cost;
					best = i;
				}
			}
			if (best < 0) stuck(done);
			done[best] = true;
			steps.get(best).run(binding, () -> search(binding, done, remaining - 1, sink));
			done[best] = false;
		}
	}

	private abstract static class Step {
		final int[] slots;

		Step(int... slots) {
			this.slots = slots;
		}

		/** The slots this step reads or binds (for telling which call variables are used elsewhere). */
		int[] referencedSlots() {
			return slots;
		}

		/** The slots bound once this step ran. */
		int[] boundSlots() {
			return referencedSlots();
		}

		boolean allBound(Object[] binding, int[] which) {
			for (int slot : which) if (binding[slot] == null) return false;
			return true;
		}

		boolean anyBound(Object[] binding, int[] which) {
			for (int slot : which) if (binding[slot] != null) return true;
			return false;
		}

		/** NOT_READY when it cannot run yet; else lower is run first (0 = only checks). */
		abstract int cost(Object[] binding);

		/** Calls next once for each extension of the binding that satisfies the step (then restores it). */
		abstract void run(Object[] binding, Runnable next);

		/** Runs next for each of the candidate value tuples that agree with the binding. */
		void each(Object[] binding, Iterable<Object[]> candidates, Runnable next) {
			int[] undo = new int[slots.length];
			for (Object[] values : candidates) {
				int n = unify(binding, slots, values, undo);
				if (n < 0) continue;
				next.run();
				release(binding, undo, n);
			}
		}

		@Override
		public String toString() {
			return getClass().getSimpleName() + Arrays.toString(slots);
		}
	}

	private final class UnaryTypeStep extends Step {
		private final IInputKey key;

		UnaryTypeStep(int slot, IInputKey key) {
			super(slot);
			this.key = key;
		}

		@Override
		int cost(Object[] binding) {
			if (binding[slots[0]] != null) return 0;
			if (key instanceof EClassTransitiveInstancesKey) return 40;
			if (key instanceof EDataTypeInSlotsKey) return 50;
			return NOT_READY;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			Object value = binding[slots[0]];
			if (value != null) {
				if (holds(key, value)) next.run();
				return;
			}
			List<? extends Object> candidates = key instanceof EClassTransitiveInstancesKey
					? index.instancesOf(((EClassTransitiveInstancesKey) key).getEmfKey())
					: index.dataValuesOf(((EDataTypeInSlotsKey) key).getEmfKey());
			for (Object candidate : candidates) {
				binding[slots[0]] = candidate;
				next.run();
			}
			binding[slots[0]] = null;
		}
	}

	private boolean holds(IInputKey key, Object value) {
		if (key instanceof EClassTransitiveInstancesKey) {
			return index.isInstance(((EClassTransitiveInstancesKey) key).getEmfKey(), value);
		}
		if (key instanceof EDataTypeInSlotsKey) {
			return ModelIndex.isDataInstance(((EDataTypeInSlotsKey) key).getEmfKey(), value);
		}
		if (key instanceof JavaTransitiveInstancesKey) {
			return ((JavaTransitiveInstancesKey) key).isInstance(value);
		}
		throw new ViatraQueryException("Type " + key + " is not supported", "Unsupported type");
	}

	private final class FeatureStep extends Step {
		private final EStructuralFeature feature;

		FeatureStep(int[] slots, EStructuralFeature feature) {
			super(slots);
			this.feature = feature;
		}

		@Override
		int cost(Object[] binding) {
			boolean source = binding[slots[0]] != null;
			boolean target = binding[slots[1]] != null;
			return source ? (target ? 0 : 10) : (target ? 20 : 45);
		}

		@Override
		void run(Object[] binding, Runnable next) {
			Object source = binding[slots[0]];
			Object target = binding[slots[1]];
			List<Object[]> candidates = new ArrayList<>();
			if (source != null) {
				for (Object value : index.values(source, feature)) candidates.add(new Object[] { source, value });
			} else if (target != null) {
				if (feature instanceof EReference && ((EReference) feature).isContainment()) {
					if (target instanceof EObject && ((EObject) target).eContainmentFeature() == feature) {
						candidates.add(new Object[] { ((EObject) target).eContainer(), target });
					}
				} else {
					for (EObject s : index.sourcesOf(feature, target)) candidates.add(new Object[] { s, target });
				}
			} else {
				EClass owner = feature.getEContainingClass();
				for (EObject s : owner == null ? index.allObjects() : index.instancesOf(owner)) {
					for (Object value : index.values(s, feature)) candidates.add(new Object[] { s, value });
				}
			}
			if (source == null && target != null) {
				candidates.removeIf(pair -> !index.values(pair[0], feature).contains(target));
			}
			each(binding, candidates, next);
		}

		@Override
		public String toString() {
			return "feature " + feature.getName() + Arrays.toString(slots);
		}
	}

	private final class FilterStep extends Step {
		private final IInputKey key;

		FilterStep(int[] slots, IInputKey key) {
			super(slots);
			this.key = key;
		}

		@Override
		int cost(Object[] binding) {
			return allBound(binding, slots) ? 0 : NOT_READY;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			if (key instanceof EStructuralFeatureInstancesKey) {
				if (index.values(binding[slots[0]], ((EStructuralFeatureInstancesKey) key).getEmfKey()).contains(binding[slots[1]])) {
					next.run();
				}
				return;
			}
			for (int slot : slots) if (!holds(key, binding[slot])) return;
			next.run();
		}
	}

	private static final class ConstantStep extends Step {
		private final Object value;

		ConstantStep(int slot, Object value) {
			super(slot);
			this.value = value;
		}

		@Override
		int cost(Object[] binding) {
			return binding[slots[0]] != null ? 0 : 1;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			each(binding, java.util.Collections.singletonList(new Object[] { value }), next);
		}
	}

	private static final class InequalityStep extends Step {
		InequalityStep(int a, int b) {
			super(a, b);
		}

		@Override
		int cost(Object[] binding) {
			return allBound(binding, slots) ? 0 : NOT_READY;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			if (!binding[slots[0]].equals(binding[slots[1]])) next.run();
		}
	}

	private enum CallKind {
		POSITIVE, NEGATIVE, COUNT, AGGREGATE
	}

	/** A positive, negative, counting or aggregating call of another pattern. */
	private final class CallStep extends Step {
		private final CallKind kind;
		private final PQuery called;
		private final int resultSlot;
		private final IMultisetAggregationOperator operator;
		private final int column;
		/** Per position: whether the variable is used elsewhere (so must be bound before the call). */
		private boolean[] outer;

		CallStep(CallKind kind, int[] slots, PQuery called, int resultSlot, IMultisetAggregationOperator operator, int column) {
			super(slots);
			this.kind = kind;
			this.called = called;
			this.resultSlot = resultSlot;
			this.operator = operator;
			this.column = column;
			if (called == null) throw new ViatraQueryException("A pattern call refers to no pattern", "Missing pattern");
		}

		void splitOuter(Map<Integer, Integer> uses) {
			outer = new boolean[slots.length];
			if (kind == CallKind.POSITIVE) return;
			int[] own = new int[slots.length > 0 ? Arrays.stream(slots).max().getAsInt() + 1 : 0];
			for (int slot : slots) own[slot]++;
			for (int i = 0; i < slots.length; i++) {
				outer[i] = uses.getOrDefault(slots[i], 0) > own[slots[i]];
			}
		}

		@Override
		int[] referencedSlots() {
			if (resultSlot < 0) return slots;
			int[] all = Arrays.copyOf(slots, slots.length + 1);
			all[slots.length] = resultSlot;
			return all;
		}

		@Override
		int[] boundSlots() {
			if (kind == CallKind.POSITIVE) return slots;
			return resultSlot < 0 ? new int[0] : new int[] { resultSlot };
		}

		@Override
		int cost(Object[] binding) {
			if (kind == CallKind.POSITIVE) {
				return allBound(binding, slots) ? 0 : anyBound(binding, slots) ? 15 : 42;
			}
			for (int i = 0; i < slots.length; i++) {
				if (outer[i] && binding[slots[i]] == null) return NOT_READY;
			}
			return resultSlot >= 0 && binding[resultSlot] == null ? 1 : 0;
		}

		/** The called pattern's rows that agree with the bound outer values (and repeat repeated variables). */
		private List<Object[]> rows(Object[] binding) {
			Object[] pattern = new Object[slots.length];
			for (int i = 0; i < slots.length; i++) {
				if (kind == CallKind.POSITIVE || outer[i]) pattern[i] = binding[slots[i]];
			}
			List<Object[]> rows = new ArrayList<>();
			for (Object[] row : result(called).lookup(pattern)) {
				if (consistent(row)) rows.add(row);
			}
			return rows;
		}

		private boolean consistent(Object[] row) {
			for (int i = 0; i < slots.length; i++) {
				for (int j = i + 1; j < slots.length; j++) {
					if (slots[i] == slots[j] && !Objects.equals(row[i], row[j])) return false;
				}
			}
			return true;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			List<Object[]> rows = rows(binding);
			switch (kind) {
			case POSITIVE:
				each(binding, rows, next);
				return;
			case NEGATIVE:
				if (rows.isEmpty()) next.run();
				return;
			case COUNT:
				bindResult(binding, Integer.valueOf(rows.size()), next);
				return;
			default:
				List<Object> values = new ArrayList<>();
				for (Object[] row : rows) values.add(row[column]);
				Object aggregate = operator.aggregate(values);
				if (aggregate != null) bindResult(binding, aggregate, next);
			}
		}

		private void bindResult(Object[] binding, Object value, Runnable next) {
			Object current = binding[resultSlot];
			if (current == null) {
				binding[resultSlot] = value;
				next.run();
				binding[resultSlot] = null;
			} else if (current.equals(value)) {
				next.run();
			}
		}

		@Override
		public String toString() {
			return kind.name().toLowerCase() + " call of " + called.getFullyQualifiedName() + Arrays.toString(slots);
		}
	}

	private final class ClosureStep extends Step {
		private final PQuery called;

		ClosureStep(int[] slots, PQuery called) {
			super(slots);
			this.called = called;
		}

		@Override
		int cost(Object[] binding) {
			boolean source = binding[slots[0]] != null;
			boolean target = binding[slots[1]] != null;
			return source ? (target ? 0 : 12) : (target ? 22 : 48);
		}

		/** The values reached from the start by one or more steps. */
		private Set<Object> reachable(QueryResult edges, Object start, boolean forward) {
			Set<Object> seen = new LinkedHashSet<>();
			List<Object> queue = new ArrayList<>(edges.neighbours(start, forward));
			for (int i = 0; i < queue.size(); i++) {
				Object value = queue.get(i);
				if (seen.add(value)) queue.addAll(edges.neighbours(value, forward));
			}
			return seen;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			QueryResult edges = result(called);
			Object source = binding[slots[0]];
			Object target = binding[slots[1]];
			List<Object[]> candidates = new ArrayList<>();
			if (source != null) {
				for (Object value : reachable(edges, source, true)) candidates.add(new Object[] { source, value });
			} else if (target != null) {
				for (Object value : reachable(edges, target, false)) candidates.add(new Object[] { value, target });
			} else {
				for (Object start : edges.sources()) {
					for (Object value : reachable(edges, start, true)) candidates.add(new Object[] { start, value });
				}
			}
			each(binding, candidates, next);
		}
	}

	private static final class ExpressionStep extends Step {
		private final IExpressionEvaluator evaluator;
		private final List<String> names;
		private final int[] inputs;
		private final int output;

		ExpressionStep(IExpressionEvaluator evaluator, List<String> names, int[] inputs, int output) {
			super(inputs);
			this.evaluator = evaluator;
			this.names = names;
			this.inputs = inputs;
			this.output = output;
		}

		@Override
		int[] referencedSlots() {
			if (output < 0) return inputs;
			int[] all = Arrays.copyOf(inputs, inputs.length + 1);
			all[inputs.length] = output;
			return all;
		}

		@Override
		int cost(Object[] binding) {
			if (!allBound(binding, inputs)) return NOT_READY;
			return output >= 0 && binding[output] == null ? 1 : 0;
		}

		@Override
		void run(Object[] binding, Runnable next) {
			Object result;
			try {
				result = evaluator.evaluateExpression(name -> {
					int position = names.indexOf(name);
					return position < 0 ? null : binding[inputs[position]];
				});
			} catch (Exception | LinkageError e) {
				LOGGER.warn("Expression " + evaluator.getShortDescription() + " failed: " + e, e);
				return;
			}
			if (output < 0) {
				if (Boolean.TRUE.equals(result)) next.run();
				return;
			}
			if (result == null) return;
			Object current = binding[output];
			if (current == null) {
				binding[output] = result;
				next.run();
				binding[output] = null;
			} else if (current.equals(result)) {
				next.run();
			}
		}

		@Override
		public String toString() {
			return "expression " + evaluator.getShortDescription() + " reading " + names;
		}
	}
}
