/*
 * Adapts the generic match callback to a typed one for stereotypeCustomizationWithSchema: process
 * casts the match, onCustomizationWithSchemaMatch unpacks its three values in parameter order, and
 * a subclass supplies onCustomizationWithSchema.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.StereotypeCustomizationWithSchemaMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public abstract class StereotypeCustomizationWithSchemaProcessor implements IMatchProcessor {
	/**
	 * Defines the action that is to be executed on each match.
	 * Parameters of the action represent the various elements of the match.
	 */
    public abstract void onCustomizationWithSchema( Stereotype domainStereotype,  InstanceSpecification customizationStereotypeInstance,  InstanceSpecification schemaStereotypeInstance);
   
    /**
     * Can be called directly with a typed match, skipping the cast in process.
     */
    public void onCustomizationWithSchemaMatch(final StereotypeCustomizationWithSchemaMatch match) {
    	this.onCustomizationWithSchema( match.getDomainStereotype(), match.getCustomizationStereotypeInstance(), match.getSchemaStereotypeInstance());
    }
    
    @Override
    public void process(IPatternMatch match) {
    	// A match of any other pattern type throws ClassCastException here.
    	onCustomizationWithSchemaMatch(((StereotypeCustomizationWithSchemaMatch) match));
    }
}
