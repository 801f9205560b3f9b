/*
 * Holds a property-value-equals match that reports itself as not mutable, answering toImmutable
 * and specification through the parent's immutableCopy and querySpecification.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutablePropertyValueEqualsMatch extends PropertyValueEqualsMatch {


    ImmutablePropertyValueEqualsMatch(NamedElement pProperty1Source, 
			NamedElement pProperty2Source, 
			Property pElement) {
        // The matcher fills these from tuple positions 0, 1 and 2: two NamedElements, then the
        // Property, which arrives here as pElement.
        super(pProperty1Source, pProperty2Source, pElement);
    }

    @Override
    public boolean isMutable() {
        return false;
    }
    
    @Override
    public IPatternMatch toImmutable() {
        return super.immutableCopy();
        
    }
    
    @Override
    public IQuerySpecification specification() {
        return super.querySpecification();
    }

}
