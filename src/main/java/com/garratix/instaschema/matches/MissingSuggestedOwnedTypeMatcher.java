package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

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

import com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification;

/**
 * Pattern matcher API of the pattern whose matches are represented as {@link MissingSuggestedOwnedTypeMatch},
 * providing pattern-specific query methods.
 * 
 * @see MissingSuggestedOwnedTypeMatch
 *
 */
public class MissingSuggestedOwnedTypeMatcher extends BaseMatcher<MissingSuggestedOwnedTypeMatch> {

	
	/**
	 * Positions of the parameters in tuples and arrays: first class, stereotype, second class;
	 * every raw array built below follows this order.
	 */
	private final static int CLASS_INDEX = 0;

	/**
	 * Middle slot of every raw array built below. Reordering the {pClass, pStereotype, pClass1}
	 * literals without changing these indexes would make the casts read the wrong values.
	 */
	private final static int STEREOTYPE_INDEX = 1;

	/**
	 * Last slot. For a tuple (A, S, B), t.get(CLASS1_INDEX) is B and t.get(CLASS_INDEX) is A.
	 */
	private final static int CLASS1_INDEX = 2;

	/**
	 * Logs cast failures when engine results are turned into typed matches.
	 */
	private static final Logger logger = ViatraQueryLoggingUtil.getLogger(MissingSuggestedOwnedTypeMatcher.class);
	
	/**
	 * Returns the matcher already present in the given VIATRA Query engine, or obtains a new one from it.
	 * @param engine the existing VIATRA Query engine in which this matcher will be created.
	 */
	public static MissingSuggestedOwnedTypeMatcher getOrCreate(ViatraQueryEngine engine) {
		// Looks up an existing matcher first so the engine keeps one matcher per specification;
		// the cast assumes the engine produces this class for it.
		MissingSuggestedOwnedTypeMatcher matcher = (MissingSuggestedOwnedTypeMatcher) engine.getExistingMatcher(querySpecification());
		// Null here only means this engine holds no matcher for the specification yet.
		if (matcher == null) {
			// If the engine hands back an object of another matcher type, this cast throws
			// ClassCastException and the method does not return.
			matcher = (MissingSuggestedOwnedTypeMatcher) engine.getMatcher(querySpecification());
		}
		
		// Either way the caller gets the instance the engine keeps, so repeated calls on one
		// engine share it.
		return matcher;
	}
	
	
	/**
	 * Creates a new instance of this pattern matcher.
	 */
	public static MissingSuggestedOwnedTypeMatcher create() {
		// No engine is passed here, unlike getOrCreate, so this instance is not the one the engine
		// shares.
		return new MissingSuggestedOwnedTypeMatcher();
	}
	
	/**
	 * Creates the matcher for the query specification of this pattern.
	 */
	private MissingSuggestedOwnedTypeMatcher() {
		// Ties the matcher to the specification instance from querySpecification.
		super(querySpecification());
	}	
	
	/**
	 * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @return matches represented as a MissingSuggestedOwnedTypeMatch object.
	 * 
	 */
	public Collection<MissingSuggestedOwnedTypeMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// Null entries leave the corresponding parameter free; passing three nulls returns every
		// match.
		return rawGetAllMatches(new Object[] {pClass, pStereotype, pClass1});
	}
	
	/**
	 * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @return a match represented as a MissingSuggestedOwnedTypeMatch object, or null if no match is found.
	 * 
	 */
	public MissingSuggestedOwnedTypeMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// The cast relies on this class's converters building MissingSuggestedOwnedTypeMatch
		// objects. Null comes back when nothing fits, and also when a converter logged a type
		// error.
		return (MissingSuggestedOwnedTypeMatch) rawGetOneArbitraryMatch(new Object[] {pClass, pStereotype, pClass1});
	}
	
	/**
	 * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
	 * under any possible substitution of the unspecified parameters (if any).
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @return true if the input is a valid (partial) match of the pattern.
	 * 
	 */
	public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// With all three arguments null, this is true whenever the pattern has any match at all.
		return rawHasMatch(new Object[] {pClass, pStereotype, pClass1});
	}
	
	/**
	 * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @return the number of pattern matches found.
	 * 
	 */
	public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// Zero when no match fits the bound values; null arguments do not narrow the count.
		return rawCountMatches(new Object[] {pClass, pStereotype, pClass1});
	}
	
	/**
	 * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @param processor the action that will process each pattern match.
	 * 
	 */
	public void forEachMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1, final IMatchProcessor<? super MissingSuggestedOwnedTypeMatch> processor) {
		// The processor runs once per fitting match and is never called when none fit.
		rawForEachMatch(new Object[] {pClass, pStereotype, pClass1}, processor);
	}
	
	/**
	 * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @param processor the action that will process the selected match.
	 * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
	 * 
	 */
	public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1, final IMatchProcessor<? super MissingSuggestedOwnedTypeMatch> processor) {
		// A false result means the processor was not called.
		return rawForOneArbitraryMatch(new Object[] {pClass, pStereotype, pClass1}, processor);
	}
	
	/**
	 * Returns a new (partial) match.
	 * This can be used e.g. to call the matcher with a partial match.
	 * <p>The returned match will be immutable.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @return the (partial) match object.
	 * 
	 */
	public MissingSuggestedOwnedTypeMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// Creates the match object only; the engine is not consulted.
		return MissingSuggestedOwnedTypeMatch.newMatch(pClass, pStereotype, pClass1);
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the first class parameter.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> accumulateClassValues(final Object[] parameters) {
		// The set removes duplicates when the same class occurs in several matches.
		Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
		// The index picks which slot's values are gathered, while the non-null entries of
		// parameters restrict which matches count.
		rawAccumulateAllValues(CLASS_INDEX, parameters, results);
		// Empty, not null, when no match fits.
		return results;
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the first class parameter.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllClassValues() {
		// No bound parameters, so values from every match are collected.
		return accumulateClassValues(emptyArray());
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the first class parameter.
	 * @param partialMatch the partial match whose bound values restrict the result.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassValues(final MissingSuggestedOwnedTypeMatch partialMatch) {
		// This relies on toArray listing values in the same first class, stereotype, second class
		// order as the index constants.
		return accumulateClassValues(partialMatch.toArray());
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the first class parameter.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @param pClass the fixed value of the second class parameter, or null if not bound.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassValuesGivenStereotypeAndClass(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass) {
		// The second argument is placed in the second-class position; the first-class position is
		// left null so it stays free.
		return accumulateClassValues(new Object[]{
		null, 
		pStereotype, 
		pClass
		});
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the stereotype parameter.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	protected Set<Stereotype> accumulateStereotypeValues(final Object[] parameters) {
		// Duplicates collapse, so a stereotype shared by many matches appears once.
		Set<Stereotype> results = new HashSet<Stereotype>();
		// Reads only the middle slot of each fitting match.
		rawAccumulateAllValues(STEREOTYPE_INDEX, parameters, results);
		// Empty, not null, when no match fits.
		return results;
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the stereotype parameter.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<Stereotype> getAllStereotypeValues() {
		// With nothing bound, every match contributes its stereotype.
		return accumulateStereotypeValues(emptyArray());
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the stereotype parameter.
	 * @param partialMatch the partial match whose bound values restrict the result.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<Stereotype> getStereotypeValues(final MissingSuggestedOwnedTypeMatch partialMatch) {
		// Bound values in the partial match narrow the result, and its null entries stay free.
		return accumulateStereotypeValues(partialMatch.toArray());
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the stereotype parameter.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pClass1 the fixed value of the second class parameter, or null if not bound.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<Stereotype> getStereotypeValuesGivenClasses(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// The stereotype position is null so the query leaves it free while both classes restrict
		// the result.
		return accumulateStereotypeValues(new Object[]{
		pClass, 
		null, 
		pClass1
		});
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the second class parameter.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> accumulateClass1Values(final Object[] parameters) {
		// A class found in several matches is kept once.
		Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
		// Reads the last slot, so classes that only ever occupy the first position are not
		// included.
		rawAccumulateAllValues(CLASS1_INDEX, parameters, results);
		// Empty, not null, when no match fits.
		return results;
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the second class parameter.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllClass1Values() {
		// With nothing bound, every match contributes its second class.
		return accumulateClass1Values(emptyArray());
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the second class parameter.
	 * @param partialMatch the partial match whose bound values restrict the result.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClass1Values(final MissingSuggestedOwnedTypeMatch partialMatch) {
		// This relies on toArray following the same slot order as CLASS1_INDEX.
		return accumulateClass1Values(partialMatch.toArray());
	}
	
	/**
	 * Retrieve the set of values that occur in matches for the second class parameter.
	 * @param pClass the fixed value of the first class parameter, or null if not bound.
	 * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
	 * @return the Set of all values or empty set if there are no matches
	 * 
	 */
	public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClass1ValuesGivenClassStereotype(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final Stereotype pStereotype) {
		// The last slot is null so the query leaves it free while the first two entries restrict
		// the result.
		return accumulateClass1Values(new Object[]{
		pClass, 
		pStereotype, 
		null
		});
	}
	
	/**
	 * Turns an engine tuple into an immutable typed match; a value of the wrong type is logged and
	 * null is returned rather than an exception.
	 */
	protected MissingSuggestedOwnedTypeMatch createMatchFromTuple(final Tuple t) {
		// Only ClassCastException is caught, so any other exception from the tuple or the factory
		// still propagates.
		try{
			// A null element casts without error, so the result can be a match with null fields.
			return MissingSuggestedOwnedTypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(CLASS_INDEX), 
				(Stereotype) t.get(STEREOTYPE_INDEX), 
				(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(CLASS1_INDEX));
		} catch(ClassCastException e) {
			// Logged instead of thrown so one badly typed tuple does not abort the whole query
			// call.
			logger.error("Element(s) in tuple not properly typed!",e); 
			// Callers of tupleToMatch receive this null.
			return null;
		}
	}
	
	/**
	 * Array version of the tuple conversion; the result is immutable.
	 */
	protected MissingSuggestedOwnedTypeMatch createMatchFromArray(final Object[] array) {
		// The array needs at least three entries. A shorter one throws
		// ArrayIndexOutOfBoundsException, which is not caught here.
		try{
			// The slots are read through the index constants, so the array must follow the same
			// order as the tuples.
			return MissingSuggestedOwnedTypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) array[CLASS_INDEX], (Stereotype) array[STEREOTYPE_INDEX], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) array[CLASS1_INDEX]);
		} catch(ClassCastException e) {
			// The message differs from the tuple variant only to show which input was badly typed.
			logger.error("Element(s) in array not properly typed!",e); 
			// A null here means the array held a value of the wrong type.
			return null;
		}
	}
	
	/**
	 * Same conversion yielding a mutable match so callers can go on editing it; on a type mismatch
	 * it logs and returns null.
	 */
	protected MissingSuggestedOwnedTypeMatch createMutableMatchFromArray(final Object[] array) {
		// The same three-entry rule as createMatchFromArray applies.
		try{
			// Differs from createMatchFromArray only in calling newMutableMatch.
			return MissingSuggestedOwnedTypeMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) array[CLASS_INDEX], (Stereotype) array[STEREOTYPE_INDEX], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) array[CLASS1_INDEX]);
		} catch(ClassCastException e) {
			// The error path is identical to the immutable variant.
			logger.error("Element(s) in array not properly typed!",e); 
			// No partially filled match is returned when a cast fails.
			return null;
		}
	}
	
	/**
	 * @return the singleton instance of the query specification
	 * 
	 */
	public static IQuerySpecification querySpecification() {
		// The specification shared by this matcher and its match classes.
		return MissingSuggestedOwnedTypeQuerySpecification.instance();
	}

    /**
     * All three overrides delegate, so the cast handling lives only in the create methods above.
     */
    @Override
    protected MissingSuggestedOwnedTypeMatch tupleToMatch(Tuple t) {
        // Engine callbacks; each sends the data to the typed factory so results are
        // MissingSuggestedOwnedTypeMatch instances or null.
        return createMatchFromTuple(t);
    }

    /**
     * Used by the base matcher when it needs a match it can still change.
     */
    @Override
    protected MissingSuggestedOwnedTypeMatch arrayToMatchMutable(Object[] array) {
        // Null on a type mismatch, as in createMutableMatchFromArray.
        return createMutableMatchFromArray(array);
    }

    /**
     * Immutable counterpart of arrayToMatchMutable.
     */
    @Override
    protected MissingSuggestedOwnedTypeMatch arrayToMatch(Object[] array) {
        // Null on a type mismatch, as in createMatchFromArray.
        return createMatchFromArray(array);
    }
    
}
