package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ContainingPackageOrSelfSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.getContainingPackageOrSelf pattern,
 * to be used in conjunction with {@link ContainingPackageOrSelfMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see ContainingPackageOrSelfMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class ContainingPackageOrSelfMatch extends BasePatternMatch {
  private Package pack;
  
  private Package container;
  
  /**
   * Name order must follow the field order used by toArray and the matcher indexes: pack first,
   * then container.
   */
  private static List<String> parameterNames = makeImmutableList("pack", "container");
  
  ContainingPackageOrSelfMatch(final Package pPack, final Package pContainer) {
    this.pack = pPack;
    this.container = pContainer;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names give null, the same value an unbound parameter has, so the two cases cannot be
    // told apart here.
    if ("pack".equals(parameterName)) return this.pack;
    if ("container".equals(parameterName)) return this.container;
    return null;
  }
  
  public Package getPack() {
    return this.pack;
  }
  
  public Package getContainer() {
    return this.container;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches refuse every change, so they can be handed out and used as keys.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("pack".equals(parameterName)) {
    	// A value that is not a Package fails here with a ClassCastException and the field keeps
    	// its old value.
    	this.pack = (Package) newValue;
    	return true;
    }
    if ("container".equals(parameterName)) {
    	this.container = (Package) newValue;
    	return true;
    }
    // False tells the caller the name matched no parameter and nothing changed.
    return false;
  }
  
  public void setPack(final Package pPack) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.pack = pPack;
  }
  
  public void setContainer(final Package pContainer) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.container = pContainer;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getContainingPackageOrSelf";
  }
  
  @Override
  public List<String> parameterNames() {
    return ContainingPackageOrSelfMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{pack, container};
  }
  
  @Override
  public ContainingPackageOrSelfMatch toImmutable() {
    // An immutable match returns itself; a mutable one is copied, so later setter calls do not
    // affect the copy.
    return isMutable() ? newImmutableMatch(pack, container) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"pack\"=" + prettyPrintValue(pack) + ", ");
    result.append("\"container\"=" + prettyPrintValue(container));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // The fields are combined in the same order as equals compares them, and a null field counts
    // as 0, so two partial matches with equal values hash alike.
    result = prime * result + ((this.pack== null) ? 0 : this.pack.hashCode());
    result = prime * result + ((this.container== null) ? 0 : this.container.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // A match of another class is still equal when it has the same specification and equal
    // parameter values in the same order.
    if (!(obj instanceof ContainingPackageOrSelfMatch)) { // this should be infrequent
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
    ContainingPackageOrSelfMatch other = (ContainingPackageOrSelfMatch) obj;
    // Mutable and immutable instances with equal fields are equal, since isMutable is never
    // compared.
    if (pack == null) {if (other.pack != null) return false;}
    else if (!pack.equals(other.pack)) return false;
    if (container == null) {if (other.container != null) return false;}
    else if (!container.equals(other.container)) return false;
    return true;
  }
  
  @Override
  public ContainingPackageOrSelfSpecification specification() {
    try {
	    // The checked exception from instance() is rethrown unchecked, so callers need no handler.
	    return ContainingPackageOrSelfSpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	// Re-throwing unchecked exception
        throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static ContainingPackageOrSelfMatch newEmptyMatch() {
    // Both fields start as null, meaning unbound, ready to be filled for use as a partial match.
    return new MutableContainingPackageOrSelfMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @param pContainer the fixed value of pattern parameter container, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static ContainingPackageOrSelfMatch newMutableMatch(final Package pPack, final Package pContainer) {
    return new MutableContainingPackageOrSelfMatch(pPack, pContainer);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @param pContainer the fixed value of pattern parameter container, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static ContainingPackageOrSelfMatch newImmutableMatch(final Package pPack, final Package pContainer) {
    return new ImmutableContainingPackageOrSelfMatch(pPack, pContainer);
  }
}
