package com.garratix.instaschema.matches;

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
 * Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>
 * Matches of the pattern will be represented as {@link MultiplicityNotOnAssociationMatch}.
 * 
 * <p>
 * The pattern matcher provides a {@link #newMatch(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)} method to manually create matches of
 * this pattern.
 * 
 * @see MultiplicityNotOnAssociationMatch
 * @see com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification
 * 
 * 
 */
@SuppressWarnings("all")
public class MultiplicityNotOnAssociationsMatcher extends BaseMatcher<MultiplicityNotOnAssociationMatch> {
  /**
   * The parameter index of the class in the corresponding match set.
   */
  private static final int CLASS_INDEX = 0;

  /**
   * Pattern-specific static logger instance.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MultiplicityNotOnAssociationsMatcher.class);

  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine. If the pattern matcher is already
   * constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine
   *          the existing VIATRA Query engine in which this matcher will be created.
   */
  public static MultiplicityNotOnAssociationsMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    MultiplicityNotOnAssociationsMatcher matcher = (MultiplicityNotOnAssociationsMatcher) engine.getExistingMatcher(querySpecification());
    // Build a new matcher only when the engine has none yet for this specification.
    if (matcher == null) {
      // The engine builds and registers a matcher only on this path, when none existed.
      matcher = (MultiplicityNotOnAssociationsMatcher) engine.getMatcher(querySpecification());
    }
    // The cast assumes the engine builds MultiplicityNotOnAssociationsMatcher instances for this specification.
    return matcher;
  }

  /**
   * Creates a new pattern matcher instance.
   * 
   * @return an initialized matcher
   */
  public static MultiplicityNotOnAssociationsMatcher create() {
    // This matcher is not registered with any engine.
    return new MultiplicityNotOnAssociationsMatcher();
  }

  /**
   * Private, so instances come only from on and create.
   */
  private MultiplicityNotOnAssociationsMatcher() {
    // Binds this instance to the same specification that on uses as its lookup key.
    super(querySpecification());
  }

  /**
   * Returns all matches of the pattern when specifying the given parameters.
   * 
   * @param pClazz
   */
  public Collection<MultiplicityNotOnAssociationMatch> findAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
    // The pattern has one parameter; a null pClazz leaves it unbound and matches every class.
    return rawGetAllMatches(new Object[] {pClazz });
  }

  /**
   * Returns an arbitrary match of the pattern when specifying the given parameters. See
   * {@link #findAllMatches(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)} if all matches should be returned.
   * 
   * @param pClazz
   */
  public MultiplicityNotOnAssociationMatch findOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
    // Returns one arbitrary match; which one is not fixed.
    return (MultiplicityNotOnAssociationMatch) rawGetOneArbitraryMatch(new Object[] {pClazz });
  }

  /**
   * Indicates if the pattern has at least one match, given the initial bindings.
   * 
   * @param pClazz
   */
  public boolean matchExists(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
    // With a null argument this asks whether the pattern has any match at all.
    return rawHasMatch(new Object[] {pClazz });
  }

  /**
   * Returns the number of all matches of the pattern when specifying the given parameters.
   * 
   * @param pClazz
   */
  public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
    // Counts matches that agree with pClazz when it is not null.
    return rawCountMatches(new Object[] {pClazz });
  }

  /**
   * Executes the given processor on each match of the pattern, given the initial bindings.
   * 
   * @param pClazz
   */
  public void forEachMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz, final IMatchProcessor<? super MultiplicityNotOnAssociationMatch> processor) {
    // The processor runs once per fitting match, and not at all when none fit.
    rawForEachMatch(new Object[] {pClazz }, processor);

  }

  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern, given the initial bindings.
   * 
   * @param pClazz
   */
  public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz, final IMatchProcessor<? super MultiplicityNotOnAssociationMatch> processor) {
    // The returned boolean tells whether a match was found and processed.
    return rawForOneArbitraryMatch(new Object[] {pClazz }, processor);

  }

  /**
   * Returns a new (partial) match. This can be used e.g. to call the matcher with a partial match.
   * <p>
   * The returned match will be immutable.
   * 
   * @param pClazz
   * @return the (partial) match object.
   * 
   */
  public MultiplicityNotOnAssociationMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClazz) {
    // Creates the match directly, without asking the engine.
    return MultiplicityNotOnAssociationMatch.newMatch(pClazz);
  }

  /**
   * Retrieve the set of values that occur in matches for the class.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> collectClasses(final Object[] parameters) {
    // HashSet keeps each class once, even when it occurs in several matches.
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
    // CLASS_INDEX 0 is the only slot, so this gathers the class of every fitting match.
    rawAccumulateAllValues(CLASS_INDEX, parameters, results);
    // Empty, not null, when nothing fits.
    return results;
  }

  /**
   * Retrieve the set of values that occur in matches for the class.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> allClasses() {
    // No bindings, so this gathers classes from every match.
    return collectClasses(emptyArray());
  }

  /**
   * Unlike the other matchers, the cast is done inline here rather than through a create helper.
   */
  @Override
  protected MultiplicityNotOnAssociationMatch tupleToMatch(final Tuple t) {
    // Only ClassCastException is caught, and other exceptions propagate.
    try {
      // A value that is not a Class causes a ClassCastException, which is logged below.
      return MultiplicityNotOnAssociationMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(CLASS_INDEX));
    } catch (ClassCastException e) {
      // Logged instead of thrown so one bad tuple does not abort the query call.
      LOGGER.error("Element(s) in tuple not properly typed!", e);
      // A null return means the tuple's element had the wrong type.
      return null;
    }
  }

  /**
   * The array needs at least one entry. An empty one throws ArrayIndexOutOfBoundsException, which
   * is not caught.
   */
  @Override
  protected MultiplicityNotOnAssociationMatch arrayToMatch(final Object[] match) {
    // A null element casts without error and yields a match with a null class.
    try {
      // Immutable counterpart of arrayToMatchMutable.
      return MultiplicityNotOnAssociationMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[CLASS_INDEX]);
    } catch (ClassCastException e) {
      // The message differs from tupleToMatch only to show which input was badly typed.
      LOGGER.error("Element(s) in array not properly typed!", e);
      // No match is built when the cast fails.
      return null;
    }
  }

  /**
   * The same one-entry rule as arrayToMatch applies.
   */
  @Override
  protected MultiplicityNotOnAssociationMatch arrayToMatchMutable(final Object[] match) {
    // Differs from arrayToMatch only in calling newMutableMatch.
    try {
      // The resulting match accepts later changes.
      return MultiplicityNotOnAssociationMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[CLASS_INDEX]);
    } catch (ClassCastException e) {
      // The error path is identical to the immutable variant.
      LOGGER.error("Element(s) in array not properly typed!", e);
      // No partially built match is returned when the cast fails.
      return null;
    }
  }

  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    // The single pattern definition this matcher and CLASS_INDEX refer to.
    return com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification.instance();
  }

}
