/*
 * Stand-in part of VIATRA's query engine: the matches of one pattern in one model state, as value
 * tuples in a fixed parameter order, with lookups by the values of some parameters.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QueryResult {
	final List<Object[]> rows;
	private final Map<String, Map<List<Object>, List<Object[]>>> indexes = new HashMap<>();
	private Map<Object, List<Object>> successors;
	private Map<Object, List<Object>> predecessors;

	QueryResult(List<Object[]> rows) {
		this.rows = Collections.unmodifiableList(rows);
	}

	/** The rows that agree with the non-null values of the pattern (null = any value). */
	List<Object[]> lookup(Object[] pattern) {
		StringBuilder mask = new StringBuilder();
		List<Object> key = new ArrayList<>();
		for (int i = 0; pattern != null && i < pattern.length; i++) {
			if (pattern[i] != null) {
				mask.append(i).append(',');
				key.add(pattern[i]);
			}
		}
		if (key.isEmpty()) return rows;
		Map<List<Object>, List<Object[]>> index = indexes.computeIfAbsent(mask.toString(), m -> {
			Map<List<Object>, List<Object[]>> map = new HashMap<>();
			for (Object[] row : rows) {
				List<Object> rowKey = new ArrayList<>();
				for (int i = 0; i < pattern.length; i++) {
					if (pattern[i] != null) rowKey.add(i < row.length ? row[i] : null);
				}
				map.computeIfAbsent(rowKey, k -> new ArrayList<>()).add(row);
			}
			return map;
		});
		return index.getOrDefault(key, Collections.emptyList());
	}

	/** For a binary pattern: the values linked to the value by one match, forward or backward. */
	List<Object> neighbours(Object value, boolean forward) {
		if (successors == null) {
			successors = new java.util.LinkedHashMap<>();
			predecessors = new java.util.LinkedHashMap<>();
			for (Object[] row : rows) {
				successors.computeIfAbsent(row[0], k -> new ArrayList<>()).add(row[1]);
				predecessors.computeIfAbsent(row[1], k -> new ArrayList<>()).add(row[0]);
			}
		}
		return (forward ? successors : predecessors).getOrDefault(value, Collections.emptyList());
	}

	/** For a binary pattern: the values that start a match. */
	List<Object> sources() {
		neighbours(null, true);
		return new ArrayList<>(successors.keySet());
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		for (Object[] row : rows) result.append(Arrays.toString(row)).append('\n');
		return result.toString();
	}
}
