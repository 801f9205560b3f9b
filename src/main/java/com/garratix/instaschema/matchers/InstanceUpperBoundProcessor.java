package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import com.garratix.instaschema.matches.TargetLowerMultiplicityMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Callback base for matches of TargetLowerMultiplicityMatch; subclasses implement onUpperBound
 * with the schema stereotype instance and the targetLower literal.
 */
public abstract class InstanceUpperBoundProcessor implements IMatchProcessor {
	/**
	 * Defines the action that is to be executed on each match.
	 * Parameters of the action represent the various elements of the match.
	 */
    public abstract void onUpperBound( InstanceSpecification schemaStereotypeInstance,  LiteralUnlimitedNatural targetLower);
   
    /**
     * Forwards the schema stereotype instance and targetLower from the match to onUpperBound.
     */
    public void onUpperBoundMatch(final TargetLowerMultiplicityMatch match) {
    	this.onUpperBound( match.getSchemaStereotypeInstance(), match.getTargetLower());
    }
    
    /**
     * Any match that is not a TargetLowerMultiplicityMatch causes ClassCastException, so register
     * only with that pattern's matcher.
     */
    @Override
    public void process(IPatternMatch match) {
    	onUpperBoundMatch(((TargetLowerMultiplicityMatch) match));
    }
}
