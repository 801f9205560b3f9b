package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * Lazily created singleton that groups the query specifications listed in its constructor.
 */
public final class InstaSchemaPatternGroup extends BaseGeneratedPatternGroup {
	private static InstaSchemaPatternGroup instance;
	
	/**
	 * Not synchronized; concurrent first calls can each build an instance.
	 */
	public static InstaSchemaPatternGroup getInstance() {
		if(instance == null) {
			instance = new InstaSchemaPatternGroup();
		}
		return instance;
	}
	
	/**
	 * Each added specification becomes part of the group, so leaving one out removes it from
	 * group-level operations.
	 */
	private InstaSchemaPatternGroup() {
		super();
		this.querySpecifications.add(com.garratix.instaschema.matchers.DependencyQuerySpecification.getInstance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.DependencyPairQuerySpecification.instance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification.instance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification.instance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification.getInstance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification.getInstance());
		this.querySpecifications.add(com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification.getInstance());
	}
	
	/**
	 * Accessor names do not follow the specification types they return; the return type shows
	 * which query is meant.
	 */
	public com.garratix.instaschema.matchers.DependencyQuerySpecification getClassAttributeQuery() {
		return com.garratix.instaschema.matchers.DependencyQuerySpecification.getInstance();
	}
	
	public DependencyMatcher getClassAttributeMatcher(final ViatraQueryEngine engine) {
		return DependencyMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.DependencyPairQuerySpecification getAssociationEndQuery() {
		return com.garratix.instaschema.matchers.DependencyPairQuerySpecification.instance();
	}
	
	public DependencyPairMatcher getAssociationEndMatcher(final ViatraQueryEngine engine) {
		return DependencyPairMatcher.getInstance(engine);
	}
	
	public com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification getPropertyTypeQuery() {
		return com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification.instance();
	}
	
	public IdPropertyEqualityErrorMatcher getPropertyTypeMatcher(final ViatraQueryEngine engine) {
		return IdPropertyEqualityErrorMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification getSlotValueQuery() {
		return com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification.instance();
	}
	
	public PropertyValueEqualsMatcher getSlotValueMatcher(final ViatraQueryEngine engine) {
		return PropertyValueEqualsMatcher.getOrCreate(engine);
	}
	
	public com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification getAttributeQuery() {
		return com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification.getInstance();
	}
	
	public CPSServerOverloadWarningMatcher getAttributeMatcher(final ViatraQueryEngine engine) {
		return CPSServerOverloadWarningMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification getMultiplicityQuery() {
		return com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification.getInstance();
	}
	
	public CPSServerLoadMatcher getMultiplicityMatcher(final ViatraQueryEngine engine) {
		return CPSServerLoadMatcher.on(engine);
	}
	
	public com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification getPropertyOwnerQuery() {
		return com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification.getInstance();
	}
	
	public ApplicationWeightMatcher getPropertyOwnerMatcher(final ViatraQueryEngine engine) {
		return ApplicationWeightMatcher.on(engine);
	}
}
