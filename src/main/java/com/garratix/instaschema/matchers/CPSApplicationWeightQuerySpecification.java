/*
 * Exposes the query to clients as a VIATRA query specification typed to ApplicationWeightMatcher:
 * it wraps the shared query object and creates matchers and match objects.
 */
package com.garratix.instaschema.matchers;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

public final class CPSApplicationWeightQuerySpecification extends BaseGeneratedEMFQuerySpecification<com.garratix.instaschema.matches.ApplicationWeightMatcher> {
	/**
	 * Package-private, so only the holder in this package creates the shared instance.
	 */
	CPSApplicationWeightQuerySpecification() {
		super(CPSApplicationWeightQuery.INSTANCE);
	}
	
	/**
	 * The shared instance comes from CPSApplicationWeightQueryHolder's static field, which holds it once it is
	 * initialized.
	 */
	public static CPSApplicationWeightQuerySpecification getInstance() {
		try{
			return CPSApplicationWeightQueryHolder.queryGroup;
		} catch (ExceptionInInitializerError err) {
			// A failure during the holder's static initialization appears as
			// ExceptionInInitializerError on first access; the base-class helper converts it into
			// the exception thrown here.
			throw processInitializerError(err);
		}
	}
	
	@Override
	protected com.garratix.instaschema.matches.ApplicationWeightMatcher instantiate(ViatraQueryEngine engine) {
		// This returns the matcher registered with the engine for this query.
		return com.garratix.instaschema.matches.ApplicationWeightMatcher.on(engine);
	}
	
	@Override
	public com.garratix.instaschema.matches.ApplicationWeightMatcher instantiate() {
		// Creates a matcher through ApplicationWeightMatcher.create, which takes no engine, unlike
		// the protected overload.
		return com.garratix.instaschema.matches.ApplicationWeightMatcher.create();
	}
	
	@Override
	public com.garratix.instaschema.matches.ApplicationWeightMatch newEmptyMatch() {
		return com.garratix.instaschema.matches.ApplicationWeightMatch.newEmptyMatch();
	}
	
	@Override
	public com.garratix.instaschema.matches.ApplicationWeightMatch newMatch(Object... parameters) {
		// The casts are positional: elements 0 and 1 must be Class instances and element 2 an
		// Integer. Fewer than three elements or other types fail at runtime, while null elements
		// pass the casts.
		return com.garratix.instaschema.matches.ApplicationWeightMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (Integer) parameters[2]);
	}
}
