/*
 * Stand-in for VIATRA's PatternParsingUtil: parses pattern-language text into query
 * specifications that the query engine runs. The language taken: a "package" and
 * import "nsURI" header; patterns "pattern name(p : Type, ...) { ... } or { ... }" whose bodies hold
 * type constraints Type(x); feature paths Type.f1.f2(x, y); x == y; x != y; string, number and
 * boolean literals; "_" and "_name" variables; find p(...); neg find p(...); N == count find p(...).
 * Types are EClasses (or EDataTypes) of the imported EPackages, looked up by name. Expression
 * checks (check, eval) and every syntax or name error become problems (line and message) of the
 * pattern's query, which is then in ERROR status. A pattern's name is "<package>.<name>".
 */
package org.eclipse.viatra.query.patternlanguage.emf.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public final class PatternParsingUtil {

	private PatternParsingUtil() {
	}

	public static PatternParsingResults parsePatternDefinitions(String patternText) {
		List<IQuerySpecification<?>> specifications = new ArrayList<>();
		for (ParsedPQuery query : PatternParser.parse(patternText)) {
			specifications.add(new ParsedQuerySpecification(query));
		}
		return new PatternParsingResults(specifications);
	}

	/** The specification of a parsed pattern; its matcher and matches are the engine's plain ones. */
	@SuppressWarnings("rawtypes")
	private static final class ParsedQuerySpecification extends BaseGeneratedEMFQuerySpecification<ViatraQueryMatcher> {
		ParsedQuerySpecification(PQuery query) {
			super(query);
		}
	}
}
