package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.MissingBidirectionalNatureErrorQuerySpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MissingBidirectionalNatureError pattern,
 * to be used in conjunction with {@link BidirectionalNatureMatcher}.
 * 
 * @see BidirectionalNatureMatcher
 *
 */
public abstract class BidirectionalNatureMatch extends BasePatternMatch {
  /**
   * The fields stay non-final so the mutable subclass can change them through set and the typed
   * setters.
   */
  private Association association;
  private Stereotype stereotype1;
  private Stereotype stereotype2;
  
  /**
   * The order of these names must match toArray and the matcher's position constants 0, 1 and 2.
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
  
  BidirectionalNatureMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    this.association = pElem;
    this.stereotype1 = pExpectedStereotype1;
    this.stereotype2 = pExpectedStereotype2;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("elem".equals(parameterName)) return this.association;
    if ("expectedStereotype1".equals(parameterName)) return this.stereotype1;
    if ("expectedStereotype2".equals(parameterName)) return this.stereotype2;
    // An unknown parameter name yields null, which cannot be told apart from an unbound one.
    return null;
  }
  
  public Association getAssociation() {
    return this.association;
  }
  
  public Stereotype getStereotype1() {
    return this.stereotype1;
  }
  
  public Stereotype getStereotype2() {
    return this.stereotype2;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // The mutability check runs before any name is matched, so an immutable match throws even for
    // an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
        // A value of the wrong type throws ClassCastException here and leaves the field unchanged.
        this.association = (Association) newValue;
        return true;
    }
    if ("expectedStereotype1".equals(parameterName) ) {
        this.stereotype1 = (Stereotype) newValue;
        return true;
    }
    if ("expectedStereotype2".equals(parameterName) ) {
        this.stereotype2 = (Stereotype) newValue;
        return true;
    }
    // An unknown name leaves the match unchanged and is reported by returning false.
    return false;
  }
  
  public void setAssociation(final Association pElem) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.association = pElem;
  }
  
  public void setStereotype1(final Stereotype pExpectedStereotype1) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotype1 = pExpectedStereotype1;
  }
  
  public void setStereotype2(final Stereotype pExpectedStereotype2) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotype2 = pExpectedStereotype2;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.MissingBidirectionalNatureError";
  }
  
  @Override
  public List<String> parameterNames() {
    return PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{association, stereotype1, stereotype2};
  }
  
  public BidirectionalNatureMatch getImmutableCopy() {
    // An already immutable match is returned as is rather than copied.
    return this.isMutable() ? newImmutableMatch(association, stereotype1, stereotype2) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(this.association) + ", ");
    
    result.append("\"expectedStereotype1\"=" + prettyPrintValue(this.stereotype1) + ", ");
    
    result.append("\"expectedStereotype2\"=" + prettyPrintValue(this.stereotype2));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Each of the three fields is folded in with multiplier 31, and a null field adds 0; for
    // example, all fields null gives 31*(31*(31*1)) = 29791.
    final int prime = 31;
    int result = 1;
    
    result = prime * result + ((association == null) ? 0 : association.hashCode());
    
    result = prime * result + ((stereotype1 == null) ? 0 : stereotype1.hashCode());
    
    result = prime * result + ((stereotype2 == null) ? 0 : stereotype2.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Fast path for the same class hierarchy: compares the fields one by one, null-safe, and
    // ignores mutability.
    if (obj instanceof BidirectionalNatureMatch) {
      BidirectionalNatureMatch other = (BidirectionalNatureMatch) obj;
      
      
      if (association == null) {if (other.association != null) return false;}
      else if (!association.equals(other.association)) return false;
      
      
      if (stereotype1 == null) {if (other.stereotype1 != null) return false;}
      else if (!stereotype1.equals(other.stereotype1)) return false;
      
      
      if (stereotype2 == null) {if (other.stereotype2 != null) return false;}
      else if (!stereotype2.equals(other.stereotype2)) return false;
      
      return true;
    }
    // Other IPatternMatch implementations are equal only when they share the query specification
    // and their contents are deep-equal.
    if (obj == null) return false;
    //We have no identity (only equality on the content),
    //so check content if everything is OK.
    if(!(obj instanceof IPatternMatch)) return false;
    IPatternMatch otherSig  = (IPatternMatch) obj;
    if (!getQuerySpecification().equals(otherSig.specification()))
    	return false;
    return Arrays.deepEquals(toArray(),otherSig.toArray());
    
  }
  
  public MissingBidirectionalNatureErrorQuerySpecification getQuerySpecification() {
    // The checked ViatraQueryException is rethrown unchecked so that callers of this getter need
    // not declare it.
    try {
    	return MissingBidirectionalNatureErrorQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a new partial or complete match.
   * 
   * @return the empty match.
   */
  public static BidirectionalNatureMatch newEmptyMutableMatch() {
    // All three parameters start as null, meaning unbound.
    return new MutableBidirectionalNatureMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a new partial or complete match.
   * 
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static BidirectionalNatureMatch newMutableMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    return new MutableBidirectionalNatureMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the (partial) match object.
   */
  public static BidirectionalNatureMatch newImmutableMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    return new ImmutableBidirectionalNatureMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return getImmutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
}
