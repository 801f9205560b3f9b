/*
 * Immutable concrete match for the hasSchemaCustomization pattern. isMutable reports false, so the
 * base class setters throw UnsupportedOperationException and immutableCopy returns the instance
 * itself.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable variant of {@link SchemaCustomizationMatch}.
 */
final class ImmutableSchemaCustomizationMatch extends SchemaCustomizationMatch {
    ImmutableSchemaCustomizationMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype,
            final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
        // Values are stored once here and cannot be changed afterwards through the base class
        // setters.
        super(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    @Override
    public boolean isMutable() {
        return false;
    }
    
    @Override
    public IPatternMatch toImmutable() {
        // immutableCopy sees isMutable false and returns this, so no copy is made.
        return super.immutableCopy();
    }
    
    @Override
    public IQuerySpecification specification() {
        // Singleton specification taken from the base class.
        return super.getQuerySpecification();
    }
}
