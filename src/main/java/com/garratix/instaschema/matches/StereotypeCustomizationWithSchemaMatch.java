package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.StereotypeCustomizationWithSchemaQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.stereotypeCustomizationWithSchema pattern,
 * to be used in conjunction with {@link StereotypeCustomizationWithSchemaMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see StereotypeCustomizationWithSchemaMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class StereotypeCustomizationWithSchemaMatch extends BasePatternMatch {
  /**
   * Fields follow the pattern parameters; null means the parameter is unassigned.
   */
  private Stereotype domainStereotype;
  
  private InstanceSpecification customizationStereotypeInstance;
  
  private InstanceSpecification schemaStereotypeInstance;
  
  /**
   * Name order must match toArray and the matcher's index constants: domain stereotype,
   * customization instance, schema instance.
   */
  private static List<String> parameterNames = makeImmutableList("domainStereotype", "customizationStereotypeInstance", "schemaStereotypeInstance");
  
  /**
   * Package-private, so only the mutable and immutable subclasses in this package create matches.
   */
  StereotypeCustomizationWithSchemaMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    this.domainStereotype = pDomainStereotype;
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  @Override
  public Object get(final String parameterName) {
    // An unknown name returns null, which looks the same as an unassigned parameter.
    if ("domainStereotype".equals(parameterName)) return this.domainStereotype;
    if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
    if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
    return null;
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
    // Immutable matches throw before any field is touched.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("domainStereotype".equals(parameterName) ) {
    	// The cast throws ClassCastException if the value has the wrong type, leaving the field
    	// unchanged.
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
    // Unknown parameter names change nothing and report false.
    return false;
  }
  
  public void setDomainStereotype(final Stereotype pDomainStereotype) {
    // Same mutability guard as set(String, Object).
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
    return "com.garratix.instaschema.queries.stereotypeCustomizationWithSchema";
  }
  
  @Override
  public List<String> parameterNames() {
    return StereotypeCustomizationWithSchemaMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance};
  }
  
  @Override
  public StereotypeCustomizationWithSchemaMatch toImmutable() {
    // An immutable match returns itself. A mutable one is copied, so later edits to it do not
    // affect the copy.
    return isMutable() ? newMatch(domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    // Produces text like "domainStereotype"=a, "customizationStereotypeInstance"=b,
    // "schemaStereotypeInstance"=c, with no trailing separator after the last field.
    result.append("\"domainStereotype\"=" + prettyPrintValue(domainStereotype) + ", ");
    
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
    
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Hashes over the three fields only, consistent with equals. Null fields count as 0, so an
    // all-null match hashes to 31*31*31 = 29791.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((domainStereotype == null) ? 0 : domainStereotype.hashCode());
    result = prime * result + ((customizationStereotypeInstance == null) ? 0 : customizationStereotypeInstance.hashCode());
    result = prime * result + ((schemaStereotypeInstance == null) ? 0 : schemaStereotypeInstance.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
        return true;
    // Objects of another class can still be equal if they are pattern matches of the same
    // specification with equal values.
    if (!(obj instanceof StereotypeCustomizationWithSchemaMatch)) {
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	// Compares positionally, so both sides must order parameters the same way.
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    StereotypeCustomizationWithSchemaMatch other = (StereotypeCustomizationWithSchemaMatch) obj;
    // Mutability is not compared, so a mutable and an immutable match with the same values are
    // equal and hash alike.
    if (domainStereotype == null) {if (other.domainStereotype != null) return false;}
    else if (!domainStereotype.equals(other.domainStereotype)) return false;
    if (customizationStereotypeInstance == null) {if (other.customizationStereotypeInstance != null) return false;}
    else if (!customizationStereotypeInstance.equals(other.customizationStereotypeInstance)) return false;
    if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) return false;}
    else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) return false;
    return true;
  }
  
  @Override
  public StereotypeCustomizationWithSchemaQuerySpecification specification() {
    try {
    	// The checked query exception is rethrown unchecked, so this accessor can be called
    	// without handling it.
    	return StereotypeCustomizationWithSchemaQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	 throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static StereotypeCustomizationWithSchemaMatch newEmptyMatch() {
    // All fields null: every parameter starts unbound.
    return new MutableStereotypeCustomizationWithSchemaMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static StereotypeCustomizationWithSchemaMatch newMutableMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Fields stay settable after creation, through set or the typed setters.
    return new MutableStereotypeCustomizationWithSchemaMatch(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
  
  /**
   * Returns a new immutable (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static StereotypeCustomizationWithSchemaMatch newMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Setters on the returned match throw UnsupportedOperationException.
    return new ImmutableStereotypeCustomizationWithSchemaMatch(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
}
