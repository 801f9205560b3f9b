/*
 * Gives typed access to the matches of the directed-association target multiplicity error query.
 * Each match is a row of an Association, a Property, and two LiteralUnlimitedNatural values for
 * the expected lower and upper bound. Every typed method lays its arguments out in a four-element
 * array, in the order fixed by the index constants, and passes it to the inherited raw methods; a
 * null entry leaves that position unbound. Each of the four positions has its own group of value
 * getters that collect that column into a new HashSet. The from methods turn engine rows back into
 * matches.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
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

public class DirectedAssociationTargetMultiplicityErrorMatcher extends BaseMatcher<DirectedAssociationTargetMultiplicityErrorMatch> {
	/**
	 * These are the positions of the four parameters in argument arrays and result tuples; they
	 * must follow the specification's parameter order, or every typed method reads the wrong
	 * column.
	 */
	private static final int ASSOCIATION_INDEX = 0;
	
	private static final int PROPERTY_INDEX = 1;
	
	private static final int LOWER_INDEX = 2;
	
	private static final int UPPER_INDEX = 3;
	
	private static final Logger LOGGER = ViatraQueryLoggingUtil
				.getLogger(DirectedAssociationTargetMultiplicityErrorMatcher.class);
	
	public static DirectedAssociationTargetMultiplicityErrorMatcher getInstance(final ViatraQueryEngine engine) {
		// Returns the matcher the engine already holds for this specification, if there is one,
		// and otherwise asks the engine to create one.
		DirectedAssociationTargetMultiplicityErrorMatcher instance = (DirectedAssociationTargetMultiplicityErrorMatcher) engine.getExistingMatcher(getQuerySpecification());
		if(instance == null) {
			instance = (DirectedAssociationTargetMultiplicityErrorMatcher) engine.getMatcher(getQuerySpecification());
		}
		return instance;
	}
	
	public static DirectedAssociationTargetMultiplicityErrorMatcher create() {
		return new DirectedAssociationTargetMultiplicityErrorMatcher();
	}
	
	/**
	 * The constructor is private, so outside code gets instances only through getInstance or
	 * create.
	 */
	private DirectedAssociationTargetMultiplicityErrorMatcher() {
		super(getQuerySpecification());
	}
	
	public Collection getAllMatches(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		// Any null argument acts as a wildcard; with all four arguments null, every error match is
		// returned.
		return rawGetAllMatches(new Object[] {pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound});
	}
	
	public DirectedAssociationTargetMultiplicityErrorMatch getOneArbitraryMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		// The result is null when no row fits the given bindings.
		return (DirectedAssociationTargetMultiplicityErrorMatch)rawGetOneArbitraryMatch(new Object[] {pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound});
	}
	
	public boolean hasMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		return rawHasMatch(new Object[] {pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound});
	}
	
	public int countMatches(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		// Counts the rows that agree with every non-null argument; unbound positions may hold any
		// value.
		return rawCountMatches(new Object[] {pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound});
	}
	
	public void forEachMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound, final IMatchProcessor processor) {
		rawForEachMatch(new Object[] {pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound}, processor);
	}
	
	public boolean forOneArbitraryMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound, final IMatchProcessor processor) {
		return rawForOneArbitraryMatch(new Object[] {pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound}, processor);
	}
	
	public DirectedAssociationTargetMultiplicityErrorMatch newMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		return DirectedAssociationTargetMultiplicityErrorMatch.newMatch(pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound);
	}
	
	protected Set getAssociationValues(final Object[] parameters) {
		// Collects into a set, so a value shared by several matching rows appears only once.
		Set results = new HashSet();
		rawAccumulateAllValues(ASSOCIATION_INDEX, parameters, results);
		return results;
	}
	
	public Set getAssociationValues() {
		// All four positions are unbound here, so this returns every association that occurs in
		// any error match.
		return getAssociationValues(emptyArray());
	}
	
	public Set getAssociationValuesOf(final DirectedAssociationTargetMultiplicityErrorMatch parameterSupplier) {
		// Binds all four positions from the match, so at most the match's own association comes
		// back.
		return getAssociationValues(parameterSupplier.toArray());
	}
	
	public Set getAssociationValuesForProperty(final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		// For example, with property p, lower bound l and upper bound u, this builds {null, p, l,
		// u} and returns every association that has an error row with those three values.
		return getAssociationValues(new Object[] {null, pProperty, pExpectedLowerBound, pExpectedUpperBound});
	}
	
	protected Set getPropertyValues(final Object[] parameters) {
		Set results = new HashSet();
		rawAccumulateAllValues(PROPERTY_INDEX, parameters, results);
		return results;
	}
	
	public Set getPropertyValues() {
		return getPropertyValues(emptyArray());
	}
	
	public Set getPropertyValuesOf(final DirectedAssociationTargetMultiplicityErrorMatch parameterSupplier) {
		return getPropertyValues(parameterSupplier.toArray());
	}
	
	public Set getPropertyValuesForAssociation(final Association pAssociation, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		// Only the property position is left null, so the set lists the properties reported for
		// the given association and bounds.
		return getPropertyValues(new Object[] {pAssociation, null, pExpectedLowerBound, pExpectedUpperBound});
	}
	
	protected Set getLowerValues(final Object[] parameters) {
		Set results = new HashSet();
		rawAccumulateAllValues(LOWER_INDEX, parameters, results);
		return results;
	}
	
	public Set getLowerValues() {
		return getLowerValues(emptyArray());
	}
	
	public Set getLowerValuesOf(final DirectedAssociationTargetMultiplicityErrorMatch parameterSupplier) {
		return getLowerValues(parameterSupplier.toArray());
	}
	
	public Set getLowerValuesForAssociation(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedUpperBound) {
		// Builds {association, property, null, upper}, which gives the lower-bound values found
		// when the other three positions are bound.
		return getLowerValues(new Object[] {pAssociation, pProperty, null, pExpectedUpperBound});
	}
	
	protected Set getUpperValues(final Object[] parameters) {
		Set results = new HashSet();
		rawAccumulateAllValues(UPPER_INDEX, parameters, results);
		return results;
	}
	
	public Set getUpperValues() {
		return getUpperValues(emptyArray());
	}
	
	public Set getUpperValuesOf(final DirectedAssociationTargetMultiplicityErrorMatch parameterSupplier) {
		return getUpperValues(parameterSupplier.toArray());
	}
	
	public Set getUpperValuesForAssociation(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound) {
		// Builds {association, property, lower, null}, so the upper bound is the only free column.
		return getUpperValues(new Object[] {pAssociation, pProperty, pExpectedLowerBound, null});
	}
	
	protected DirectedAssociationTargetMultiplicityErrorMatch fromTuple(final Tuple t) {
		try {
			return DirectedAssociationTargetMultiplicityErrorMatch.newMatch((Association)t.get(ASSOCIATION_INDEX), (Property)t.get(PROPERTY_INDEX), (LiteralUnlimitedNatural)t.get(LOWER_INDEX), (LiteralUnlimitedNatural)t.get(UPPER_INDEX));
		} catch(ClassCastException e) {
			LOGGER.error("Element(s) in tuple not properly typed!",e);
			return null;
		}
	}
	
	protected DirectedAssociationTargetMultiplicityErrorMatch fromArray(final Object[] array) {
		try {
			return DirectedAssociationTargetMultiplicityErrorMatch.newMatch((Association)array[ASSOCIATION_INDEX], (Property)array[PROPERTY_INDEX], (LiteralUnlimitedNatural)array[LOWER_INDEX], (LiteralUnlimitedNatural)array[UPPER_INDEX]);
		} catch(ClassCastException e) {
			LOGGER.error("Element(s) in array not properly typed!",e);
			return null;
		}
	}
	
	protected DirectedAssociationTargetMultiplicityErrorMatch fromMutableArray(final Object[] array) {
		try {
			// Uses the same casts as fromArray but builds the match with newMutableMatch instead
			// of newMatch; arrayToMatchMutable routes here.
			return DirectedAssociationTargetMultiplicityErrorMatch.newMutableMatch((Association)array[ASSOCIATION_INDEX], (Property)array[PROPERTY_INDEX], (LiteralUnlimitedNatural)array[LOWER_INDEX], (LiteralUnlimitedNatural)array[UPPER_INDEX]);
		} catch(ClassCastException e) {
			LOGGER.error("Element(s) in array not properly typed!",e);
			return null;
		}
	}
	
	public static IQuerySpecification getQuerySpecification() {
		// Both static entry points and the constructor get the specification through this call, so
		// they all refer to the same query.
		return DirectedAssociationTargetMultiplicityErrorQuerySpecification.getInstance();
	}
	
	/**
	 * These hooks let the inherited raw methods turn tuples and arrays into typed matches; each
	 * one delegates to its matching from method.
	 */
	protected DirectedAssociationTargetMultiplicityErrorMatch tupleToMatch(final Tuple t) {
		return fromTuple(t);
	}
	
	protected DirectedAssociationTargetMultiplicityErrorMatch arrayToMatchMutable(final Object[] array) {
		return fromMutableArray(array);
	}
	
	protected DirectedAssociationTargetMultiplicityErrorMatch arrayToMatch(final Object[] array) {
		return fromArray(array);
	}
}
