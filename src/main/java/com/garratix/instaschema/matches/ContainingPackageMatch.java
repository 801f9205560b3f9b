package com.garratix.instaschema.matches;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.ContainingPackageSpecification;

/**
 * Pattern-specific match representation of the getContainingPackage pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see ContainingPackageSpecification
 * 
 */
@SuppressWarnings("all")
public abstract class ContainingPackageMatch extends BasePatternMatch {
  /**
   * Null means unbound; both fields are Packages, so matching on position matters.
   */
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pack;
  
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package container;
  
  /**
   * Order must match toArray: pack first, then container.
   */
  private static List<String> parameterNames = makeImmutableList("pack", "container");
  
  ContainingPackageMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
    this.pack = pPackage;
    this.container = pContainer;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("pack".equals(parameterName)) return this.pack;
    if ("container".equals(parameterName)) return this.container;
    return null;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getPack() {
    return this.pack;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getContainer() {
    return this.container;
  }
  
  /**
   * Immutable instances throw before the name is checked; unknown names give false.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("pack".equals(parameterName) ) {
    	this.pack = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
    	return true;
    }
    if ("container".equals(parameterName) ) {
    	this.container = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
    	return true;
    }
    return false;
  }
  
  public void setPack(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.pack = pPackage;
  }
  
  public void setContainer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.container = pContainer;
  }
  
  @Override
  public String patternName() {
    // Must equal the fully qualified name of the pattern this match belongs to.
    return "com.garratix.instaschema.queries.getContainingPackage";
  }
  
  @Override
  public List<String> parameterNames() {
    return ContainingPackageMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // pack goes to index 0 and container to index 1; swapping them would reverse the relation in
    // queries.
    return new Object[]{pack, container};
  }
  
  @Override
  public ContainingPackageMatch toImmutable() {
    // Mutable matches are copied so the result cannot change later.
    return isMutable() ? newMatch(pack, container) : this;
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
    result = prime * result + ((pack == null) ? 0 : pack.hashCode());
    result = prime * result + ((container == null) ? 0 : container.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    if (obj instanceof ContainingPackageMatch) {
    	ContainingPackageMatch other = (ContainingPackageMatch) obj;
    	if (pack == null) {if (other.pack != null) return false;}
    	else if (!pack.equals(other.pack)) return false;
    	if (container == null) {if (other.container != null) return false;}
    	else if (!container.equals(other.container)) return false;
    	return true;
    }
    // Other match types are equal only for the same specification and the same values in order.
    if (!(obj instanceof IPatternMatch)) return false;
    IPatternMatch otherSig  = (IPatternMatch) obj;
    if (!specification().equals(otherSig.specification()))
    	return false;
    return Arrays.deepEquals(toArray(), otherSig.toArray());
  }
  
  @Override
  public ContainingPackageSpecification specification() {
    try {
    	return ContainingPackageSpecification.getInstance();
    } catch (ViatraQueryException ex) {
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
  public static ContainingPackageMatch newEmptyMatch() {
    // Both fields unbound; fill them with the setters before using it as a partial match.
    return new MutableContainingPackageMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @param pContainer the fixed value of pattern parameter container, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static ContainingPackageMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
    return new MutableContainingPackageMatch(pPackage, pContainer);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @param pContainer the fixed value of pattern parameter container, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static ContainingPackageMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
    return new ImmutableContainingPackageMatch(pPackage, pContainer);
  }
}
