/*
 * Bundles several query specifications into one VIATRA pattern group, kept as a single shared
 * instance. The constructor adds seven specifications to the inherited querySpecifications
 * collection. Each pair of getters returns one of those specifications and the matcher for it on a
 * given engine. The group caches no matchers itself, so each matcher getter forwards the engine to
 * that matcher's own factory method every time it is called.
 */
package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

public final class InstaSchemaPatternGroup extends BaseGeneratedPatternGroup {
	/**
	 * Created on the first getInstance call and reused on every later call.
	 */
	private static InstaSchemaPatternGroup instance;
	
	public static InstaSchemaPatternGroup getInstance() {
		if(instance == null) {
			instance = new InstaSchemaPatternGroup();
		}
		return instance;
	}
	
	private InstaSchemaPatternGroup() {
		super();
		// The getters below call the same factory methods as these lines, so each one names a
		// specification the group holds.
		this.querySpecifications.add(com.garratix.instaschema.matchers.DependencyQuerySpecification.getInstance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.DependencyPairQuerySpecification.instance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification.instance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification.instance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification.getInstance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification.getInstance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification.getInstance());
	}
	
	public com.garratix.instaschema.matchers.DependencyQuerySpecification getDependencyQuery() {
		return com.garratix.instaschema.matchers.DependencyQuerySpecification.getInstance();
	}
	
	/**
	 * The matcher getters rely on each matcher's own factory, named on, getInstance or
	 * getOrCreate, and pass the engine through unchanged.
	 */
	public DependencyMatcher getDependencyMatcher(final ViatraQueryEngine engine) {
		return DependencyMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.DependencyPairQuerySpecification getDependencyPairQuery() {
		return com.garratix.instaschema.matchers.DependencyPairQuerySpecification.instance();
	}
	
	public DependencyPairMatcher getDependencyPairMatcher(final ViatraQueryEngine engine) {
		return DependencyPairMatcher.getInstance(engine);
	}
	
	public com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification getIdPropertyEqualityErrorQuery() {
		return com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification.instance();
	}
	
	public IdPropertyEqualityErrorMatcher getIdPropertyEqualityErrorMatcher(final ViatraQueryEngine engine) {
		return IdPropertyEqualityErrorMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification getPropertyValueEqualsQuery() {
		return com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification.instance();
	}
	
	public PropertyValueEqualsMatcher getPropertyValueEqualsMatcher(final ViatraQueryEngine engine) {
		return PropertyValueEqualsMatcher.getOrCreate(engine);
	}
	
	public com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification getCPSServerOverloadWarningQuery() {
		return com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification.getInstance();
	}
	
	public CPSServerOverloadWarningMatcher getCPSServerOverloadWarningMatcher(final ViatraQueryEngine engine) {
		return CPSServerOverloadWarningMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification getCPSServerLoadQuery() {
		return com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification.getInstance();
	}
	
	public CPSServerLoadMatcher getCPSServerLoadMatcher(final ViatraQueryEngine engine) {
		return CPSServerLoadMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification getCPSApplicationWeightQuery() {
		return com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification.getInstance();
	}
	
	/**
	 * Pairs with the CPS application weight specification above, although the matcher type has no
	 * CPS prefix.
	 */
	public ApplicationWeightMatcher getApplicationWeightMatcher(final ViatraQueryEngine engine) {
		return ApplicationWeightMatcher.on(engine);
	}
}
