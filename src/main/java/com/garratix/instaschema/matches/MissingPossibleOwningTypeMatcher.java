package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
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

import com.garratix.instaschema.matchers.MissingPossibleOwningTypeSpecification;

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.MissingPossibleOwningType pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Class, Stereotype, Class)}, 
 * e.g. in conjunction with {@link #on(ViatraQueryEngine)}. 
 * 
 * <p>Matches of the pattern will be represented as {@link MissingPossibleOwningTypeMatch}.
 * 
 * @see MissingPossibleOwningTypeMatch
 * @see MissingPossibleOwningTypeSpecification
 * 
 */
public class MissingPossibleOwningTypeMatcher extends BaseMatcher<MissingPossibleOwningTypeMatch> {
  /**
   * Returns the pattern matcher on a given {@link ViatraQueryEngine},
   * reusing the matcher already present in the engine if there is one.
   */
  public static MissingPossibleOwningTypeMatcher on(final ViatraQueryEngine engine) {
    // check if  matcher already exists
    MissingPossibleOwningTypeMatcher matcher = (MissingPossibleOwningTypeMatcher)engine.getExistingMatcher(querySpecification());
    // Asking for the existing matcher first reuses the instance the engine already holds, so
    // repeated calls on the same engine share one matcher.
    if (matcher == null) {
      matcher = (MissingPossibleOwningTypeMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   */
  public static MissingPossibleOwningTypeMatcher create() {
    // The instance is built from the query specification alone and is not attached to any engine
    // by this call.
    return new MissingPossibleOwningTypeMatcher();
  }
  
  /**
   * These indices must follow the parameter order c1, ownedType, c2 used in every Object array, in
   * tuples and in the match's toArray.
   */
  private final static int POSITION_FIRSTCLASS = 0;
  
  private final static int POSITION_STEREOTYPE = 1;
  
  private final static int POSITION_SECONDCLASS = 2;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MissingPossibleOwningTypeMatcher.class);
  
  /**
   * Initializes the pattern matcher with the query specification of this pattern.
   * Use {@link #on(ViatraQueryEngine)} or {@link #create()} to obtain an instance.
   */
  private MissingPossibleOwningTypeMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return matches represented as a MissingPossibleOwningTypeMatch object.
   * 
   */
  public Collection<MissingPossibleOwningTypeMatch> getAllMatches(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    // A null entry leaves that parameter unbound, so passing three nulls returns every match.
    return rawGetAllMatches(new Object[]{pFirstClass, pStereotype, pSecondClass});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return a match represented as a MissingPossibleOwningTypeMatch object, or null if no match is found.
   * 
   */
  public MissingPossibleOwningTypeMatch getOneArbitraryMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    return rawGetOneArbitraryMatch(new Object[]{pFirstClass, pStereotype, pSecondClass});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    // Unbound (null) parameters may take any value, so this is true if at least one match agrees
    // with the bound ones.
    return rawHasMatch(new Object[]{pFirstClass, pStereotype, pSecondClass});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    return rawCountMatches(new Object[]{pFirstClass, pStereotype, pSecondClass});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass, final IMatchProcessor<? super MissingPossibleOwningTypeMatch> processor) {
    rawForEachMatch(new Object[]{pFirstClass, pStereotype, pSecondClass}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass, final IMatchProcessor<? super MissingPossibleOwningTypeMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pFirstClass, pStereotype, pSecondClass}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link MissingPossibleOwningTypeMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public MissingPossibleOwningTypeMatch newMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    return MissingPossibleOwningTypeMatch.newMatch(pFirstClass, pStereotype, pSecondClass);
  }
  
  /**
   * Retrieve the set of values that occur in matches for c1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfc1(final Object[] parameters) {
    // A HashSet keeps each c1 value once, even when it appears in several matches.
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_FIRSTCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for c1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfc1() {
    return rawAccumulateAllValuesOfc1(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for c1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfc1(final MissingPossibleOwningTypeMatch partialMatch) {
    return rawAccumulateAllValuesOfc1(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for c1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfc1(final Stereotype pStereotype, final Class pSecondClass) {
    // The c1 slot is null so it stays free; the other two arguments filter the matches when
    // non-null.
    return rawAccumulateAllValuesOfc1(new Object[]{null, pStereotype, pSecondClass});
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownedType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfownedType(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    rawAccumulateAllValues(POSITION_STEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownedType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfownedType() {
    return rawAccumulateAllValuesOfownedType(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownedType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfownedType(final MissingPossibleOwningTypeMatch partialMatch) {
    return rawAccumulateAllValuesOfownedType(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownedType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfownedType(final Class pFirstClass, final Class pSecondClass) {
    // The ownedType slot is null so it stays free; both classes filter the matches when non-null.
    return rawAccumulateAllValuesOfownedType(new Object[]{pFirstClass, null, pSecondClass});
  }
  
  /**
   * Retrieve the set of values that occur in matches for c2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfc2(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_SECONDCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for c2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfc2() {
    return rawAccumulateAllValuesOfc2(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for c2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfc2(final MissingPossibleOwningTypeMatch partialMatch) {
    return rawAccumulateAllValuesOfc2(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for c2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfc2(final Class pFirstClass, final Stereotype pStereotype) {
    // The c2 slot is null so it stays free; c1 and ownedType filter the matches when non-null.
    return rawAccumulateAllValuesOfc2(new Object[]{pFirstClass, pStereotype, null});
  }
  
  @Override
  protected MissingPossibleOwningTypeMatch tupleToMatch(final Tuple t) {
    try {
    	// The casts rely on the tuple holding Class, Stereotype and Class at the positions above.
    	return MissingPossibleOwningTypeMatch.newMatch((Class) t.get(POSITION_FIRSTCLASS), (Stereotype) t.get(POSITION_STEREOTYPE), (Class) t.get(POSITION_SECONDCLASS));
    } catch(ClassCastException e) {
      // On a type mismatch the error is logged and null is returned instead of an exception being
      // thrown.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected MissingPossibleOwningTypeMatch arrayToMatch(final Object[] match) {
    try {
    	return MissingPossibleOwningTypeMatch.newMatch((Class) match[POSITION_FIRSTCLASS], (Stereotype) match[POSITION_STEREOTYPE], (Class) match[POSITION_SECONDCLASS]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected MissingPossibleOwningTypeMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same casts as arrayToMatch, but the match it builds is mutable.
    	return MissingPossibleOwningTypeMatch.newMutableMatch((Class) match[POSITION_FIRSTCLASS], (Stereotype) match[POSITION_STEREOTYPE], (Class) match[POSITION_SECONDCLASS]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification<MissingPossibleOwningTypeMatcher> querySpecification() {
    // Ties this matcher to its specification; the constructor and on() both use this instance.
    return MissingPossibleOwningTypeSpecification.instance();
  }
}
