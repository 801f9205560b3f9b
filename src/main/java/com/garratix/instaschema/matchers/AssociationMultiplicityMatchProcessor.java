/*
 * Adapts a VIATRA match processor to a four-argument callback. process reads the association,
 * target role, expected lower bound and expected upper bound from each
 * DirectedAssociationTargetMultiplicityErrorMatch and passes them, in that order, to
 * handleMultiplicity, which a subclass supplies.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

public abstract class AssociationMultiplicityMatchProcessor implements IMatchProcessor<DirectedAssociationTargetMultiplicityErrorMatch> {
	/**
	 * Called once for each match given to process, so implementations decide what to do with the
	 * reported association, role and bounds.
	 */
	public abstract void handleMultiplicity(final Association elem, final Property targetRole,
			final LiteralUnlimitedNatural expectedLower, final LiteralUnlimitedNatural expectedUpper);
	
	@Override
	public void process(final DirectedAssociationTargetMultiplicityErrorMatch match) {
		final Association elem = match.getElem();
		final Property targetRole = match.getTargetRole();
		final LiteralUnlimitedNatural expectedLower = match.getExpectedLower();
		final LiteralUnlimitedNatural expectedUpper = match.getExpectedUpper();
		this.handleMultiplicity(elem, targetRole, expectedLower, expectedUpper);
	}
}
