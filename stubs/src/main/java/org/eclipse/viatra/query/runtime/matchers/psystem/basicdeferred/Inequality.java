/*
 * Stand-in for VIATRA's Inequality: the two variables have different values (checked once both
 * are bound).
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

public class Inequality extends PConstraint {
	private final PVariable who;
	private final PVariable withWhom;

	public Inequality(PBody body, PVariable who, PVariable withWhom) {
		super(body, who, withWhom);
		this.who = who;
		this.withWhom = withWhom;
	}

	public PVariable getWho() {
		return who;
	}

	public PVariable getWithWhom() {
		return withWhom;
	}
}
