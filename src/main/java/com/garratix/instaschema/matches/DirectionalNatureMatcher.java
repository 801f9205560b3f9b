package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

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

import com.garratix.instaschema.matchers.MissingDirectionalNatureQuerySpecification;

/**
 * Pattern matcher API of the pattern with the parameters assoc, stereotype1 and stereotype2,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Association, Stereotype, Stereotype)}, 
 * e.g. in conjunction with {@link #on(ViatraQueryEngine)}. 
 * 
 * <p>Matches of the pattern will be represented as {@link DirectionalNatureMatch}.
 * 
 * @see DirectionalNatureMatch
 * @see MissingDirectionalNatureQuerySpecification
 * 
 */
public class DirectionalNatureMatcher extends BaseMatcher<DirectionalNatureMatch> {
  /**
   * Returns the pattern matcher on a given {@link ViatraQueryEngine},
   * reusing the matcher already present in the engine if there is one.
   */
  public static DirectionalNatureMatcher on(final ViatraQueryEngine engine) {
    // check if  matcher already exists
    DirectionalNatureMatcher matcher = (DirectionalNatureMatcher)engine.getExistingMatcher(querySpecification());
    // Asking for the existing matcher first reuses the instance the engine already holds, so
    // repeated calls on the same engine share one matcher rather than building a new one each
    // time.
    if (matcher == null) {
      // The cast relies on the engine building a DirectionalNatureMatcher for the specification
      // that querySpecification() returns.
      matcher = (DirectionalNatureMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   */
  public static DirectionalNatureMatcher create() {
    // The instance is built from the query specification alone and is not attached to any engine
    // by this call.
    return new DirectionalNatureMatcher();
  }
  
  /**
   * These indices must follow the parameter order assoc, stereotype1, stereotype2 used in every
   * Object array and tuple below; reordering one without the others would put values in the wrong
   * match fields.
   */
  private final static int POSITION_ASSOC = 0;
  
  /**
   * Must stay distinct from POSITION_STEREOTYPE2; swapping the two would swap the stereotypes in
   * every match built below.
   */
  private final static int POSITION_STEREOTYPE1 = 1;
  
  private final static int POSITION_STEREOTYPE2 = 2;
  
  /**
   * Used only by the three conversion methods, to report a type mismatch before they return null.
   */
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DirectionalNatureMatcher.class);
  
  /**
   * Initializes the pattern matcher with the query specification of this pattern.
   * Use {@link #on(ViatraQueryEngine)} or {@link #create()} to obtain an instance.
   */
  private DirectionalNatureMatcher() {
    // The constructor is private, so outside code obtains instances only through on or create.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @return matches represented as a DirectionalNatureMatch object.
   * 
   */
  public Collection<DirectionalNatureMatch> getAllMatches(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2) {
    // A null entry in the array leaves that parameter unbound, so passing three nulls asks for
    // every match.
    return rawGetAllMatches(new Object[]{pAssoc, pStereotype1, pStereotype2});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @return a match represented as a DirectionalNatureMatch object, or null if no match is found.
   * 
   */
  public DirectionalNatureMatch getOneArbitraryMatch(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2) {
    // Null arguments leave those parameters unbound, as in getAllMatches.
    return rawGetOneArbitraryMatch(new Object[]{pAssoc, pStereotype1, pStereotype2});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2) {
    // Unbound (null) parameters may take any value, so this is true if at least one match agrees
    // with the bound ones.
    return rawHasMatch(new Object[]{pAssoc, pStereotype1, pStereotype2});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2) {
    // Counts under the same null-as-unbound rule as getAllMatches, so three nulls count every
    // match.
    return rawCountMatches(new Object[]{pAssoc, pStereotype1, pStereotype2});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2, final IMatchProcessor<? super DirectionalNatureMatch> processor) {
    // The array passed to the engine uses the same assoc, stereotype1, stereotype2 order as the
    // position constants.
    rawForEachMatch(new Object[]{pAssoc, pStereotype1, pStereotype2}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2, final IMatchProcessor<? super DirectionalNatureMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pAssoc, pStereotype1, pStereotype2}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pAssoc the fixed value of pattern parameter assoc, or null if not bound.
   * @param pStereotype1 the fixed value of pattern parameter stereotype1, or null if not bound.
   * @param pStereotype2 the fixed value of pattern parameter stereotype2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DirectionalNatureMatch newMatch(final Association pAssoc, final Stereotype pStereotype1, final Stereotype pStereotype2) {
    // Only builds a match object; the engine is not queried here.
    return DirectionalNatureMatch.newImmutableMatch(pAssoc, pStereotype1, pStereotype2);
  }
  
  /**
   * Retrieve the set of values that occur in matches for assoc.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Association> rawAccumulateAllValuesOfassoc(final Object[] parameters) {
    // A HashSet is used, so a value that appears in several matches is returned once, and the set
    // is empty when nothing matches.
    Set<Association> results = new HashSet<>();
    // POSITION_ASSOC picks which column is gathered; the other entries of parameters act as
    // filters when non-null.
    rawAccumulateAllValues(POSITION_ASSOC, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for assoc.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Association> getAllValuesOfassoc() {
    // With no parameters bound, this gathers assoc values from every match.
    return rawAccumulateAllValuesOfassoc(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for assoc.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Association> getAllValuesOfassoc(final DirectionalNatureMatch partialMatch) {
    // The partial match's array is used as the filter, so its null fields stay unbound and its set
    // fields restrict the result.
    return rawAccumulateAllValuesOfassoc(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for assoc.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Association> getAllValuesOfassoc(final Stereotype pStereotype1, final Stereotype pStereotype2) {
    // The assoc slot is null so it stays free while the stereotypes filter the matches; null
    // stereotypes leave those free as well.
    return rawAccumulateAllValuesOfassoc(new Object[]{null, pStereotype1, pStereotype2});
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfstereotype1(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<>();
    // Same gathering as for assoc, but collecting the POSITION_STEREOTYPE1 column; duplicates
    // collapse in the HashSet.
    rawAccumulateAllValues(POSITION_STEREOTYPE1, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfstereotype1() {
    // emptyArray() binds nothing, so every match contributes its stereotype1 value.
    return rawAccumulateAllValuesOfstereotype1(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfstereotype1(final DirectionalNatureMatch partialMatch) {
    // The partial match's array must be in assoc, stereotype1, stereotype2 order for its fields to
    // filter the right positions.
    return rawAccumulateAllValuesOfstereotype1(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfstereotype1(final Association pAssoc, final Stereotype pStereotype2) {
    // Only the stereotype1 slot is forced to null; assoc and stereotype2 filter the matches when
    // non-null.
    return rawAccumulateAllValuesOfstereotype1(new Object[]{pAssoc, null, pStereotype2});
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfstereotype2(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<>();
    // Collects the POSITION_STEREOTYPE2 column; an empty set means no match agrees with the bound
    // entries.
    rawAccumulateAllValues(POSITION_STEREOTYPE2, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfstereotype2() {
    // No entries are bound, so stereotype2 values from every match are gathered.
    return rawAccumulateAllValuesOfstereotype2(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfstereotype2(final DirectionalNatureMatch partialMatch) {
    // Same filter rule as the partial-match overload for assoc: null fields stay free.
    return rawAccumulateAllValuesOfstereotype2(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfstereotype2(final Association pAssoc, final Stereotype pStereotype1) {
    // Only the stereotype2 slot is forced to null; the other two filter the matches when non-null.
    return rawAccumulateAllValuesOfstereotype2(new Object[]{pAssoc, pStereotype1, null});
  }
  
  /**
   * Converts an engine result tuple into an immutable match; the positions must agree with the
   * specification's tuple layout.
   */
  @Override
  protected DirectionalNatureMatch tupleToMatch(final Tuple t) {
    try {
    	// The casts rely on the tuple holding an Association and two Stereotypes at the positions
    	// above.
    	return DirectionalNatureMatch.newImmutableMatch((Association) t.get(POSITION_ASSOC), (Stereotype) t.get(POSITION_STEREOTYPE1), (Stereotype) t.get(POSITION_STEREOTYPE2));
    } catch(ClassCastException e) {
      // On a type mismatch the error is logged and null is returned instead of throwing, so
      // callers can receive null for that tuple.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected DirectionalNatureMatch arrayToMatch(final Object[] match) {
    try {
    	// Null elements pass the casts, so an array with unbound entries becomes a partial match
    	// with those fields null.
    	return DirectionalNatureMatch.newImmutableMatch((Association) match[POSITION_ASSOC], (Stereotype) match[POSITION_STEREOTYPE1], (Stereotype) match[POSITION_STEREOTYPE2]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      // As with tuples, a wrongly typed array gives null after logging rather than an exception.
      return null;
    }
  }
  
  @Override
  protected DirectionalNatureMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same casts as arrayToMatch, but the match it builds is mutable.
    	return DirectionalNatureMatch.newMutableMatch((Association) match[POSITION_ASSOC], (Stereotype) match[POSITION_STEREOTYPE1], (Stereotype) match[POSITION_STEREOTYPE2]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      // Mirrors arrayToMatch: a type mismatch is logged and yields null.
      return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification<DirectionalNatureMatcher> querySpecification() {
    // Ties this matcher to the MissingBidirectionalNature specification; the constructor and on()
    // both depend on it.
    return MissingDirectionalNatureQuerySpecification.getInstance();
  }
}
