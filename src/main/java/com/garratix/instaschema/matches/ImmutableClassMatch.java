/*
 * Fixed-value variant of the single-class match: it reports itself as not mutable and leaves
 * conversion and query-specification lookups to the parent.
 */
package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableClassMatch extends MultiplicityNotOnAssociationMatch {

    ImmutableClassMatch(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
        super(pClazz);
    }

    @Override
    public boolean isMutable() {
        // False sets it apart from MutableClassMatch, which extends the same parent and returns
        // true.
        return false;
    }

    @Override
    public IPatternMatch toImmutable() {
        // copyAsImmutable on the parent decides whether a copy is needed.
        return super.copyAsImmutable();
    }

    @Override
    public IQuerySpecification specification() {
        return super.getQuerySpecification();
    }

}
