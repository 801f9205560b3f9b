/*
 * Editable variant of the single-class match: it reports itself as mutable and leaves conversion
 * and query-specification lookups to the parent.
 */
package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableClassMatch extends MultiplicityNotOnAssociationMatch {

    MutableClassMatch(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
        super(pClazz);
    }

    @Override
    public boolean isMutable() {
        // True marks this object as editable, unlike ImmutableClassMatch, which returns false over
        // the same parent.
        return true;
    }

    @Override
    public IPatternMatch toImmutable() {
        // Converting to immutable goes through copyAsImmutable on the parent.
        return super.copyAsImmutable();
    }

    @Override
    public IQuerySpecification specification() {
        return super.getQuerySpecification();
    }

}
