package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.StereotypeCustomizationMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Callback base for stereotypeCustomization matches; subclasses implement onCustomization and
 * receive each match split into its three parameters.
 */
public abstract class StereotypeCustomizationProcessor implements IMatchProcessor {
	/**
	 * Defines the action that is to be executed on each match.
	 * Parameters of the action represent the various elements of the match.
	 */
    public abstract void onCustomization( Stereotype domainStereotype,  com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class customization,  InstanceSpecification customizationStereotypeInstance);
   
    /**
     * Unpacks a typed match in parameter order (domain stereotype, customization, customization
     * stereotype instance) before delegating.
     */
    public void onCustomizationMatch(final StereotypeCustomizationMatch match) {
    	this.onCustomization( match.getDomainStereotype(), match.getCustomization(), match.getCustomizationStereotypeInstance());
    }
    
    /**
     * The cast throws ClassCastException if the engine hands over a match of any other pattern, so
     * register this processor only with the stereotypeCustomization matcher.
     */
    @Override
    public void process(IPatternMatch match) {
    	onCustomizationMatch(((StereotypeCustomizationMatch) match));
    }
}
