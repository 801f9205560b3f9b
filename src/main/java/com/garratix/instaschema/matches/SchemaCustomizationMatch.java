/*
 * Holds one substitution of the five hasSchemaCustomization parameters, where null means unbound,
 * and serves both as a query result and as a filter of fixed inputs. The concrete mutable and
 * immutable subclasses decide isMutable, and every setter here checks it first, so immutable
 * instances reject writes. The static factories pick the subclass, and immutableCopy turns a
 * mutable instance into an immutable one with the same values. Equality and hashing ignore
 * mutability, so both kinds compare alike.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.HasSchemaCustomizationQuerySpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.hasSchemaCustomization pattern,
 * to be used in conjunction with {@link SchemaCustomizationMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see SchemaCustomizationMatcher
 * @see HasSchemaCustomizationQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class SchemaCustomizationMatch extends BasePatternMatch {
  /**
   * Parameter values, where null marks a parameter as unbound rather than as an error.
   */
  private Element element;
  
  private InstanceSpecification domainStereotypeInstance;
  
  private Stereotype domainStereotype;
  
  private InstanceSpecification customizationStereotypeInstance;
  
  private InstanceSpecification schemaStereotypeInstance;
  
  /**
   * The order here must match toArray and the get/set names, since positional arrays and names are
   * paired by index.
   */
  private static List<String> parameterNames = makeImmutableList("element", "domainStereotypeInstance", "domainStereotype", "customizationStereotypeInstance", "schemaStereotypeInstance");
  
  /**
   * The constructor is package-private, so outside the package instances come from the static
   * factories below. Arguments are stored as given, nulls included.
   */
  SchemaCustomizationMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    this.element = pElement;
    this.domainStereotypeInstance = pDomainStereotypeInstance;
    this.domainStereotype = pDomainStereotype;
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names fall through to null, which callers cannot tell apart from an unbound
    // parameter.
    if ("element".equals(parameterName)) return this.element;
    if ("domainStereotypeInstance".equals(parameterName)) return this.domainStereotypeInstance;
    if ("domainStereotype".equals(parameterName)) return this.domainStereotype;
    if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
    if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
    return null;
  }
  
  public Element getElement() {
    return this.element;
  }
  
  public InstanceSpecification getDomainStereotypeInstance() {
    return this.domainStereotypeInstance;
  }
  
  public Stereotype getDomainStereotype() {
    return this.domainStereotype;
  }
  
  public InstanceSpecification getCustomizationStereotypeInstance() {
    return this.customizationStereotypeInstance;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.schemaStereotypeInstance;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Mutability is checked before the name, so an immutable match throws even for an unknown
    // parameter name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("element".equals(parameterName) ) {
    	// A value of the wrong type fails the cast with ClassCastException before the field is
    	// assigned, which leaves the field unchanged.
    	this.element = (Element) newValue;
    	return true;
    }
    if ("domainStereotypeInstance".equals(parameterName) ) {
    	this.domainStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("domainStereotype".equals(parameterName) ) {
    	this.domainStereotype = (Stereotype) newValue;
    	return true;
    }
    if ("customizationStereotypeInstance".equals(parameterName) ) {
    	this.customizationStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("schemaStereotypeInstance".equals(parameterName) ) {
    	this.schemaStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    // On a mutable match, an unrecognized name changes nothing and reports false.
    return false;
  }
  
  public void setElement(final Element pElement) {
    // Each typed setter applies the same immutability guard as set.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.element = pElement;
  }
  
  public void setDomainStereotypeInstance(final InstanceSpecification pDomainStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.domainStereotypeInstance = pDomainStereotypeInstance;
  }
  
  public void setDomainStereotype(final Stereotype pDomainStereotype) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.domainStereotype = pDomainStereotype;
  }
  
  public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  @Override
  public String patternName() {
    // Returned as a constant, this names the pattern that these five parameters belong to.
    return "com.garratix.instaschema.queries.hasSchemaCustomization";
  }
  
  @Override
  public List<String> parameterNames() {
    return SchemaCustomizationMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Builds a fresh array on every call, in parameterNames order, so callers may modify it
    // without touching this match. Nulls stand for unbound parameters.
    return new Object[]{element, domainStereotypeInstance, domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance};
  }
  
  public SchemaCustomizationMatch immutableCopy() {
    // An immutable instance returns itself. A mutable one is copied field by field into a new
    // immutable match, so later setter calls on the original do not reach the copy.
    return isMutable() ? newMatch(element, domainStereotypeInstance, domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance) : this;
  }
  
  @Override
  public String prettyPrint() {
    // Entries follow parameterNames order, with a comma and space after every entry except the
    // last.
    StringBuilder result = new StringBuilder();
    result.append("\"element\"=" + prettyPrintValue(element) + ", ");
    
    result.append("\"domainStereotypeInstance\"=" + prettyPrintValue(domainStereotypeInstance) + ", ");
    
    result.append("\"domainStereotype\"=" + prettyPrintValue(domainStereotype) + ", ");
    
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
    
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance));
    
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Uses the standard 31-based accumulation with 0 for null fields, so a match with all five
    // unbound hashes to 31^5 = 28629151. Mutability is not included, which keeps it consistent
    // with equals.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((element == null) ? 0 : element.hashCode());
    result = prime * result + ((domainStereotypeInstance == null) ? 0 : domainStereotypeInstance.hashCode());
    result = prime * result + ((domainStereotype == null) ? 0 : domainStereotype.hashCode());
    result = prime * result + ((customizationStereotypeInstance == null) ? 0 : customizationStereotypeInstance.hashCode());
    result = prime * result + ((schemaStereotypeInstance == null) ? 0 : schemaStereotypeInstance.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    // Another SchemaCustomizationMatch is compared field by field, so mutable and immutable
    // matches with the same values are equal.
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SchemaCustomizationMatch)) {
      if (obj == null) {
        return false;
      }
      // Any other pattern match is equal only if it has the same query specification and
      // element-wise equal toArray contents.
      if (!(obj instanceof IPatternMatch)) {
        return false;
      }
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!getQuerySpecification().equals(otherSig.specification()))
        return false;
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    SchemaCustomizationMatch other = (SchemaCustomizationMatch) obj;
    // For each field, both values must be null, or they must be equal by the field's own equals.
    if (element == null) {if (other.element != null) return false;}
    else if (!element.equals(other.element)) return false;
    if (domainStereotypeInstance == null) {if (other.domainStereotypeInstance != null) return false;}
    else if (!domainStereotypeInstance.equals(other.domainStereotypeInstance)) return false;
    if (domainStereotype == null) {if (other.domainStereotype != null) return false;}
    else if (!domainStereotype.equals(other.domainStereotype)) return false;
    if (customizationStereotypeInstance == null) {if (other.customizationStereotypeInstance != null) return false;}
    else if (!customizationStereotypeInstance.equals(other.customizationStereotypeInstance)) return false;
    if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) return false;}
    else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) return false;
    return true;
  }
  
  public HasSchemaCustomizationQuerySpecification getQuerySpecification() {
    // The checked ViatraQueryException is rethrown as IllegalStateException, which lets equals and
    // specification call this without declaring the checked exception.
    try {
        return HasSchemaCustomizationQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
         throw new IllegalStateException (ex);
    }
    
  }
  
  /**
   * @return an empty, mutable match. 
   */
  public static SchemaCustomizationMatch newEmptyMatch() {
    // All five null means every parameter is unbound. The mutable subclass is used so that the
    // setters can fill it in afterwards.
    return new MutableSchemaCustomizationMatch(null, null, null, null, null);
  }
  
  /**
   * @return a mutable match object with the given parameter values. 
   */
  public static SchemaCustomizationMatch newMutableMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Unlike newMatch, the result accepts setter calls.
    return new MutableSchemaCustomizationMatch(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
  
  /**
   * @return a new immutable match object with the given parameter values. 
   */
  public static SchemaCustomizationMatch newMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // The result is immutable, so set and every typed setter on it throw
    // UnsupportedOperationException.
    return new ImmutableSchemaCustomizationMatch(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Returns this for an immutable match, and otherwise a new immutable copy.
    return immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    // Returns the same singleton specification as getQuerySpecification, typed as the raw
    // interface.
    return getQuerySpecification();
  }
}
