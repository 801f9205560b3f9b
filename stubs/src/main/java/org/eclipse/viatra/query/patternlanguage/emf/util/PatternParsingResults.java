/*
 * Stand-in for VIATRA's PatternParsingResults: the query specifications of the patterns read by
 * PatternParsingUtil, one per pattern in text order; a pattern with problems is among them, in
 * ERROR status with its problems.
 */
package org.eclipse.viatra.query.patternlanguage.emf.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class PatternParsingResults {

	private final List<IQuerySpecification<?>> specifications;

	PatternParsingResults(List<IQuerySpecification<?>> specifications) {
		this.specifications = Collections.unmodifiableList(new ArrayList<>(specifications));
	}

	public Iterable<IQuerySpecification<?>> getQuerySpecifications() {
		return specifications;
	}
}
