package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Generated pattern matcher API, providing pattern-specific query methods.
 * 
 * <p>
 * Use the pattern matcher on a given model via
 * {@link #on(ViatraQueryEngine)}.
 * 
 * <p>
 * Matches of the pattern will be represented as {@link InvalidContainmentMatch}
 * .
 * 
 * <p>
 * The pattern matcher provides a {@link #newMatch(Classifier, NamedElement, InstanceSpecification)}
 * method to manually create matches of this pattern.
 * 
 * @see InvalidContainmentMatch
 * @see com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification
 * 
 * 
 */
@SuppressWarnings("all")
public class InvalidContainmentMatcher
    extends BaseMatcher<InvalidContainmentMatch>
    {
  /**
   * The parameter index of the classifier in the corresponding match set.
   */ 
  private static final int CLASSIFIER_INDEX = 0;
  
  /**
   * The parameter index of the named element in the corresponding match set.
   */ 
  private static final int ELEMENT_INDEX = 1;
  
  /**
   * The parameter index of the instance specification in the corresponding match set.
   */ 
  private static final int SPECIFICATION_INDEX = 2;
  
  
  /**
   * Pattern-specific static logger instance.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(InvalidContainmentMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static InvalidContainmentMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    InvalidContainmentMatcher matcher = (InvalidContainmentMatcher) engine.getExistingMatcher(querySpecification());
    // getExistingMatcher returns null when the engine has no matcher for this specification yet;
    // only then is getMatcher asked to build one.
    if (matcher == null) {
      matcher = (InvalidContainmentMatcher) engine.getMatcher(querySpecification());
    }
    // Both lookups use the same querySpecification(), so the cast holds only while that
    // specification produces InvalidContainmentMatcher instances.
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance.
   * @return an initialized matcher
   */
  public static InvalidContainmentMatcher create(){
    // Builds a matcher outside any engine; it is not registered, so on(engine) will not find it.
    return new InvalidContainmentMatcher();
  }
  
  /**
   * Private, so create() is the only way other classes build one outside an engine.
   */
  private InvalidContainmentMatcher() {
    // The matcher is tied to the InvalidContainmentQuerySpecification singleton for its whole life.
    super(querySpecification());
  }
  
  
  /**
   * Returns all matches of the pattern when specifying the given parameters.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   */
  public Collection<InvalidContainmentMatch> findAllMatches(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // The array order must follow CLASSIFIER_INDEX, ELEMENT_INDEX, SPECIFICATION_INDEX (0, 1, 2);
    // a null entry leaves that parameter unbound.
    return rawGetAllMatches(new Object[]{pIncorrect, pContainer, pClassifier});
  }
  
  /**
   * Returns an arbitrary match of the pattern when specifying the given parameters.
   * See {@link #findAllMatches(Classifier, NamedElement, InstanceSpecification)} if all matches should be returned.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   */
  public InvalidContainmentMatch findOneMatch(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Returns one arbitrary match for the given bindings; which match comes back is not fixed.
    return (InvalidContainmentMatch) rawGetOneArbitraryMatch(new Object[]{pIncorrect, pContainer, pClassifier});
  }
  
  /**
   * Indicates if the pattern has at least one match, given the initial bindings.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   */
  public boolean matchExists(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Null arguments act as wildcards, so passing all nulls asks whether the pattern has any
    // match.
    return rawHasMatch(new Object[]{pIncorrect, pContainer, pClassifier});
    
  }
  
  /**
   * Returns the number of all matches of the pattern when specifying the given parameters.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   */
  public int countMatches(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Counts matches that agree with every non-null argument.
    return rawCountMatches(new Object[]{pIncorrect, pContainer, pClassifier});
  }
  
  /**
   * Executes the given processor on each match of the pattern, given the initial bindings.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   */
  public void forEachMatch(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier, final IMatchProcessor<? super InvalidContainmentMatch> processor) {
    // The processor is called once per match that fits the bindings; with no match it is never
    // called.
    rawForEachMatch(new Object[]{pIncorrect, pContainer, pClassifier}, processor);
    
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern, given the initial bindings.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   */
  public boolean forOneArbitraryMatch(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier, final IMatchProcessor<? super InvalidContainmentMatch> processor) {
    // The returned boolean tells whether a match was found and the processor ran.
    return rawForOneArbitraryMatch(new Object[]{pIncorrect, pContainer, pClassifier}, processor);
    
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pIncorrect
   * @param pContainer
   * @param pClassifier
   * @return the (partial) match object.
   * 
   */
  public InvalidContainmentMatch newMatch(final Classifier pIncorrect, final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Builds a value object only; the engine is not queried, so the triple need not be an actual
    // match.
    return InvalidContainmentMatch.newImmutableMatch(pIncorrect, pContainer, pClassifier);
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> collectClassifiers(final Object[] parameters) {
    // A HashSet is used so a value that appears in several matches is listed once.
    Set<Classifier> results = new HashSet<Classifier>();
    // Collects the value at index 0 from each match that fits the bindings in parameters.
    rawAccumulateAllValues(CLASSIFIER_INDEX, parameters, results);
    // A new set is made on each call, so callers may modify it without affecting later results. It
    // is empty, never null, when nothing fits.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> allClassifiers() {
    // emptyArray() binds nothing, so this gathers classifiers across all matches.
    return collectClassifiers(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> classifiersOf(final InvalidContainmentMatch partialMatch) {
    // The match's toArray order must line up with the index constants for the bindings to apply to
    // the right parameters.
    return collectClassifiers(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> classifiersFor(final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Null in slot 0 leaves the classifier unbound; it is the value being collected.
    return collectClassifiers(new Object[]{null,pContainer,pClassifier});
  }
  
  /**
   * Retrieve the set of values that occur in matches for the named element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<NamedElement> collectElements(final Object[] parameters) {
    // HashSet removes repeated elements that occur in several matches.
    Set<NamedElement> results = new HashSet<NamedElement>();
    // Reads slot 1 of each match.
    rawAccumulateAllValues(ELEMENT_INDEX, parameters, results);
    // Empty, never null, when no match fits the bindings, and a fresh set on every call.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for the named element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<NamedElement> allElements() {
    // No bindings, so every match in the pattern is visited.
    return collectElements(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for the named element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<NamedElement> elementsOf(final InvalidContainmentMatch partialMatch) {
    // The partial match's fields become the bindings for this query.
    return collectElements(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for the named element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<NamedElement> elementsFor(final Classifier pIncorrect, final InstanceSpecification pClassifier) {
    // Slot 1 is left null because it is the value being collected.
    return collectElements(new Object[]{pIncorrect,null,pClassifier});
  }
  
  /**
   * Retrieve the set of values that occur in matches for the instance specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> collectSpecifications(final Object[] parameters) {
    // HashSet removes repeated specifications.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // Reads slot 2 of each match.
    rawAccumulateAllValues(SPECIFICATION_INDEX, parameters, results);
    // Empty, never null, when no match fits the bindings, and a fresh set on every call.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for the instance specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> allSpecifications() {
    // No bindings, so every match in the pattern is visited.
    return collectSpecifications(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for the instance specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> specificationsOf(final InvalidContainmentMatch partialMatch) {
    // The partial match's fields become the bindings for this query.
    return collectSpecifications(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for the instance specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> specificationsFor(final Classifier pIncorrect, final NamedElement pContainer) {
    // Slot 2 is left null because it is the value being collected.
    return collectSpecifications(new Object[]{pIncorrect,pContainer,null});
  }
  
  
  /**
   * Null entries in the tuple pass the casts, so only a wrongly typed value ends in the null
   * return below.
   */
  @Override
  protected InvalidContainmentMatch tupleToMatch(final Tuple t) {
    try {
    	// Each slot is cast to its parameter type; a wrong type raises ClassCastException, which
    	// is handled below.
    	return InvalidContainmentMatch.newImmutableMatch((Classifier) t.get(CLASSIFIER_INDEX), (NamedElement) t.get(ELEMENT_INDEX), (InstanceSpecification) t.get(SPECIFICATION_INDEX));
    } catch(ClassCastException e) {
      // A badly typed tuple is logged and turned into a null match instead of being thrown to the
      // caller.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      // Callers of tupleToMatch must allow for a null result.
      return null;
    }
  }
  
  @Override
  protected InvalidContainmentMatch arrayToMatch(final Object[] match) {
    // An array shorter than three entries throws ArrayIndexOutOfBoundsException, which is not
    // caught here. Entries past index 2 are ignored.
    try {
    	// Produces an immutable match; arrayToMatchMutable is the variant that allows edits.
    	return InvalidContainmentMatch.newImmutableMatch((Classifier) match[CLASSIFIER_INDEX], (NamedElement) match[ELEMENT_INDEX], (InstanceSpecification) match[SPECIFICATION_INDEX]);
    } catch(ClassCastException e) {
      // The message matches the one in arrayToMatchMutable, so the log alone does not tell which
      // of the two failed.
      LOGGER.error("Element(s) in array not properly typed!",e);
      // A null result here means at least one element had the wrong type.
      return null;
    }
  }
  
  /**
   * Takes the same three-entry layout as arrayToMatch. A shorter array throws uncaught, and a
   * badly typed one gives null.
   */
  @Override
  protected InvalidContainmentMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same casts as arrayToMatch, but the result accepts later changes.
    	return InvalidContainmentMatch.newMutableMatch((Classifier) match[CLASSIFIER_INDEX], (NamedElement) match[ELEMENT_INDEX], (InstanceSpecification) match[SPECIFICATION_INDEX]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    // This specification class is the single source of truth for the pattern that the index
    // constants describe.
    return com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification.instance();
  }
  
}
