package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for MissingAttributeTagValueMatch.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
public abstract class ClassPropertyMatchProcessor2 implements IMatchProcessor<com.garratix.instaschema.matches.MissingAttributeTagValueMatch> {
    
    /**
     * Defines the action that is to be executed on each match.
     * @param pElementClass the class of the currently processed match
     * @param pProperty the property of the currently processed match
     * 
     */
    public abstract void process(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElementClass, final Property pProperty);
    
    /**
     * Adapts the generic match callback to the typed two-argument overload.
     */
    @Override
    public void process(final com.garratix.instaschema.matches.MissingAttributeTagValueMatch match) {
        // Argument order is class first, then property; swapping them in the match accessors would
        // misroute values.
        process(match.getElementClass(), match.getProperty());
    }
}
