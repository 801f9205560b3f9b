package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.CPSApplicationWeight pattern,
 * to be used in conjunction with {@link ApplicationWeightMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see ApplicationWeightMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class ApplicationWeightMatch extends BasePatternMatch {
  /**
   * Stays null while the server parameter is unbound.
   */
  private Class server;
  
  private Class application;
  
  private Integer weight;
  
  /**
   * Its order must match toArray and the matcher's index constants.
   */
  private static List<String> parameterNames = makeImmutableList("server", "application", "weight");
  
  /**
   * The constructor is package-private, so outside code creates matches only through the static
   * factories.
   */
  ApplicationWeightMatch(final Class pServer, final Class pApplication, final Integer pWeight) {
    this.server = pServer;
    this.application = pApplication;
    this.weight = pWeight;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Matching on names is exact and case-sensitive, and an unknown name returns null.
    if ("server".equals(parameterName)) return this.server;
    if ("application".equals(parameterName)) return this.application;
    if ("weight".equals(parameterName)) return this.weight;
    return null;
  }
  
  public Class getServer() {
    return this.server;
  }
  
  public Class getApplication() {
    return this.application;
  }
  
  public Integer getWeight() {
    return this.weight;
  }
  
  /**
   * Works only on a mutable match, otherwise it throws.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches throw here, so they can be shared and used as hash keys.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("server".equals(parameterName) ) {
        this.server = (Class) newValue;
        return true;
    }
    if ("application".equals(parameterName) ) {
        this.application = (Class) newValue;
        return true;
    }
    if ("weight".equals(parameterName) ) {
        this.weight = (Integer) newValue;
        return true;
    }
    // An unknown parameter name is not an error and changes nothing.
    return false;
  }
  
  public void setServer(final Class pServer) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.server = pServer;
  }
  
  public void setApplication(final Class pApplication) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.application = pApplication;
  }
  
  public void setWeight(final Integer pWeight) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.weight = pWeight;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.CPSApplicationWeight";
  }
  
  @Override
  public List<String> parameterNames() {
    return ApplicationWeightMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Element order must match the matcher's index constants, because the array is used directly
    // as query input.
    return new Object[]{server, application, weight};
  }
  
  @Override
  public ApplicationWeightMatch toImmutable() {
    // A mutable match is copied into an immutable one, while an immutable match is returned as it
    // is.
    return isMutable() ? newMatch(server, application, weight) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"server\"=" + prettyPrintValue(server) + ", ");
    result.append("\"application\"=" + prettyPrintValue(application) + ", ");
    result.append("\"weight\"=" + prettyPrintValue(weight));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Combines the three fields in order, and null fields count as 0.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((server== null) ? 0 : server.hashCode());
    result = prime * result + ((application== null) ? 0 : application.hashCode());
    result = prime * result + ((weight== null) ? 0 : weight.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
        return true;
    // Other match types are equal only when they share this specification and hold the same values
    // in order.
    if (!(obj instanceof ApplicationWeightMatch)) { // this should be infrequent
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IPatternMatch)) {
            return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        if (!specification().equals(otherSig.specification()))
            return false;
        return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    ApplicationWeightMatch other = (ApplicationWeightMatch) obj;
    // Equality compares only the three fields, so a mutable match and an immutable one with the
    // same values are equal.
    if (server == null) {if (other.server != null) return false;}
    else if (!server.equals(other.server)) return false;
    if (application == null) {if (other.application != null) return false;}
    else if (!application.equals(other.application)) return false;
    if (weight == null) {if (other.weight != null) return false;}
    else if (!weight.equals(other.weight)) return false;
    return true;
  }
  
  @Override
  public CPSApplicationWeightQuerySpecification specification() {
    // Turns the checked query exception into an unchecked one, so callers need no handler.
    try {
    	return CPSApplicationWeightQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	throw new IllegalStateException (ex);
     }
    
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static ApplicationWeightMatch newEmptyMatch() {
    // All three fields start null, so until set this match binds no parameter.
    return new MutableApplicationWeightMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static ApplicationWeightMatch newMutableMatch(final Class pServer, final Class pApplication, final Integer pWeight) {
    return new MutableApplicationWeightMatch(pServer, pApplication, pWeight);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static ApplicationWeightMatch newMatch(final Class pServer, final Class pApplication, final Integer pWeight) {
    // Gives the immutable match type that the matcher returns for its results.
    return new ImmutableApplicationWeightMatch(pServer, pApplication, pWeight);
  }
}
