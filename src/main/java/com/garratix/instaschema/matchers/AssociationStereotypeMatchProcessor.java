/*
 * Adapts a VIATRA match processor to a three-argument callback. process takes the association and
 * its first and second stereotype from each BidirectionalAssociationTypeErrorMatch and hands them
 * to handleAssociation, which subclasses implement.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

public abstract class AssociationStereotypeMatchProcessor implements IMatchProcessor<BidirectionalAssociationTypeErrorMatch> {
	/**
	 * Receives arguments in the order process reads them, with the first stereotype before the
	 * second.
	 */
	public abstract void handleAssociation(final Association element, final Stereotype firstStereotype,
			final Stereotype secondStereotype);
	
	@Override
	public void process(final BidirectionalAssociationTypeErrorMatch match) {
		final Association element = match.getElement();
		final Stereotype firstStereotype = match.getFirstStereotype();
		final Stereotype secondStereotype = match.getSecondStereotype();
		this.handleAssociation(element, firstStereotype, secondStereotype);
	}
}
