/*
 * Stand-in for VIATRA's BaseGeneratedEMFQuerySpecification: base of the generated public query
 * specifications (see BaseQuerySpecification).
 */
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

@SuppressWarnings("rawtypes")
public abstract class BaseGeneratedEMFQuerySpecification<Matcher extends ViatraQueryMatcher> extends BaseQuerySpecification<Matcher> {

	protected BaseGeneratedEMFQuerySpecification(PQuery wrappedPQuery) {
		super(wrappedPQuery);
	}
}
