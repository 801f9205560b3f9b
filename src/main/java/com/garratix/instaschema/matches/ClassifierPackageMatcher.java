package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

import com.garratix.instaschema.matchers.ClassifierPackageQuerySpecification;

/**
 * Pattern matcher of the getClassifierPackageHierarchy pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getInstance(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link ClassifierPackageMatch}.
 * 
 * @see ClassifierPackageMatch
 * @see ClassifierPackageQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class ClassifierPackageMatcher extends BaseMatcher<ClassifierPackageMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, that one is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static ClassifierPackageMatcher getInstance(final ViatraQueryEngine engine) {
    
    // check if matcher already exists
    ClassifierPackageMatcher matcher = (ClassifierPackageMatcher) engine.getExistingMatcher(querySpecification());
    // The engine keeps one matcher per specification; a new one is built only when none is cached.
    if (matcher == null) {
    	matcher = (ClassifierPackageMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification querySpecification()  {
  	// Shared instance; match equality relies on comparing this same specification.
  	return ClassifierPackageQuerySpecification.getInstance();
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static ClassifierPackageMatcher create() {
    // A matcher created here is not attached to an engine.
    return new ClassifierPackageMatcher();
  }
  
  
  /**
   * Private so every matcher is bound to this pattern's specification.
   */
  private ClassifierPackageMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return matches represented as a ClassifierPackageMatch object.
   * 
   */
  public Collection<ClassifierPackageMatch> getAllMatches(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    // Slot 0 is the classifier and slot 1 the package; a null slot is unbound.
    return rawGetAllMatches(new Object[]{pClassifier, pPackage});
  }
  
  /**
   * Returns an arbitrary match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return a match represented as a ClassifierPackageMatch object, or null if no match is found.
   * 
   */
  public ClassifierPackageMatch getOneMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    // Null when nothing conforms to the bound values.
    return (ClassifierPackageMatch) rawGetOneArbitraryMatch(new Object[]{pClassifier, pPackage});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    // True when at least one match agrees with every non-null argument.
    return rawHasMatch(new Object[]{pClassifier, pPackage});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    // With only the package bound, the result is the number of classifiers matched to it.
    return rawCountMatches(new Object[]{pClassifier, pPackage});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final IMatchProcessor<? super ClassifierPackageMatch> processor) {
    rawForEachMatch(new Object[]{pClassifier, pPackage}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage, final IMatchProcessor<? super ClassifierPackageMatch> processor) {
    // The processor is not called when the result is false.
    return rawForOneArbitraryMatch(new Object[]{pClassifier, pPackage}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link ClassifierPackageMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pPackage the fixed value of pattern parameter pack, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ClassifierPackageMatch newMatch(final Classifier pClassifier, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    // Immutable match; it is not checked against the model.
    return ClassifierPackageMatch.newMatch(pClassifier, pPackage);
  }
  
  /**
   * Must match the specification's parameter order and ClassifierPackageMatch.toArray.
   */
  private static final int POSITION_CLASSIFIER = 0;
  
  private static final int POSITION_PACKAGE = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ClassifierPackageMatcher.class);
  
  /**
   * Collects the classifier values of the matches that conform to the given parameters.
   * 
   */
  protected Set<Classifier> accumulateClassifiers(final Object[] parameters) {
    // Duplicate classifiers across matches collapse into one entry.
    Set<Classifier> results = new HashSet<Classifier>();
    rawAccumulateAllValues(POSITION_CLASSIFIER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * 
   */
  public Set<Classifier> getAllClassifiers() {
    // Nothing bound, so the result is every classifier in any match.
    Object[] parameters = emptyArray();
    return accumulateClassifiers(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * 
   */
  public Set<Classifier> getClassifiers(final ClassifierPackageMatch partialMatch) {
    Object[] parameters = partialMatch.toArray();
    return accumulateClassifiers(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * 
   */
  public Set<Classifier> getClassifiersOfPackage(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage) {
    // Length must equal the parameter count; the classifier slot stays null and so is unbound.
    Object[] parameters = new Object[2];
    parameters[POSITION_PACKAGE] = pPackage;
    return accumulateClassifiers(parameters);
  }
  
  /**
   * Collects the pack values of the matches that conform to the given parameters.
   * 
   */
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> accumulatePackages(final Object[] parameters) {
    // Duplicate packages across matches collapse into one entry.
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package>();
    rawAccumulateAllValues(POSITION_PACKAGE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for pack.
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllPackages() {
    Object[] parameters = emptyArray();
    return accumulatePackages(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for pack.
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getPackages(final ClassifierPackageMatch partialMatch) {
    Object[] parameters = partialMatch.toArray();
    return accumulatePackages(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for pack.
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getPackagesOfClassifier(final Classifier pClassifier) {
    // Only the classifier slot is bound; the result is the packages matched with it.
    Object[] parameters = new Object[2];
    parameters[POSITION_CLASSIFIER] = pClassifier;
    return accumulatePackages(parameters);
  }
  
  /**
   * Matches built from engine tuples are immutable, so callers cannot change them.
   */
  protected ClassifierPackageMatch tupleToMatch(final Tuple t) {
    try {
      return ClassifierPackageMatch.newMatch((Classifier) t.get(POSITION_CLASSIFIER), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) t.get(POSITION_PACKAGE));
    } catch(ClassCastException e)  {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  protected ClassifierPackageMatch arrayToMatch(final Object[] match) {
    try {
      return ClassifierPackageMatch.newMatch((Classifier) match[POSITION_CLASSIFIER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_PACKAGE]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * The only converter here that yields a match whose fields can be changed.
   */
  protected ClassifierPackageMatch arrayToMatchMutable(final Object[] match) {
    try {
      return ClassifierPackageMatch.newMutableMatch((Classifier) match[POSITION_CLASSIFIER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_PACKAGE]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
}
