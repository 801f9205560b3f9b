package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.InvalidContainment pattern.
 * 
 * <p>A match is a tuple of values of the function {@link #get(String)} and represents an assignment of symbolic parameters
 *  ({@link #parameterNames()}) to values ({@link #get(String)}) that satisfies the graph pattern specified by {@link InvalidContainmentQuerySpecification}.
 * 
 * <p>Setters throw {@link UnsupportedOperationException} on immutable instances.
 * If an instance of {@link IPatternMatch} is to be used as a part of a collection (e.g. in {@link java.util.Set} or {@link java.util.Map}),
 *  the {@link #toImmutable()} method has to be called to retrieve an immutable snapshot of the match.
 * 
 * @see IPatternMatch
 * @see InvalidContainmentQuerySpecification
 */
public abstract class InvalidContainmentMatch extends BasePatternMatch {
  /**
   * Bound to parameter "elem"; a null value means it is unbound.
   */
  private Classifier element;
  
  private NamedElement container;
  
  /**
   * Bound to parameter "customizationStereotypeInstance", even though the field name is shorter.
   */
  private InstanceSpecification stereotypeInstance;
  
  /**
   * Order fixed as elem, container, customizationStereotypeInstance, which matches toArray() and
   * the positions the matcher uses.
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("elem", "container", "customizationStereotypeInstance");
  
  InvalidContainmentMatch(final Classifier pelem, final NamedElement pcontainer, final InstanceSpecification pcustomizationStereotypeInstance) {
    this.element = pelem;
    this.container = pcontainer;
    this.stereotypeInstance = pcustomizationStereotypeInstance;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Lookup uses the pattern parameter names, not the field names, and returns null for any
    // unknown name.
    if ("elem".equals(parameterName)) return this.element;
    if ("container".equals(parameterName)) return this.container;
    if ("customizationStereotypeInstance".equals(parameterName)) return this.stereotypeInstance;
    return null;
  }
  
  public Classifier getElement() {
    return this.element;
  }
  
  public NamedElement getContainer() {
    return this.container;
  }
  
  public InstanceSpecification getStereotypeInstance() {
    return this.stereotypeInstance;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable instances throw before the name is checked.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
    	// A value of the wrong type throws ClassCastException, and the field keeps its old value.
    	this.element = (Classifier) newValue;
    	return true;
    }
    if ("container".equals(parameterName) ) {
    	this.container = (NamedElement) newValue;
    	return true;
    }
    if ("customizationStereotypeInstance".equals(parameterName) ) {
    	this.stereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    // False reports an unknown parameter name, and no field was changed.
    return false;
  }
  
  public void setElement(final Classifier element) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.element = element;
  }
  
  public void setContainer(final NamedElement container) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.container = container;
  }
  
  public void setStereotypeInstance(final InstanceSpecification stereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotypeInstance = stereotypeInstance;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.InvalidContainment";
  }
  
  @Override
  public List<String> parameterNames() {
    return PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{element, container, stereotypeInstance};
  }
  
  public InvalidContainmentMatch toImmutableCopy() {
    // Only mutable instances are copied; an immutable one is already a stable snapshot.
    return isMutable() ? newImmutableMatch(element, container, stereotypeInstance) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(element) + ", ");
    result.append("\"container\"=" + prettyPrintValue(container) + ", ");
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(stereotypeInstance));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // 31-based combination over the three fields, with null as 0; for example, all null gives ((31
    // + 0) * 31 + 0) * 31 + 0 = 29791.
    result = prime * result + ((this.element == null) ? 0 : this.element.hashCode());
    result = prime * result + ((this.container == null) ? 0 : this.container.hashCode());
    result = prime * result + ((this.stereotypeInstance == null) ? 0 : this.stereotypeInstance.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // A match of another class is compared by specification and by the values in array order.
    if (!(obj instanceof InvalidContainmentMatch)) {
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
    // Same family: compare field by field in parameter order, where null equals only null.
    InvalidContainmentMatch other = (InvalidContainmentMatch) obj;
    if (this.element == null) {if (other.element != null) return false;}
    else if (!this.element.equals(other.element)) return false;
    if (this.container == null) {if (other.container != null) return false;}
    else if (!this.container.equals(other.container)) return false;
    if (this.stereotypeInstance == null) {if (other.stereotypeInstance != null) return false;}
    else if (!this.stereotypeInstance.equals(other.stereotypeInstance)) return false;
    return true;
  }
  
  public InvalidContainmentQuerySpecification getQuerySpecification() {
    try {
    	return InvalidContainmentQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
      // A failure to load the specification is wrapped as an unchecked exception.
      throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static InvalidContainmentMatch newEmptyMatch() {
    // All three parameters start unbound.
    return new MutableInvalidContainmentMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pelem the fixed value of pattern parameter elem, or null if not bound.
   * @param pcontainer the fixed value of pattern parameter container, or null if not bound.
   * @param pcustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static InvalidContainmentMatch newMutableMatch(final Classifier pelem, final NamedElement pcontainer, final InstanceSpecification pcustomizationStereotypeInstance) {
    return new MutableInvalidContainmentMatch(pelem, pcontainer, pcustomizationStereotypeInstance);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pelem the fixed value of pattern parameter elem, or null if not bound.
   * @param pcontainer the fixed value of pattern parameter container, or null if not bound.
   * @param pcustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   */
  public static InvalidContainmentMatch newImmutableMatch(final Classifier pelem, final NamedElement pcontainer, final InstanceSpecification pcustomizationStereotypeInstance) {
    return new ImmutableInvalidContainmentMatch(pelem, pcontainer, pcustomizationStereotypeInstance);
  }
  
  public IPatternMatch toImmutable() {
    return toImmutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
}
