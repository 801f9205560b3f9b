package com.garratix.instaschema.matches;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.incorrectTargetMultiplicityStereotype pattern,
 * to be used in conjunction with {@link IncorrectTargetMultiplicityMatcher}.
 * 
 * <p>A match is a tuple of values of the function {@link #get(String)} and represents an assignment of symbolic parameters
 *  ({@link #parameterNames()}) to values ({@link #get(String)}) that satisfies the graph pattern specified by
 *  {@link com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification}.
 * 
 * <p>Setters throw {@link UnsupportedOperationException} on immutable instances.
 * If an instance of {@link IPatternMatch} is to be used as a part of a collection (e.g. in {@link java.util.Set} or {@link java.util.Map}),
 *  the {@link #toImmutable()} method has to be called to retrieve an immutable snapshot of the match.
 * 
 * @see IPatternMatch
 * @see IncorrectTargetMultiplicityMatcher
 */
public abstract class StereotypeNameMatch extends BasePatternMatch {
  /**
   * Bound to pattern parameter "c"; a null value means the parameter is not bound.
   */
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class elementClass;
  
  private String elementName;
  
  /**
   * Order fixed as "c", "mString", which matches toArray() and the matcher's first and second
   * indices.
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("c", "mString");
  
  StereotypeNameMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pc, final String pmString) {
    this.elementClass = pc;
    this.elementName = pmString;
  }
  
  public Object get(final String parameterName) {
    if ("c".equals(parameterName)) return this.elementClass;
    if ("mString".equals(parameterName)) return this.elementName;
    // An unknown parameter name returns null rather than throwing.
    return null;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getElementClass() {
    return this.elementClass;
  }
  
  public String getElementName() {
    return this.elementName;
  }
  
  public boolean set(final String parameterName, final Object newValue) {
    // The mutability check runs before the name is examined, so an immutable match throws even for
    // unknown names.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("c".equals(parameterName) ) {
    	// A value of the wrong type fails here with ClassCastException.
    	this.elementClass = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
    	return true;
    }
    if ("mString".equals(parameterName) ) {
    	this.elementName = (java.lang.String) newValue;
    	return true;
    }
    // False means the name is not a parameter of this pattern, and nothing was changed.
    return false;
  }
  
  public void setElementClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class elementClass) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.elementClass = elementClass;
  }
  
  public void setElementName(final String elementName) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.elementName = elementName;
  }
  
  public String patternName() {
    return "com.garratix.instaschema.queries.incorrectTargetMultiplicityStereotype";
  }
  
  public List<String> parameterNames() {
    return PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{elementClass, elementName};
  }
  
  public StereotypeNameMatch toImmutableCopy() {
    // An immutable instance is returned as is, since it cannot change and needs no copy.
    return isMutable() ? newImmutableMatch(this.elementClass, this.elementName) : this;
  }
  
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"c\"=" + prettyPrintValue(this.elementClass) + ", ");
    
    result.append("\"mString\"=" + prettyPrintValue(this.elementName));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Standard 31-based combination with null treated as 0; for example, with both fields null the
    // result is 31 * (31 * 1 + 0) + 0 = 961.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.elementClass == null) ? 0 : this.elementClass.hashCode());
    
    result = prime * result + ((this.elementName == null) ? 0 : this.elementName.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // A match of another class is still equal when it has the same specification and equal values
    // in the same order.
    if (!(obj instanceof StereotypeNameMatch)) {
    if (obj == null) {
    	return false;
    }
    if (!(obj instanceof IPatternMatch)) {
    	return false;
    }
    IPatternMatch otherSig  = (IPatternMatch) obj;
    if (!this.getQuerySpecification().equals(otherSig.specification()))
    	return false;
    return Arrays.deepEquals(this.toArray(), otherSig.toArray());
    }
    // Same family: compare field by field, where null equals only null, which keeps this
    // consistent with hashCode.
    StereotypeNameMatch other = (StereotypeNameMatch) obj;
    if (this.elementClass == null) {if (other.elementClass != null) return false;}
    else if (!this.elementClass.equals(other.elementClass)) return false;
    if (this.elementName == null) {if (other.elementName != null) return false;}
    else if (!this.elementName.equals(other.elementName)) return false;
    return true;
  }
  
  public com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification getQuerySpecification() {
    try {
    	return com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
      // A failure to load the specification is rethrown unchecked, so the accessor keeps a plain
      // signature.
      throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static StereotypeNameMatch newEmptyMatch() {
    // Both parameters start unbound.
    return new MutableStereotypeNameMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pc the fixed value of pattern parameter c, or null if not bound.
   * @param pmString the fixed value of pattern parameter mString, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static StereotypeNameMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pc, final String pmString) {
    return new MutableStereotypeNameMatch(pc, pmString);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pc the fixed value of pattern parameter c, or null if not bound.
   * @param pmString the fixed value of pattern parameter mString, or null if not bound.
   * @return the (partial) match object.
   */
  public static StereotypeNameMatch newImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pc, final String pmString) {
    return new ImmutableStereotypeNameMatch(pc, pmString);
  }
  
  public IPatternMatch toImmutable() {
    return toImmutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
}
