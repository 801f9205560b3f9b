/*
 * Stand-in for VIATRA's BaseGeneratedPrivateEMFQuerySpecification: base of the generated
 * specifications of private patterns, which are only called by other patterns (see
 * BaseQuerySpecification).
 */
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

@SuppressWarnings("rawtypes")
public abstract class BaseGeneratedPrivateEMFQuerySpecification<Matcher extends ViatraQueryMatcher> extends BaseQuerySpecification<Matcher> {

	protected BaseGeneratedPrivateEMFQuerySpecification(PQuery wrappedPQuery) {
		super(wrappedPQuery);
	}
}
