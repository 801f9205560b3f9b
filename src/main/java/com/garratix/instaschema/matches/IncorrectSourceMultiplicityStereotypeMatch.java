package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern match for the query <code>com.garratix.instaschema.queries.incorrectSourceMultiplicityStereotype</code>.
 * 
 */
@SuppressWarnings("all")
public abstract class IncorrectSourceMultiplicityStereotypeMatch extends BasePatternMatch {
  /**
   * Bound to the pattern parameter "c".
   */
  private Class clazz;
  
  /**
   * Bound to the pattern parameter "mString"; the field name text does not appear in the pattern.
   */
  private String text;
  
  /**
   * The external names are "c" and "mString"; get and set accept only these.
   */
  private static List<String> parameterNames = makeImmutableList("c", "mString");;
  
  /**
   * Package-private; instances come from the static factories.
   */
  IncorrectSourceMultiplicityStereotypeMatch(final Class pClazz, final String pText) {
    this.clazz = pClazz;
    this.text = pText;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Only "c" and "mString" resolve; any other name returns null.
    if ("c".equals(parameterName)) return this.clazz;
    if ("mString".equals(parameterName)) return this.text;
    return null;
  }
  
  public Class getClazz() {
    return this.clazz;
  }
  
  public String getText() {
    return this.text;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches throw before any field is touched.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    // A value that is not a Class throws ClassCastException.
    if ("c".equals(parameterName)) {this.clazz = (Class) newValue; return true;}
    if ("mString".equals(parameterName)) {this.text = (String) newValue; return true;}
    return false;
  }
  
  public void setClazz(final Class pClazz) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.clazz = pClazz;
  }
  
  public void setText(final String pText) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.text = pText;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.incorrectSourceMultiplicityStereotype";
  }
  
  @Override
  public List<String> parameterNames() {
    return IncorrectSourceMultiplicityStereotypeMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Order c, mString; positional equality depends on it.
    return new Object[]{clazz, text};
  }
  
  @Override
  public IncorrectSourceMultiplicityStereotypeMatch toImmutable() {
    // A mutable match is copied into an immutable one; an immutable one returns itself.
    return isMutable() ? newMatch(clazz, text) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"c\"=" + prettyPrintValue(clazz) + ", ");
    result.append("\"mString\"=" + prettyPrintValue(text));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Two null fields give 961.
    result = prime * result + ((this.clazz == null) ? 0 : this.clazz.hashCode());
    result = prime * result + ((this.text == null) ? 0 : this.text.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    // Any IPatternMatch of the same specification with equal positional values is equal.
    if (!(obj instanceof IncorrectSourceMultiplicityStereotypeMatch)) {
      if (obj == null) {
        return false;
      }
      if (!(obj instanceof IPatternMatch)) {
        return false;
      }
      // Other match implementations are equal if specification and values are equal
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!specification().equals(otherSig.specification()))
        return false;
      // Values are compared position by position.
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    IncorrectSourceMultiplicityStereotypeMatch other = (IncorrectSourceMultiplicityStereotypeMatch) obj;
    if (this.clazz == null) {if (other.clazz != null) return false;}
    else if (!this.clazz.equals(other.clazz)) return false;
    // For a String the comparison is by content, not by identity.
    if (this.text == null) {if (other.text != null) return false;}
    else if (!this.text.equals(other.text)) return false;
    return true;
  }
  
  @Override
  public IncorrectSourceMultiplicityQuerySpecification specification() {
    try {
    	// A failure is rethrown as an unchecked IllegalStateException.
    	return IncorrectSourceMultiplicityQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	 throw new IllegalStateException (ex);
    }
    
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a new immutable match.
   * 
   * @return the empty match.
   * 
   */
  public static IncorrectSourceMultiplicityStereotypeMatch newEmptyMatch() {
    // Both parameters start unbound.
    return new MutableIncorrectSourceMultiplicityStereotypeMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a new immutable match.
   * 
   * @param pClazz the fixed value of pattern parameter c, or null if not bound.
   * @param pText the fixed value of pattern parameter mString, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static IncorrectSourceMultiplicityStereotypeMatch newMutableMatch(final Class pClazz, final String pText) {
    // The returned match accepts the setters.
    return new MutableIncorrectSourceMultiplicityStereotypeMatch(pClazz, pText);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pClazz the fixed value of pattern parameter c, or null if not bound.
   * @param pText the fixed value of pattern parameter mString, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static IncorrectSourceMultiplicityStereotypeMatch newMatch(final Class pClazz, final String pText) {
    // The returned match rejects all setters.
    return new ImmutableIncorrectSourceMultiplicityStereotypeMatch(pClazz, pText);
  }
}
