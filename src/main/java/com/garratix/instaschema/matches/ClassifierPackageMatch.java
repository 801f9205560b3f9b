package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ClassifierPackageQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the getClassifierPackageHierarchy pattern,
 * to be used in conjunction with {@link ClassifierPackageMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see ClassifierPackageMatcher
 * @see ClassifierPackageQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class ClassifierPackageMatch extends BasePatternMatch {
  /**
   * Null means this parameter is unbound when the match is used as query input.
   */
  private Classifier classifier;
  
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pack;
  
  /**
   * Order must match toArray and the specification's parameter positions.
   */
  private static List<String> parameterNames = makeImmutableList("classifier", "pack");
  
  ClassifierPackageMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    this.classifier = pClassifier;
    this.pack = pPackage;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("classifier".equals(parameterName)) return this.classifier;
    if ("pack".equals(parameterName)) return this.pack;
    return null;
  }
  
  public Classifier getClassifier() {
    return this.classifier;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getPackage() {
    return this.pack;
  }
  
  /**
   * Immutable matches reject every call, even with an unknown name; mutable ones return false for
   * unknown names.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("classifier".equals(parameterName) ) {
    	// The cast throws ClassCastException when newValue is not a Classifier.
    	this.classifier = (Classifier) newValue;
    	return true;
    }
    if ("pack".equals(parameterName) ) {
    	this.pack = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
    	return true;
    }
    return false;
  }
  
  public void setClassifier(final Classifier pClassifier) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.classifier = pClassifier;
  }
  
  public void setPackage(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.pack = pPackage;
  }
  
  @Override
  public String patternName() {
    // Must equal the fully qualified name of the pattern this match belongs to.
    return "com.garratix.instaschema.queries.getClassifierPackageHierarchy";
  }
  
  @Override
  public List<String> parameterNames() {
    return ClassifierPackageMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Position 0 is classifier and 1 is pack, the order the matcher's position constants use.
    return new Object[]{classifier, pack};
  }
  
  @Override
  public ClassifierPackageMatch toImmutable() {
    return isMutable() ? newMatch(classifier, pack) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"classifier\"=" + prettyPrintValue(classifier) + ", ");
    result.append("\"pack\"=" + prettyPrintValue(pack));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((classifier == null) ? 0 : classifier.hashCode());
    result = prime * result + ((pack == null) ? 0 : pack.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    if (obj instanceof ClassifierPackageMatch) {
    	ClassifierPackageMatch other = (ClassifierPackageMatch) obj;
    	if (classifier == null) {if (other.classifier != null) return false;}
    	else if (!classifier.equals(other.classifier)) return false;
    	if (pack == null) {if (other.pack != null) return false;}
    	else if (!pack.equals(other.pack)) return false;
    	return true;
    }
    // Other match types are equal only when they belong to the same specification and hold equal
    // values in order.
    if (!(obj instanceof IPatternMatch)) return false;
    IPatternMatch otherSig  = (IPatternMatch) obj;
    if (!specification().equals(otherSig.specification()))
    	return false;
    return Arrays.deepEquals(toArray(), otherSig.toArray());
  }
  
  @Override
  public ClassifierPackageQuerySpecification specification() {
    // The specification is not expected to fail here, so a failure turns into an unchecked
    // exception.
    try {
    	return ClassifierPackageQuerySpecification.getInstance();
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
  public static ClassifierPackageMatch newEmptyMatch() {
    // Both fields null, so used as input it leaves every parameter unbound.
    return new MutableClassifierPackageMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static ClassifierPackageMatch newMutableMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    return new MutableClassifierPackageMatch(pClassifier, pPackage);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static ClassifierPackageMatch newMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    return new ImmutableClassifierPackageMatch(pClassifier, pPackage);
  }
}
