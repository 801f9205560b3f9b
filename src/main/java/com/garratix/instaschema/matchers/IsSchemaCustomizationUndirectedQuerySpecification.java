/*
 * Provides typed access to the isSchemaCustomizationUndirected query. It wraps the shared query
 * representation and builds matchers and match objects for it. getInstance reads a holder class's
 * static field, so the specification is created and initialized on first access. The matcher and
 * match factories delegate to IsSchemaCustomizationUndirectedMatcher and
 * IsSchemaCustomizationUndirectedMatch.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate IsSchemaCustomizationUndirectedMatcher in a type-safe way.
 * 
 * @see IsSchemaCustomizationUndirectedMatcher
 * @see IsSchemaCustomizationUndirectedMatch
 * 
 */

 public final class IsSchemaCustomizationUndirectedQuerySpecification extends BaseGeneratedEMFQuerySpecification {
    /**
     * Package-private, so other code obtains the specification through getInstance. It passes the
     * singleton query representation to its superclass.
     */
    IsSchemaCustomizationUndirectedQuerySpecification() {
        super(IsSchemaCustomizationUndirectedQuery.INSTANCE);
    }
    
    /**
     * Reading the holder field triggers the holder's static initialization. A failure there
     * arrives as ExceptionInInitializerError, which processInitializerError converts.
     */
    public static IsSchemaCustomizationUndirectedQuerySpecification getInstance() {
        try{
            return IsSchemaCustomizationUndirectedQueryHolder.INSTANCE;
        } catch (ExceptionInInitializerError err) {
            throw processInitializerError(err);
        }
    }
    
    
    /**
     * Gets the matcher bound to the given engine, which the instantiate(engine) override uses.
     */
    protected com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatcher newMatcher(ViatraQueryEngine engine) {
        return com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatcher.getMatcher(engine);
    }
    
    public com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatcher newDefaultMatcher() {
        return com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatcher.newMatcher();
    }
    
    public com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch createEmptyMatch() {
        return com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch.newEmptyMatch();
    }
    
    public com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch createMatch(Object... parameters) {
        // Casts the first argument to InstanceSpecification. An argument of another type throws
        // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        return com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch.newMatch((InstanceSpecification) parameters[0]);
    }
    
    private static boolean isAvailable() {
        return true;
    }
    
    @Override
    public ViatraQueryMatcher<com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch> instantiate() {
        // Delegates to newDefaultMatcher, so this returns a matcher that was not supplied with an
        // engine by the caller.
        return newDefaultMatcher();
    }
    
    @Override
    protected ViatraQueryMatcher<com.garratix.instaschema.matches.IsSchemaCustomizationUndirectedMatch> instantiate(ViatraQueryEngine engine) {
        return newMatcher(engine);
    }
    
    @Override
    public IPatternMatch newMatch(Object... parameters) {
        // Delegates the untyped newMatch to createMatch, so the same casting rules apply.
        return createMatch(parameters);
    }
    
    @Override
    public IPatternMatch newEmptyMatch() {
        return createEmptyMatch();
    }
    
    
    
}
