package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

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

import com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification;

/**
 * Pattern matcher API of the pattern whose matches are represented as {@link PropertyValueEqualsMatch},
 * providing pattern-specific query methods.
 * 
 * @see PropertyValueEqualsMatch
 *
 */
public class PropertyValueEqualsMatcher extends BaseMatcher<PropertyValueEqualsMatch> {

		
		/**
		 * Tuple and array positions of the three pattern parameters; every raw query array must
		 * list values in this order: first element, second element, property.
		 */
		private final static int ELEMENT_INDEX = 0;

		/**
		 * ELEMENT1_INDEX holds the second element, the value the match stores as element2 and
		 * returns from getSecondElement.
		 */
		private final static int ELEMENT1_INDEX = 1;

		/**
		 * Property comes last, so every array built in this class has exactly three entries in
		 * this order.
		 */
		private final static int PROPERTY_INDEX = 2;

		/**
		 * Receives the cast failures raised while turning engine tuples or arrays into typed match
		 * objects.
		 */
		private static final Logger logger = ViatraQueryLoggingUtil.getLogger(PropertyValueEqualsMatcher.class);
		
		/**
		 * Returns the matcher already present in the given VIATRA Query engine, or obtains a new one from it.
		 * @param engine the existing VIATRA Query engine in which this matcher will be created.
		 */
		public static PropertyValueEqualsMatcher getOrCreate(ViatraQueryEngine engine) {
			// Reuses a matcher already registered for this specification so one engine holds only
			// one matcher per pattern; the cast assumes the engine builds this class for it.
			PropertyValueEqualsMatcher matcher = (PropertyValueEqualsMatcher) engine.getExistingMatcher(querySpecification());
			// Only when the engine has no matcher for this specification is it asked to build one.
			if (matcher == null) {
				matcher = (PropertyValueEqualsMatcher) engine.getMatcher(querySpecification());
			}
			
			return matcher;
		}
		
		
		/**
		 * Creates a new instance of this pattern matcher.
		 */
		public static PropertyValueEqualsMatcher create() {
			// The matcher made here is not looked up in any engine; getOrCreate is the path that
			// shares one matcher per engine.
			return new PropertyValueEqualsMatcher();
		}
		
		/**
		 * Creates the matcher for the query specification of this pattern.
		 */
		private PropertyValueEqualsMatcher() {
			// Binds this matcher to the single shared specification instance returned by
			// querySpecification.
			super(querySpecification());
		}	
		
		/**
		 * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return matches represented as a PropertyValueEqualsMatch object.
		 * 
		 */
		public Collection<PropertyValueEqualsMatch> getAllMatches(final NamedElement pElement, final NamedElement pElement1, final Property pProperty) {
			// A null in any position of the array leaves that parameter unbound, so all-null
			// arguments return every match.
			return rawGetAllMatches(new Object[] {pElement, pElement1, pProperty});
		}
		
		/**
		 * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return a match represented as a PropertyValueEqualsMatch object, or null if no match is found.
		 * 
		 */
		public PropertyValueEqualsMatch getOneArbitraryMatch(final NamedElement pElement, final NamedElement pElement1, final Property pProperty) {
			return (PropertyValueEqualsMatch) rawGetOneArbitraryMatch(new Object[] {pElement, pElement1, pProperty});
		}
		
		/**
		 * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
		 * under any possible substitution of the unspecified parameters (if any).
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return true if the input is a valid (partial) match of the pattern.
		 * 
		 */
		public boolean hasMatch(final NamedElement pElement, final NamedElement pElement1, final Property pProperty) {
			// With all three arguments null, this asks whether the pattern has any match at all.
			return rawHasMatch(new Object[] {pElement, pElement1, pProperty});
		}
		
		/**
		 * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return the number of pattern matches found.
		 * 
		 */
		public int countMatches(final NamedElement pElement, final NamedElement pElement1, final Property pProperty) {
			// Bound values narrow the count; all three null counts every match.
			return rawCountMatches(new Object[] {pElement, pElement1, pProperty});
		}
		
		/**
		 * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @param processor the action that will process each pattern match.
		 * 
		 */
		public void forEachMatch(final NamedElement pElement, final NamedElement pElement1, final Property pProperty, final IMatchProcessor<? super PropertyValueEqualsMatch> processor) {
			// The processor is not called at all when no match fits the bound values.
			rawForEachMatch(new Object[] {pElement, pElement1, pProperty}, processor);
		}
		
		/**
		 * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @param processor the action that will process the selected match.
		 * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
		 * 
		 */
		public boolean forOneArbitraryMatch(final NamedElement pElement, final NamedElement pElement1, final Property pProperty, final IMatchProcessor<? super PropertyValueEqualsMatch> processor) {
			// The array order must follow the index constants, or values land on the wrong
			// parameter.
			return rawForOneArbitraryMatch(new Object[] {pElement, pElement1, pProperty}, processor);
		}
		
		/**
		 * Returns a new (partial) match.
		 * This can be used e.g. to call the matcher with a partial match.
		 * <p>The returned match will be immutable.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return the (partial) match object.
		 * 
		 */
		public PropertyValueEqualsMatch newMatch(final NamedElement pElement, final NamedElement pElement1, final Property pProperty) {
			// Only builds a match object; it does not query the engine.
			return PropertyValueEqualsMatch.newImmutable(pElement, pElement1, pProperty);
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the first element parameter.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		protected Set<NamedElement> accumulateElementValues(final Object[] parameters) {
			// A HashSet is used so that a value appearing in several matches is reported only
			// once.
			Set<NamedElement> results = new HashSet<NamedElement>();
			rawAccumulateAllValues(ELEMENT_INDEX, parameters, results);
			// Empty set, never null, when no match fits.
			return results;
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the first element parameter.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<NamedElement> getAllElementValues() {
			// An empty array binds no parameter, so values are gathered from all matches.
			return accumulateElementValues(emptyArray());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the first element parameter.
		 * @param partialMatch the partial match whose bound values restrict the result.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<NamedElement> getElementValues(final PropertyValueEqualsMatch partialMatch) {
			// toArray lists element, element2, property in index order, so the partial match's
			// fields land on the right positions; its own element field, if set, also restricts
			// the result. A null partialMatch throws NullPointerException here.
			return accumulateElementValues(partialMatch.toArray());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the first element parameter.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<NamedElement> getElementValuesGivenElement1Property(final NamedElement pElement1, final Property pProperty) {
			// The queried position stays null so it is left free; the other two restrict the
			// result.
			return accumulateElementValues(new Object[]{
			null, 
			pElement1, 
			pProperty
			});
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the second element parameter.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		protected Set<NamedElement> accumulateElement1Values(final Object[] parameters) {
			Set<NamedElement> results = new HashSet<NamedElement>();
			// Same accumulation as for the first element, taken at position 1.
			rawAccumulateAllValues(ELEMENT1_INDEX, parameters, results);
			return results;
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the second element parameter.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<NamedElement> getAllElement1Values() {
			// An empty array binds no parameter, so values come from all matches.
			return accumulateElement1Values(emptyArray());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the second element parameter.
		 * @param partialMatch the partial match whose bound values restrict the result.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<NamedElement> getElement1Values(final PropertyValueEqualsMatch partialMatch) {
			// A bound element2 field in the partial match restricts the result to that value.
			return accumulateElement1Values(partialMatch.toArray());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the second element parameter.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pProperty the fixed value of the property parameter, or null if not bound.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<NamedElement> getElement1ValuesGivenElementProperty(final NamedElement pElement, final Property pProperty) {
			// Null in the middle position makes the second element the collected value, while the
			// first element and the property filter the matches.
			return accumulateElement1Values(new Object[]{
			pElement, 
			null, 
			pProperty
			});
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the property parameter.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		protected Set<Property> accumulatePropertyValues(final Object[] parameters) {
			Set<Property> results = new HashSet<Property>();
			// Same accumulation, taken at position 2.
			rawAccumulateAllValues(PROPERTY_INDEX, parameters, results);
			return results;
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the property parameter.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<Property> getAllPropertyValues() {
			// All positions unbound: every property that occurs in any match.
			return accumulatePropertyValues(emptyArray());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the property parameter.
		 * @param partialMatch the partial match whose bound values restrict the result.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<Property> getPropertyValues(final PropertyValueEqualsMatch partialMatch) {
			// A bound property field in the partial match restricts the result to that value.
			return accumulatePropertyValues(partialMatch.toArray());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for the property parameter.
		 * @param pElement the fixed value of the first element parameter, or null if not bound.
		 * @param pElement1 the fixed value of the second element parameter, or null if not bound.
		 * @return the Set of all values or empty set if there are no matches
		 * 
		 */
		public Set<Property> getPropertyValuesGivenElements(final NamedElement pElement, final NamedElement pElement1) {
			// Null in the last position leaves the property free while both elements filter the
			// matches.
			return accumulatePropertyValues(new Object[]{
			pElement, 
			pElement1, 
			null
			});
		}
		
		/**
		 * Converts an engine result tuple into a typed immutable match; a tuple holding a value of
		 * the wrong type is logged and yields null instead of throwing.
		 */
		protected PropertyValueEqualsMatch createMatchFromTuple(final Tuple t) {
			try{
				// The casts follow the index constants. A null entry passes a cast, so an unbound
				// position stays null in the match.
				return PropertyValueEqualsMatch.newImmutable((NamedElement) t.get(ELEMENT_INDEX), 
					(NamedElement) t.get(ELEMENT1_INDEX), 
					(Property) t.get(PROPERTY_INDEX));
			} catch(ClassCastException e) {
				logger.error("Element(s) in tuple not properly typed!",e); 
				// Returning null instead of throwing means callers of this conversion must
				// tolerate null.
				return null;
			}
		}
		
		/**
		 * Same conversion as for tuples but from a plain array, still producing an immutable
		 * match.
		 */
		protected PropertyValueEqualsMatch createMatchFromArray(final Object[] array) {
			try{
				// Immutable because this is the ordinary result form, unlike
				// createMutableMatchFromArray.
				return PropertyValueEqualsMatch.newImmutable((NamedElement) array[ELEMENT_INDEX], (NamedElement) array[ELEMENT1_INDEX], (Property) array[PROPERTY_INDEX]);
			} catch(ClassCastException e) {
				logger.error("Element(s) in array not properly typed!",e); 
				// Returns null instead of throwing, as the tuple conversion does.
				return null;
			}
		}
		
		/**
		 * Produces a mutable match from an array so the caller can keep editing its fields;
		 * wrongly typed entries are logged and null is returned.
		 */
		protected PropertyValueEqualsMatch createMutableMatchFromArray(final Object[] array) {
			try{
				// newMutable returns a match whose set() accepts changes, unlike the immutable
				// form.
				return PropertyValueEqualsMatch.newMutable((NamedElement) array[ELEMENT_INDEX], (NamedElement) array[ELEMENT1_INDEX], (Property) array[PROPERTY_INDEX]);
			} catch(ClassCastException e) {
				logger.error("Element(s) in array not properly typed!",e); 
				return null;
			}
		}
		
		/**
		 * @return the singleton instance of the query specification
		 * 
		 */
		public static IQuerySpecification querySpecification() {
			// Every matcher and match of this pattern shares this one specification instance, so
			// equality checks between them depend on it.
			return PropertyValueEqualsQuerySpecification.instance();
		}

        @Override
        protected PropertyValueEqualsMatch tupleToMatch(Tuple t) {
            // The engine calls these three hooks; they route to the typed factories so results are
            // always PropertyValueEqualsMatch instances or null.
            return createMatchFromTuple(t);
        }

        @Override
        protected PropertyValueEqualsMatch arrayToMatchMutable(Object[] array) {
            // Routes to the mutable factory, so the match this returns can still be filled in.
            return createMutableMatchFromArray(array);
        }

        @Override
        protected PropertyValueEqualsMatch arrayToMatch(Object[] array) {
            // Routes to the immutable factory, the form used for ordinary results.
            return createMatchFromArray(array);
        }
        
    }
