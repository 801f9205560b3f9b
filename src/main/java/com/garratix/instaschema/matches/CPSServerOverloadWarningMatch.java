package com.garratix.instaschema.matches;

import java.util.Arrays;
import java.util.List;

import com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.CPSServerOverloadWarning pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters, 
 * usable to represent a match of the pattern in the result of a query, 
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 */
@SuppressWarnings("all")
public abstract class CPSServerOverloadWarningMatch extends BasePatternMatch {
  /**
   * A null field means the parameter is unbound in a partial match.
   */
  private Class serverClass;
  
  private Integer loadValue;
  
  private Double average;
  
  /**
   * The name "loadvalue" is lowercase; get and set compare it exactly, so "loadValue" is not
   * recognised.
   */
  private static List<String> parameterNames = makeImmutableList("server", "loadvalue", "average");
  
  CPSServerOverloadWarningMatch(final Class pServer, final Integer pLoadvalue, final Double pAverage) {
    this.serverClass = pServer;
    this.loadValue = pLoadvalue;
    this.average = pAverage;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("server".equals(parameterName)) return this.serverClass;
    // get("loadValue") falls through to null because the comparison is case-sensitive.
    if ("loadvalue".equals(parameterName)) return this.loadValue;
    if ("average".equals(parameterName)) return this.average;
    return null;
  }
  
  public Class getServerClass() {
    return this.serverClass;
  }
  
  public Integer getLoadValue() {
    return this.loadValue;
  }
  
  public Double getAverage() {
    return this.average;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // An immutable match throws here before the parameter name is examined.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("server".equals(parameterName) ) {
    	    this.serverClass = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
    	    return true;
    }
    if ("loadvalue".equals(parameterName) ) {
    	    // A value of the wrong type throws ClassCastException and leaves the field as it was.
    	    this.loadValue = (java.lang.Integer) newValue;
    	    return true;
    }
    if ("average".equals(parameterName) ) {
    	    this.average = (java.lang.Double) newValue;
    	    return true;
    }
    // False means the name did not match any parameter; nothing changed.
    return false;
  }
  
  public void setServerClass(final Class pServer) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.serverClass = pServer;
  }
  
  public void setLoadValue(final Integer pLoadvalue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.loadValue = pLoadvalue;
  }
  
  public void setAverage(final Double pAverage) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.average = pAverage;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.CPSServerOverloadWarning";
  }
  
  @Override
  public List<String> parameterNames() {
    return CPSServerOverloadWarningMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Order is server, loadvalue, average, matching parameterNames.
    return new Object[]{serverClass, loadValue, average};
  }
  
  public CPSServerOverloadWarningMatch toImmutableMatch() {
    // Immutable matches return themselves; mutable ones are copied.
    return isMutable() ? newImmutable(serverClass, loadValue, average) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"server\"=" + prettyPrintValue(serverClass) + ", ");
    
    result.append("\"loadvalue\"=" + prettyPrintValue(loadValue) + ", ");
    
    result.append("\"average\"=" + prettyPrintValue(average));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields contribute 0, so an empty match hashes to 29791.
    result = prime * result + ((this.serverClass == null) ? 0 : this.serverClass.hashCode());
    result = prime * result + ((this.loadValue == null) ? 0 : this.loadValue.hashCode());
    result = prime * result + ((this.average == null) ? 0 : this.average.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    else if(obj instanceof CPSServerOverloadWarningMatch){
    	CPSServerOverloadWarningMatch other = (CPSServerOverloadWarningMatch) obj;
    	
    	if (serverClass == null) {if (other.serverClass != null) return false;}
    	else if (!serverClass.equals(other.serverClass)) return false;
    	if (loadValue == null) {if (other.loadValue != null) return false;}
    	else if (!loadValue.equals(other.loadValue)) return false;
    	// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
    	if (average == null) {if (other.average != null) return false;}
    	else if (!average.equals(other.average)) return false;
    	return true;
    }
    else if (obj == null) return false;
    else if (!(obj instanceof IPatternMatch)) return false;
    else{
    	// Matches of other classes are equal only when they use the same specification and hold
    	// element-wise equal values.
    	IPatternMatch otherSig = (IPatternMatch) obj;
    	if(!this.getQuerySpecification().equals(otherSig.specification()))
           return false;
    	return Arrays.deepEquals(this.toArray(),otherSig.toArray());
    }
  }
  
  /**
   * A checked ViatraQueryException from getInstance becomes an IllegalStateException.
   */
  public CPSServerOverloadWarningQuerySpecification getQuerySpecification() {
    try {
      return CPSServerOverloadWarningQuerySpecification.getInstance();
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
  public static CPSServerOverloadWarningMatch createEmpty() {
    // All three parameters start unbound; set them before using the match as a filter.
    return new MutableCPSServerOverloadWarningMatch(null,null,null);
    
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static CPSServerOverloadWarningMatch newMutable(final Class pServer, final Integer pLoadvalue, final Double pAverage) {
    return new MutableCPSServerOverloadWarningMatch(pServer, pLoadvalue, pAverage);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #createEmpty()} to obtain a mutable match object.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static CPSServerOverloadWarningMatch newImmutable(final Class pServer, final Integer pLoadvalue, final Double pAverage) {
    // The result rejects every setter call with UnsupportedOperationException.
    return new ImmutableCPSServerOverloadWarningMatch(pServer, pLoadvalue, pAverage);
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
