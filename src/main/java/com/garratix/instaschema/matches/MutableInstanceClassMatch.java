/*
 * Mutable match over an instance specification and two classes. It reports isMutable true and
 * passes toImmutable and specification straight to the parent class.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import com.garratix.instaschema.matchers.CustomizationEndpointTypesQuerySpecification;

/**
 * Mutable variant of {@link CustomizationEndpointTypesMatch}.
 *
 */
final class MutableInstanceClassMatch extends CustomizationEndpointTypesMatch {
    MutableInstanceClassMatch(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass) {
        // Arguments are handed to the parent constructor unchanged.
        super(pSpecification, pFirstClass, pSecondClass);
    }
    
    @Override
    public boolean isMutable() {
        return true;
    }
    
    /**
     * Delegates to the inherited toImmutable to produce an immutable snapshot.
     */
    @Override
    public CustomizationEndpointTypesMatch toImmutable() {
        return super.toImmutable();
    }
    
    @Override
    public CustomizationEndpointTypesQuerySpecification specification() {
        // Returns the parent's specification, typed as
        // CustomizationEndpointTypesQuerySpecification.
        return super.specification();
    }
}
