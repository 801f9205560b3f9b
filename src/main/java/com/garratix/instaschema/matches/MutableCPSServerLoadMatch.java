/*
 * Editable form of the CPSServerLoad match, returned by createEmpty and newMutable for filling in
 * partial matches.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableCPSServerLoadMatch extends CPSServerLoadMatch {
    MutableCPSServerLoadMatch(final Class pCps, final Class pServer, final Integer pWeight) {
      super(pCps, pServer, pWeight);
    }
    
    @Override
    public boolean isMutable() {
      return true;
    }
    
    @Override
    public IPatternMatch toImmutable() {
     // Because isMutable is true, this copies the current three values into a new immutable match,
     // so later edits leave that copy unchanged.
     return super.toImmutableMatch();
    }
    
    @Override
    public IQuerySpecification specification() {
     return super.getQuerySpecification();
    }
  }
