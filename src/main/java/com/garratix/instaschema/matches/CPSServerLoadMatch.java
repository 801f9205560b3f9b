package com.garratix.instaschema.matches;

import java.util.Arrays;
import java.util.List;

import com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.CPSServerLoad pattern, 
 * to be used in conjunction with {@link CPSServerLoadMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters, 
 * usable to represent a match of the pattern in the result of a query, 
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see CPSServerLoadMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class CPSServerLoadMatch extends BasePatternMatch {
  /**
   * Fields are null when the parameter is unbound; this class keeps no other marker for
   * "unassigned".
   */
  private Class cpsClass;
  
  private Class serverClass;
  
  private Integer weight;
  
  /**
   * Order here must match toArray and the matcher's POSITION_ constants, since matches are
   * converted between names, arrays and tuples by position.
   */
  private static List<String> parameterNames = makeImmutableList("cps", "server", "weight");
  
  /**
   * Package-private so instances come only from the static factories, which choose the mutable or
   * immutable subclass.
   */
  CPSServerLoadMatch(final Class pCps, final Class pServer, final Integer pWeight) {
    this.cpsClass = pCps;
    this.serverClass = pServer;
    this.weight = pWeight;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown parameter names yield null, the same value as an unbound parameter, so a typo in a
    // name cannot be told apart from "unset".
    if ("cps".equals(parameterName)) return this.cpsClass;
    if ("server".equals(parameterName)) return this.serverClass;
    if ("weight".equals(parameterName)) return this.weight;
    return null;
  }
  
  public Class getCpsClass() {
    return this.cpsClass;
  }
  
  public Class getServerClass() {
    return this.serverClass;
  }
  
  public Integer getWeight() {
    return this.weight;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Checked before any name comparison, so an immutable match throws even for a name it does not
    // know.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("cps".equals(parameterName) ) {
    	    // A value of the wrong type fails here with ClassCastException and leaves the field
    	    // unchanged.
    	    this.cpsClass = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
    	    return true;
    }
    if ("server".equals(parameterName) ) {
    	    this.serverClass = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
    	    return true;
    }
    if ("weight".equals(parameterName) ) {
    	    this.weight = (java.lang.Integer) newValue;
    	    return true;
    }
    // False signals an unknown parameter name; no field is touched.
    return false;
  }
  
  public void setCpsClass(final Class pCps) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.cpsClass = pCps;
  }
  
  public void setServerClass(final Class pServer) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.serverClass = pServer;
  }
  
  public void setWeight(final Integer pWeight) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.weight = pWeight;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.CPSServerLoad";
  }
  
  @Override
  public List<String> parameterNames() {
    return CPSServerLoadMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Element order is cps, server, weight and must stay aligned with parameterNames and the
    // matcher's positions.
    return new Object[]{cpsClass, serverClass, weight};
  }
  
  public CPSServerLoadMatch toImmutableMatch() {
    // An immutable match returns itself rather than a copy; a mutable one is snapshotted into a
    // new immutable match.
    return isMutable() ? newImmutable(cpsClass, serverClass, weight) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"cps\"=" + prettyPrintValue(cpsClass) + ", ");
    
    result.append("\"server\"=" + prettyPrintValue(serverClass) + ", ");
    
    result.append("\"weight\"=" + prettyPrintValue(weight));
    return result.toString();
  }
  
  /**
   * Null fields contribute 0, so an empty match hashes to 29791 (31*31*31*1 plus zeros).
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.cpsClass == null) ? 0 : this.cpsClass.hashCode());
    result = prime * result + ((this.serverClass == null) ? 0 : this.serverClass.hashCode());
    result = prime * result + ((this.weight == null) ? 0 : this.weight.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    else if(obj instanceof CPSServerLoadMatch){
    	CPSServerLoadMatch other = (CPSServerLoadMatch) obj;
    	
    	// Null fields compare equal only to null, which lets partial matches with the same bound
    	// values be equal.
    	if (cpsClass == null) {if (other.cpsClass != null) return false;}
    	else if (!cpsClass.equals(other.cpsClass)) return false;
    	if (serverClass == null) {if (other.serverClass != null) return false;}
    	else if (!serverClass.equals(other.serverClass)) return false;
    	if (weight == null) {if (other.weight != null) return false;}
    	else if (!weight.equals(other.weight)) return false;
    	return true;
    }
    else if (obj == null) return false;
    else if (!(obj instanceof IPatternMatch)) return false;
    else{
    	// For a match of another class, equality requires the same query specification and
    	// element-wise equal arrays.
    	IPatternMatch otherSig = (IPatternMatch) obj;
    	if(!this.getQuerySpecification().equals(otherSig.specification()))
           return false;
    	return Arrays.deepEquals(this.toArray(),otherSig.toArray());
    }
  }
  
  /**
   * A ViatraQueryException from getInstance is rethrown unchecked, so callers need not handle it.
   */
  public CPSServerLoadQuerySpecification getQuerySpecification() {
    try {
      return CPSServerLoadQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
   * 
   * @return the empty match.
   */
  public static CPSServerLoadMatch createEmpty() {
    // All three parameters start unbound; fill them through the setters before using the match as
    // a query filter.
    return new MutableCPSServerLoadMatch(null,null,null);
    
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
   * 
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static CPSServerLoadMatch newMutable(final Class pCps, final Class pServer, final Integer pWeight) {
    return new MutableCPSServerLoadMatch(pCps, pServer, pWeight);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #createEmpty()} to obtain a mutable match object.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static CPSServerLoadMatch newImmutable(final Class pCps, final Class pServer, final Integer pWeight) {
    return new ImmutableCPSServerLoadMatch(pCps, pServer, pWeight);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
}
