/*
 * Lazily built singleton that registers the schema query specifications in a fixed order into the
 * inherited querySpecifications collection. It also offers one pair of accessors per registered
 * specification: a getter returning that specification through its static factory, and a getter
 * returning its matcher for a given ViatraQueryEngine. The group stores no engine, so callers pass
 * the engine on every matcher call and one group object serves any number of engines. Callers
 * reach the group only through getInstance, because the constructor is private. The
 * visible-attribute pair resolves to VisibleAttributesOfClassQuerySpecification on both sides, the
 * same specification VisibleAttributeMatcher reports.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.AttributesOfClassQuerySpecification;
import com.garratix.instaschema.matchers.VisibleAttributesOfClassQuerySpecification;
import com.garratix.instaschema.matchers.ClassifierPackageQuerySpecification;
import com.garratix.instaschema.matchers.ClassifierQuerySpecification;
import com.garratix.instaschema.matchers.ConstraintQuerySpecification;
import com.garratix.instaschema.matchers.ContainingPackageOrSelfSpecification;
import com.garratix.instaschema.matchers.ContainingPackageSpecification;
import com.garratix.instaschema.matchers.CustomizationEndpointTypesWithInheritanceQuerySpecification;
import com.garratix.instaschema.matchers.CustomizationQuerySpecification;
import com.garratix.instaschema.matchers.CustomizationTargetSetSpecification;
import com.garratix.instaschema.matchers.HasVisibilityQuerySpecification;
import com.garratix.instaschema.matchers.IsSchemaCustomizationUndirectedQuerySpecification;
import com.garratix.instaschema.matchers.OwnerLowerMultiplicityQuerySpecification;
import com.garratix.instaschema.matchers.OwnerUpperMultiplicityQuerySpecification;
import com.garratix.instaschema.matchers.PackageIsDerivedQuerySpecification;
import com.garratix.instaschema.matchers.PossibleOwningTypesQuerySpecification;
import com.garratix.instaschema.matchers.SourceMultiplicityQuerySpecification;
import com.garratix.instaschema.matchers.StereotypeCustomizationQuerySpecification;
import com.garratix.instaschema.matchers.StereotypeCustomizationWithSchemaQuerySpecification;
import com.garratix.instaschema.matchers.SuggestedOwnedTypesQuerySpecification;
import com.garratix.instaschema.matchers.SuperClassOrSelfQuerySpecification;
import com.garratix.instaschema.matchers.HasSchemaCustomizationQuerySpecification;
import com.garratix.instaschema.matchers.TaggedValueQuerySpecification;
import com.garratix.instaschema.matchers.TargetLowerMultiplicityQuerySpecification;
import com.garratix.instaschema.matchers.TargetMultiplicitySpecification;
import com.garratix.instaschema.matchers.TargetUpperMultiplicityQuerySpecification;
import com.garratix.instaschema.matchers.TransitiveSuperClassQuerySpecification;
import com.garratix.instaschema.matchers.CustomizationEndpointTypesQuerySpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * Groups the schema query specifications and gives typed access to their matchers.
 */
public final class InstaSchemaPatternGroup4 extends BaseGeneratedPatternGroup {
    /**
     * Access the pattern group.
     * 
     * @return the singleton instance of the group
     * 
     */
    public static InstaSchemaPatternGroup4 getInstance() {
        // The group is created on the first call and stored in INSTANCE; later calls, once
        // INSTANCE is set, return that same object, so every caller sees one registered
        // collection.
        if (INSTANCE == null) {
            // Running the private constructor here is the only place the specifications get added;
            // nothing else in this class adds to or removes from the collection later.
            INSTANCE = new InstaSchemaPatternGroup4();
        }
        return INSTANCE;
    }
    
    /**
     * Null until the first getInstance call, then holds the group for every later call.
     */
    private static InstaSchemaPatternGroup4 INSTANCE;
    
    /**
     * Private constructor only for internal use.
     * 
     */
    private InstaSchemaPatternGroup4() {
        // The base group is initialised first, so its querySpecifications collection exists before
        // the adds that follow.
        super();
        // Registers 28 specifications, one per line, in the same order as the accessor pairs
        // below. Each line calls whichever static factory that specification class declares,
        // instance() for some and getInstance() for others, and each getter below calls that same
        // factory. A new specification therefore needs both a line here and a getter using the
        // same call.
        querySpecifications.add(TransitiveSuperClassQuerySpecification.instance());
        querySpecifications.add(SuperClassOrSelfQuerySpecification.instance());
        querySpecifications.add(ConstraintQuerySpecification.getInstance());
        querySpecifications.add(HasSchemaCustomizationQuerySpecification.getInstance());
        querySpecifications.add(CustomizationQuerySpecification.instance());
        querySpecifications.add(CustomizationTargetSetSpecification.instance());
        querySpecifications.add(StereotypeCustomizationQuerySpecification.getInstance());
        querySpecifications.add(StereotypeCustomizationWithSchemaQuerySpecification.getInstance());
        querySpecifications.add(CustomizationEndpointTypesQuerySpecification.getInstance());
        querySpecifications.add(PossibleOwningTypesQuerySpecification.getInstance());
        querySpecifications.add(SuggestedOwnedTypesQuerySpecification.instance());
        querySpecifications.add(CustomizationEndpointTypesWithInheritanceQuerySpecification.getInstance());
        querySpecifications.add(AttributesOfClassQuerySpecification.getInstance());
        // VisibleAttributeMatcher.querySpecification returns this same factory call, so
        // getVisibleAttributeMatcher asks the engine for the matcher of a specification that is
        // part of this group.
        querySpecifications.add(VisibleAttributesOfClassQuerySpecification.getInstance());
        querySpecifications.add(HasVisibilityQuerySpecification.instance());
        querySpecifications.add(TargetLowerMultiplicityQuerySpecification.getInstance());
        querySpecifications.add(TargetUpperMultiplicityQuerySpecification.getInstance());
        querySpecifications.add(OwnerLowerMultiplicityQuerySpecification.instance());
        querySpecifications.add(OwnerUpperMultiplicityQuerySpecification.getInstance());
        querySpecifications.add(TargetMultiplicitySpecification.getInstance());
        querySpecifications.add(SourceMultiplicityQuerySpecification.getInstance());
        querySpecifications.add(IsSchemaCustomizationUndirectedQuerySpecification.getInstance());
        querySpecifications.add(TaggedValueQuerySpecification.getInstance());
        querySpecifications.add(ContainingPackageSpecification.getInstance());
        querySpecifications.add(ContainingPackageOrSelfSpecification.getInstance());
        querySpecifications.add(ClassifierPackageQuerySpecification.getInstance());
        querySpecifications.add(PackageIsDerivedQuerySpecification.instance());
        // Last registration; the accessor pairs below end with the getters for this specification.
        querySpecifications.add(ClassifierQuerySpecification.getInstance());
    }
    
    /**
     * Every specification getter takes no arguments and returns the result of the same factory
     * call the constructor used to register that specification, so the group's collection and its
     * getters agree.
     */
    public TransitiveSuperClassQuerySpecification getTransitiveSuperClassQuerySpecification() {
        return TransitiveSuperClassQuerySpecification.instance();
    }
    
    /**
     * Matcher getters only forward the engine to the matcher class's own static factory and keep
     * nothing themselves; each follows the specification getter it is paired with.
     */
    public SuperClassMatcher getSuperClassMatcher(final ViatraQueryEngine engine) {
        return SuperClassMatcher.on(engine);
    }
    
    public SuperClassOrSelfQuerySpecification getSuperClassOrSelfQuerySpecification() {
        return SuperClassOrSelfQuerySpecification.instance();
    }
    
    public SuperClassOrSelfMatcher getSuperClassOrSelfMatcher(final ViatraQueryEngine engine) {
        return SuperClassOrSelfMatcher.on(engine);
    }
    
    public ConstraintQuerySpecification getConstraintQuerySpecification() {
        return ConstraintQuerySpecification.getInstance();
    }
    
    public ValidationRuleMatcher getValidationRuleMatcher(final ViatraQueryEngine engine) {
        return ValidationRuleMatcher.on(engine);
    }
    
    /**
     * The getter name leaves out the word Query that the returned class carries, so callers must
     * use this name as written.
     */
    public HasSchemaCustomizationQuerySpecification getHasSchemaCustomizationSpecification() {
        return HasSchemaCustomizationQuerySpecification.getInstance();
    }
    
    public SchemaCustomizationMatcher getSchemaCustomizationMatcher(final ViatraQueryEngine engine) {
        return SchemaCustomizationMatcher.on(engine);
    }
    
    /**
     * Named getCustomizationSourceSpecification, yet it returns CustomizationQuerySpecification,
     * the fifth registered entry; callers must use this name as written.
     */
    public CustomizationQuerySpecification getCustomizationSourceSpecification() {
        return CustomizationQuerySpecification.instance();
    }
    
    public CustomizationMatcher getCustomizationMatcher(final ViatraQueryEngine engine) {
        return CustomizationMatcher.on(engine);
    }
    
    public CustomizationTargetSetSpecification getCustomizationTargetSetSpecification() {
        return CustomizationTargetSetSpecification.instance();
    }
    
    /**
     * Matcher classes name their factory differently (on, getInstance, getMatcher, getOrCreate,
     * obtain); each getter calls whichever its class declares.
     */
    public CustomizationTargetSetMatcher getCustomizationTargetSetMatcher(final ViatraQueryEngine engine) {
        return CustomizationTargetSetMatcher.getInstance(engine);
    }
    
    public StereotypeCustomizationQuerySpecification getStereotypeCustomizationQuerySpecification() {
        return StereotypeCustomizationQuerySpecification.getInstance();
    }
    
    public StereotypeCustomizationMatcher getStereotypeCustomizationMatcher(final ViatraQueryEngine engine) {
        return StereotypeCustomizationMatcher.getInstance(engine);
    }
    
    public StereotypeCustomizationWithSchemaQuerySpecification getStereotypeCustomizationWithSchemaQuerySpecification() {
        return StereotypeCustomizationWithSchemaQuerySpecification.getInstance();
    }
    
    public StereotypeCustomizationWithSchemaMatcher getStereotypeCustomizationWithSchemaMatcher(final ViatraQueryEngine engine) {
        return StereotypeCustomizationWithSchemaMatcher.getInstance(engine);
    }
    
    public CustomizationEndpointTypesQuerySpecification getCustomizationEndpointTypesQuerySpecification() {
        return CustomizationEndpointTypesQuerySpecification.getInstance();
    }
    
    public CustomizationEndpointTypesMatcher getCustomizationEndpointTypesMatcher(final ViatraQueryEngine engine) {
        return CustomizationEndpointTypesMatcher.on(engine);
    }
    
    public PossibleOwningTypesQuerySpecification getPossibleOwningTypesQuerySpecification() {
        return PossibleOwningTypesQuerySpecification.getInstance();
    }
    
    public PossibleOwningTypesMatcher getPossibleOwningTypesMatcher(final ViatraQueryEngine engine) {
        return PossibleOwningTypesMatcher.getInstance(engine);
    }
    
    public SuggestedOwnedTypesQuerySpecification getSuggestedOwnedTypesQuerySpecification() {
        return SuggestedOwnedTypesQuerySpecification.instance();
    }
    
    public SuggestedOwnedTypesMatcher getSuggestedOwnedTypesMatcher(final ViatraQueryEngine engine) {
        return SuggestedOwnedTypesMatcher.on(engine);
    }
    
    public CustomizationEndpointTypesWithInheritanceQuerySpecification getCustomizationEndpointTypesWithInheritanceQuerySpecification() {
        return CustomizationEndpointTypesWithInheritanceQuerySpecification.getInstance();
    }
    
    public CustomizationEndpointTypesWithInheritanceMatcher getCustomizationEndpointTypesWithInheritanceMatcher(final ViatraQueryEngine engine) {
        return CustomizationEndpointTypesWithInheritanceMatcher.getInstance(engine);
    }
    
    public AttributesOfClassQuerySpecification getAttributesOfClassQuerySpecification() {
        return AttributesOfClassQuerySpecification.getInstance();
    }
    
    public ClassPropertyMatcher getClassPropertyMatcher(final ViatraQueryEngine engine) {
        return ClassPropertyMatcher.getInstance(engine);
    }
    
    public VisibleAttributesOfClassQuerySpecification getVisibleAttributesOfClassQuerySpecification() {
        return VisibleAttributesOfClassQuerySpecification.getInstance();
    }
    
    /**
     * VisibleAttributeMatcher.obtain first asks the engine for an existing matcher of
     * VisibleAttributesOfClassQuerySpecification and only calls engine.getMatcher when none
     * exists, so two calls with one engine return the same matcher object.
     */
    public VisibleAttributeMatcher getVisibleAttributeMatcher(final ViatraQueryEngine engine) {
        return VisibleAttributeMatcher.obtain(engine);
    }
    
    public HasVisibilityQuerySpecification getHasVisibilityQuerySpecification() {
        return HasVisibilityQuerySpecification.instance();
    }
    
    public HasVisibilityMatcher getHasVisibilityMatcher(final ViatraQueryEngine engine) {
        return HasVisibilityMatcher.on(engine);
    }
    
    public TargetLowerMultiplicityQuerySpecification getTargetLowerMultiplicityQuerySpecification() {
        return TargetLowerMultiplicityQuerySpecification.getInstance();
    }
    
    public TargetLowerMultiplicityMatcher getTargetLowerMultiplicityMatcher(final ViatraQueryEngine engine) {
        return TargetLowerMultiplicityMatcher.on(engine);
    }
    
    public TargetUpperMultiplicityQuerySpecification getTargetUpperMultiplicityQuerySpecification() {
        return TargetUpperMultiplicityQuerySpecification.getInstance();
    }
    
    public TargetUpperMultiplicityMatcher getTargetUpperMultiplicityMatcher(final ViatraQueryEngine engine) {
        return TargetUpperMultiplicityMatcher.on(engine);
    }
    
    public OwnerLowerMultiplicityQuerySpecification getOwnerLowerMultiplicityQuerySpecification() {
        return OwnerLowerMultiplicityQuerySpecification.instance();
    }
    
    public OwnerLowerMultiplicityMatcher getOwnerLowerMultiplicityMatcher(final ViatraQueryEngine engine) {
        return OwnerLowerMultiplicityMatcher.on(engine);
    }
    
    public OwnerUpperMultiplicityQuerySpecification getOwnerUpperMultiplicityQuerySpecification() {
        return OwnerUpperMultiplicityQuerySpecification.getInstance();
    }
    
    public OwnerUpperMultiplicityMatcher getOwnerUpperMultiplicityMatcher(final ViatraQueryEngine engine) {
        return OwnerUpperMultiplicityMatcher.on(engine);
    }
    
    public TargetMultiplicitySpecification getTargetMultiplicitySpecification() {
        return TargetMultiplicitySpecification.getInstance();
    }
    
    /**
     * This matcher class is reached through getMatcher, as is the IsSchemaCustomizationUndirected
     * matcher further down.
     */
    public TargetMultiplicityMatcher getTargetMultiplicityMatcher(final ViatraQueryEngine engine) {
        return TargetMultiplicityMatcher.getMatcher(engine);
    }
    
    public SourceMultiplicityQuerySpecification getSourceMultiplicityQuerySpecification() {
        return SourceMultiplicityQuerySpecification.getInstance();
    }
    
    public SourceMultiplicityMatcher getSourceMultiplicityMatcher(final ViatraQueryEngine engine) {
        return SourceMultiplicityMatcher.on(engine);
    }
    
    public IsSchemaCustomizationUndirectedQuerySpecification getIsSchemaCustomizationUndirectedQuerySpecification() {
        return IsSchemaCustomizationUndirectedQuerySpecification.getInstance();
    }
    
    public IsSchemaCustomizationUndirectedMatcher getIsSchemaCustomizationUndirectedMatcher(final ViatraQueryEngine engine) {
        return IsSchemaCustomizationUndirectedMatcher.getMatcher(engine);
    }
    
    public TaggedValueQuerySpecification getTaggedValueQuerySpecification() {
        return TaggedValueQuerySpecification.getInstance();
    }
    
    public TaggedValueMatcher getTaggedValueMatcher(final ViatraQueryEngine engine) {
        return TaggedValueMatcher.on(engine);
    }
    
    public ContainingPackageSpecification getContainingPackageSpecification() {
        return ContainingPackageSpecification.getInstance();
    }
    
    /**
     * Both containing-package matchers are reached through getOrCreate with the engine passed in
     * unchanged.
     */
    public ContainingPackageMatcher getContainingPackageMatcher(final ViatraQueryEngine engine) {
        return ContainingPackageMatcher.getOrCreate(engine);
    }
    
    public ContainingPackageOrSelfSpecification getContainingPackageOrSelfSpecification() {
        return ContainingPackageOrSelfSpecification.getInstance();
    }
    
    public ContainingPackageOrSelfMatcher getContainingPackageOrSelfMatcher(final ViatraQueryEngine engine) {
        return ContainingPackageOrSelfMatcher.getOrCreate(engine);
    }
    
    public ClassifierPackageQuerySpecification getClassifierPackageQuerySpecification() {
        return ClassifierPackageQuerySpecification.getInstance();
    }
    
    public ClassifierPackageMatcher getClassifierPackageMatcher(final ViatraQueryEngine engine) {
        return ClassifierPackageMatcher.getInstance(engine);
    }
    
    public PackageIsDerivedQuerySpecification getPackageIsDerivedQuerySpecification() {
        return PackageIsDerivedQuerySpecification.instance();
    }
    
    public PackageIsDerivedMatcher getPackageIsDerivedMatcher(final ViatraQueryEngine engine) {
        return PackageIsDerivedMatcher.on(engine);
    }
    
    public ClassifierQuerySpecification getClassifierQuerySpecification() {
        return ClassifierQuerySpecification.getInstance();
    }
    
    /**
     * Final pair, for the last specification the constructor registers.
     */
    public ClassifierMatcher getClassifierMatcher(final ViatraQueryEngine engine) {
        return ClassifierMatcher.on(engine);
    }
    
}
