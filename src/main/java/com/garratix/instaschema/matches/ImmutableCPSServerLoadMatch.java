/*
 * Read-only form of the CPSServerLoad match, built by newImmutable and by the matcher when it
 * turns result tuples or arrays into matches.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableCPSServerLoadMatch extends CPSServerLoadMatch {
    ImmutableCPSServerLoadMatch(final Class pCps, final Class pServer, final Integer pWeight) {
      super(pCps, pServer, pWeight);
    }
    
    @Override
    public boolean isMutable() {
      // False here makes every inherited setter throw UnsupportedOperationException and lets
      // toImmutableMatch return this same object uncopied.
      return false;
    }
    
    @Override
    public IPatternMatch toImmutable() {
     return super.toImmutableMatch();
    }
    
    @Override
    public IQuerySpecification specification() {
     return super.getQuerySpecification();
    }
  }
