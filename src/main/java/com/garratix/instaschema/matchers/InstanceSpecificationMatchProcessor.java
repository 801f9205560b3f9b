package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the isSchemaCustomizationUndirected pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
public abstract class InstanceSpecificationMatchProcessor implements IMatchProcessor<com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch> {
    
    /**
     * Defines the action that is to be executed on each match.
     * @param pSchemaStereotypeInstance the value of pattern parameter schemaStereotypeInstance in the currently processed match
     * 
     */
    public abstract void process(final InstanceSpecification pSchemaStereotypeInstance);
    
    /**
     * Bridges the generic match callback to the typed overload.
     */
    @Override
    public void process(final com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch match) {
        // Passes the single pattern parameter; a match with an unset parameter hands on null.
        process(match.getSchemaStereotypeInstance());
    }
}
