/*
 * Mutable concrete match for the hasSchemaCustomization pattern. isMutable reports true, so the
 * base class set and typed setters accept new values, and toImmutable yields a separate immutable
 * copy.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable variant of {@link SchemaCustomizationMatch}.
 *
 */
final class MutableSchemaCustomizationMatch extends SchemaCustomizationMatch {
    MutableSchemaCustomizationMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype,
            final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
        // Any argument may be null, which leaves that parameter unbound until a setter fills it.
        super(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    @Override
    public boolean isMutable() {
        return true;
    }
    
    @Override
    public IPatternMatch toImmutable() {
        // Because isMutable is true, immutableCopy builds a new immutable match with the current
        // values, and setter calls made afterwards on this object do not affect that copy.
        return super.immutableCopy();
    }
    
    @Override
    public IQuerySpecification specification() {
        return super.getQuerySpecification();
    }
}
