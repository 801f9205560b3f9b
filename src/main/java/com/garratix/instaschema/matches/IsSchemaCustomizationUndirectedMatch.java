package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.IsSchemaCustomizationUndirectedQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.isSchemaCustomizationUndirected pattern,
 * to be used in conjunction with {@link IsSchemaCustomizationUndirectedMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see IsSchemaCustomizationUndirectedMatcher
 * @see IsSchemaCustomizationUndirectedQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class IsSchemaCustomizationUndirectedMatch extends BasePatternMatch {
  /**
   * Null means this parameter is unbound in a partial match.
   */
  private InstanceSpecification schemaStereotypeInstance;
  
  /**
   * This pattern has a single parameter, so toArray always has length 1.
   */
  private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance");
  
  /**
   * The constructor is package-private, so instances come only from the static factories in this
   * class. The subclass they pick decides mutability, and the value is stored as given, null
   * included.
   */
  IsSchemaCustomizationUndirectedMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  /**
   * An unknown parameter name returns null, which looks the same as an unbound parameter.
   */
  @Override
  public Object get(final String parameterName) {
    if ("schemaStereotypeInstance".equals(parameterName)) {
        return this.schemaStereotypeInstance;
    }
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.schemaStereotypeInstance;
  }
  
  /**
   * Returns false for an unknown name. On an immutable match it throws before the name is checked.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("schemaStereotypeInstance".equals(parameterName) ) {
        // A null value unbinds the parameter. A value that is not an InstanceSpecification throws
        // ClassCastException and leaves the field unchanged.
        this.schemaStereotypeInstance = (InstanceSpecification) newValue;
        return true;
    }
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    // This uses the same check as set, so the typed setter and the generic one fail the same way
    // on an immutable match.
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.isSchemaCustomizationUndirected";
  }
  
  @Override
  public List<String> parameterNames() {
    return IsSchemaCustomizationUndirectedMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // The array order follows parameterNames. equals compares against other match classes through
    // this array, so a second parameter would have to be added to both.
    return new Object[]{schemaStereotypeInstance};
  }
  
  /**
   * Immutable instances are returned as they are instead of being copied.
   */
  public IsSchemaCustomizationUndirectedMatch copyImmutable() {
    // The copy is built from the current field value, not from this object, so later changes to
    // this mutable match do not reach it.
    if (isMutable()) return newImmutableMatch(schemaStereotypeInstance); else return this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance));
    return result.toString();
  }
  
  /**
   * Uses the same field as equals; a null field gives 31.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // With a bound value whose hash is 5, the result is 31 * 1 + 5 = 36. Two matches that are
    // equal under the same-class branch of equals always get the same hash.
    result = prime * result + ((schemaStereotypeInstance== null) ? 0 : schemaStereotypeInstance.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
        return true;
    }
    // A match of another class is equal only when it has the same query specification and its
    // value arrays are deeply equal.
    if (!(obj instanceof IsSchemaCustomizationUndirectedMatch)) {
      if (obj == null) {
          return false;
      }
      if (!(obj instanceof IPatternMatch)) {
          return false;
      }
      IPatternMatch otherSig  = (IPatternMatch) obj;
      // querySpecification throws IllegalStateException, rather than returning false, when the
      // specification cannot be obtained.
      if (!querySpecification().equals(otherSig.specification())) {
          return false;
      }
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Mutability is ignored here; only the parameter value is compared.
    final IsSchemaCustomizationUndirectedMatch other = (IsSchemaCustomizationUndirectedMatch) obj;
    // Two unbound matches are equal; a bound match and an unbound one never are.
    if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) {return false;}} else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) {return false;}
    return true;
  }
  
  /**
   * The checked ViatraQueryException is rethrown as IllegalStateException.
   */
  public IsSchemaCustomizationUndirectedQuerySpecification querySpecification() {
    try {
    	return IsSchemaCustomizationUndirectedQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	// Wrapping keeps the checked exception out of the signature, so specification and equals
    	// can call this without a throws clause.
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be mutable. Use {@link #newImmutableMatch(InstanceSpecification)} to obtain an immutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static IsSchemaCustomizationUndirectedMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    return new SchemaCustomizationMutableMatch(pSchemaStereotypeInstance);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the new, immutable (partial) match object.
   * 
   */
  public static IsSchemaCustomizationUndirectedMatch newImmutableMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    return new SchemaCustomizationImmutableMatch(pSchemaStereotypeInstance);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher invocation.
   * 
   * @return the empty match.
   * 
   */
  public static IsSchemaCustomizationUndirectedMatch newEmptyMatch() {
    // A mutable match with the parameter unbound.
    return new SchemaCustomizationMutableMatch(null);
    
  }
}
