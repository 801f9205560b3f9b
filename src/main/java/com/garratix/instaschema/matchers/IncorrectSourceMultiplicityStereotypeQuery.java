/*
 * Builds the internal form of a pattern over a UML Class c and a string mString, as three
 * alternative bodies that share one prefix. In that prefix, the Customization query relates c to
 * cInst, StereotypeCustomizationWithSchema relates cInst to a stereotype st and to sInst, and st
 * must satisfy AssociationStereotype. The bodies then split on which multiplicity literals sInst
 * has. With both literals, a match is kept only where isValidRange holds and is described by
 * describeRange. With a lower literal only, describeLowerBound gives the text, and with an upper
 * literal only, describeUpperBound does. The resulting string becomes mString, computed by static
 * helpers of IncorrectSourceMultiplicityQuerySpecification through the evaluator classes.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * The private constructor and the INSTANCE field keep a single instance, which the specification
 * passes to its superclass constructor.
 */
class IncorrectSourceMultiplicityStereotypeQuery extends BaseGeneratedEMFPQuery {
	
	/**
	 * Created when the class loads. The parameter fields below are initialized inside this
	 * construction, so their classifier lookups run at that time.
	 */
	static final IncorrectSourceMultiplicityStereotypeQuery INSTANCE = new IncorrectSourceMultiplicityStereotypeQuery();

	 /**
	   * Variable 'c'.
	   */
	  private final PParameter classParameter = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey(
	      (EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
	  
	  /**
	   * Typed by a Java class key rather than a metamodel key because mString holds computed
	   * strings, not model elements. INOUT lets a caller either bind it or leave it free.
	   */
	  private final PParameter stringParameter = new PParameter("mString", "java.lang.String", new JavaTransitiveInstancesKey(
		      java.lang.String.class), PParameterDirection.INOUT);
	  
	  /**
	   * List of parameters of the pattern.
	   */
	  private final List<PParameter> parameters = Arrays.asList(classParameter, stringParameter);

	private IncorrectSourceMultiplicityStereotypeQuery() {}
	
	@Override
	public String getFullyQualifiedName() {
		return "com.garratix.instaschema.queries.incorrectSourceMultiplicityStereotype";
	}
	
	@Override
	public List<String> getParameterNames() {
		// Order must match the parameters list and the index casts in
		// IncorrectSourceMultiplicityQuerySpecification.newMatch: c first, mString second.
		return Arrays.asList("c", "mString");
	}

	@Override
	public List<PParameter> getParameters() {
		// Returns the same list instance, built at construction, on every call.
		return parameters;
	}

	/**
	 * Each returned body is one alternative of the pattern, so a (c, mString) pair matches when
	 * any body accepts it. The three bodies are built independently, each with its own variables.
	 */
	@Override
	public Set<PBody> doGetContainedBodies() {
		// Passing null for both arguments supplies no hint map and no backend factory.
		setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
	    // Insertion order is kept, so the bodies come back as both-bounds, lower-only, upper-only.
	    Set<PBody> bodies = Sets.newLinkedHashSet();
	    // Lookups made while building the bodies can throw ViatraQueryException, which the catch
	    // below converts.
	    try {
	        {
	            PBody body = new PBody(this);
	            // getOrCreateVariableByName returns the same variable for a repeated name within a
	            // body. That is how constraints sharing c, sInst or lowerValue are joined.
	            PVariable var_c = body.getOrCreateVariableByName("c");
	            // mString is created here so the final equality can bind it to the evaluator
	            // output.
	            PVariable var_mString = body.getOrCreateVariableByName("mString");
	            PVariable var_cInst = body.getOrCreateVariableByName("cInst");
	            PVariable var_st = body.getOrCreateVariableByName("st");
	            PVariable var_sInst = body.getOrCreateVariableByName("sInst");
	            // _<0> is used only in the AssociationStereotype call, so that call's second
	            // argument may take any value.
	            PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
	            PVariable var_lower = body.getOrCreateVariableByName("lower");
	            PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
	            PVariable var_upper = body.getOrCreateVariableByName("upper");
	            PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
	            // Uses a transitive instances key, so instances of subclasses of the UML Class
	            // metaclass also qualify.
	            new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
	            // This is a filter, not an enumerating constraint: it only checks values bound
	            // elsewhere. mString gets its value from the final equality with the describeRange
	            // result.
	            new TypeFilterConstraint(body, new FlatTuple(var_mString), new JavaTransitiveInstancesKey(java.lang.String.class));
	            // Maps body variables to pattern parameters, in the order c, mString, which
	            // matches getParameters.
	            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
	               new ExportedParameter(body, var_c, classParameter),
	               new ExportedParameter(body, var_mString, stringParameter)
	            ));
	            // 	find Instance(c, cInst)
	            new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
	            // 	find StereotypeCustomizationWithSchema(st, cInst, sInst)
	            new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
	            // 	find AssociationStereotype(st, _<0>)
	            new PositivePatternCall(body, new FlatTuple(var_st, var__0_), com.garratix.instaschema.queries.AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
	            // 	find LowerMultiplicity(sInst, lower)
	            new PositivePatternCall(body, new FlatTuple(var_sInst, var_lower), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
	            // 	EClass(lower)
	            new TypeConstraint(body, new FlatTuple(var_lower), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
	            // .virtual{0} carries the value attribute of the lower literal, typed as
	            // UnlimitedNatural. Equating it with lowerValue gives the evaluators a variable
	            // under the exact name they request from the value provider.
	            PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
	            // 	Feature(lower, .virtual{0})
	            new TypeConstraint(body, new FlatTuple(var_lower, var_virtual_0_), new EStructuralFeatureInstancesKey(
	                getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")
	            ));
	            // 	EDataType(.virtual{0})
	            new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EDataTypeInSlotsKey(
	                (EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
	            // 	.virtual{0} == lowerValue
	            new Equality(body, var_virtual_0_, var_lowerValue);
	            // 	find OwnerLowerMultiplicity(sInst, upper)
	            new PositivePatternCall(body, new FlatTuple(var_sInst, var_upper), OwnerUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
	            // 	EClass(upper)
	            new TypeConstraint(body, new FlatTuple(var_upper), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
	            // The same chain runs for the upper literal, taken from
	            // OwnerUpperMultiplicityQuerySpecification, and ends in upperValue.
	            PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
	            // 	Feature(upper, .virtual{1})
	            new TypeConstraint(body, new FlatTuple(var_upper, var_virtual_1_), new EStructuralFeatureInstancesKey(
	                getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")
	            ));
	            // 	EDataType(.virtual{1})
	            new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey(
	                (EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
	            // 	.virtual{1} == upperValue
	            new Equality(body, var_virtual_1_, var_upperValue);
	            // 	check(isValidRange(lowerValue, upperValue))
	            new ExpressionEvaluation(body, new RangeValidityEvaluator(this) , null);
	            // The evaluation above has no output variable, so its Boolean result acts as a
	            // filter: lowerValue 3 with upperValue 1 passes, while 0 with -1 does not. The
	            // next evaluation has an output, so its string is bound to .virtual{2}, for
	            // example "[3:1]".
	            PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
	            // 	eval(describeRange(lowerValue, upperValue))
	            new ExpressionEvaluation(body, new RangeDescriptionEvaluator(this) , var_virtual_2_);
	            // 	mString == .virtual{2}
	            new Equality(body, var_mString, var_virtual_2_);
	            // The body is registered only after all of its constraints are in place.
	            bodies.add(body);
	        }
	        {
	            // Second alternative: the same prefix and lower-literal chain, but no upper
	            // literal. No range check applies here, so every lower value produces a match.
	            PBody body = new PBody(this);
	            PVariable var_c = body.getOrCreateVariableByName("c");
	            PVariable var_mString = body.getOrCreateVariableByName("mString");
	            PVariable var_cInst = body.getOrCreateVariableByName("cInst");
	            PVariable var_st = body.getOrCreateVariableByName("st");
	            PVariable var_sInst = body.getOrCreateVariableByName("sInst");
	            PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
	            PVariable var_lower = body.getOrCreateVariableByName("lower");
	            PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
	            // _<1> appears only inside the negative call, so the call rejects sInst whenever
	            // OwnerUpperMultiplicityQuerySpecification has any match for it.
	            PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
	            new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
	            new TypeFilterConstraint(body, new FlatTuple(var_mString), new JavaTransitiveInstancesKey(java.lang.String.class));
	            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
	               new ExportedParameter(body, var_c, classParameter),
	               new ExportedParameter(body, var_mString, stringParameter)
	            ));
	            // 	find Instance(c, cInst)
	            new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
	            // 	find StereotypeCustomizationWithSchema(st, cInst, sInst)
	            new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
	            // 	find AssociationStereotype(st, _<0>)
	            new PositivePatternCall(body, new FlatTuple(var_st, var__0_), com.garratix.instaschema.queries.AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
	            // 	find LowerMultiplicity(sInst, lower)
	            new PositivePatternCall(body, new FlatTuple(var_sInst, var_lower), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
	            // 	EClass(lower)
	            new TypeConstraint(body, new FlatTuple(var_lower), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
	            // Names are scoped per body, so .virtual{0} here is a new variable unrelated to
	            // the one in the first body.
	            PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
	            // 	Feature(lower, .virtual{0})
	            new TypeConstraint(body, new FlatTuple(var_lower, var_virtual_0_), new EStructuralFeatureInstancesKey(
	                getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")
	            ));
	            // 	EDataType(.virtual{0})
	            new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EDataTypeInSlotsKey(
	                (EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
	            // 	.virtual{0} == lowerValue
	            new Equality(body, var_virtual_0_, var_lowerValue);
	            // 	neg find OwnerLowerMultiplicity(sInst, _<1>)
	            new NegativePatternCall(body, new FlatTuple(var_sInst, var__1_), OwnerUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
	            // .virtual{1} receives describeLowerBound's string, so for lowerValue 2 mString
	            // becomes "[2: undefined ]".
	            PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
	            // 	eval(describeLowerBound(lowerValue))
	            new ExpressionEvaluation(body, new LowerBoundDescriptionEvaluator(this) , var_virtual_1_);
	            // 	mString == .virtual{1}
	            new Equality(body, var_mString, var_virtual_1_);
	            // Lower-only matches come from this body alone, since the first body requires an
	            // upper literal.
	            bodies.add(body);
	        }
	        {
	            // Third alternative, mirroring the second: the lower literal must be absent, and
	            // the upper literal is read into upperValue.
	            PBody body = new PBody(this);
	            PVariable var_c = body.getOrCreateVariableByName("c");
	            PVariable var_mString = body.getOrCreateVariableByName("mString");
	            PVariable var_cInst = body.getOrCreateVariableByName("cInst");
	            PVariable var_st = body.getOrCreateVariableByName("st");
	            PVariable var_sInst = body.getOrCreateVariableByName("sInst");
	            PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
	            // As in the second body, _<1> is local to the negative call, so any lower
	            // multiplicity match for sInst excludes it.
	            PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
	            PVariable var_upper = body.getOrCreateVariableByName("upper");
	            PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
	            new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
	            new TypeFilterConstraint(body, new FlatTuple(var_mString), new JavaTransitiveInstancesKey(java.lang.String.class));
	            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
	               new ExportedParameter(body, var_c, classParameter),
	               new ExportedParameter(body, var_mString, stringParameter)
	            ));
	            // 	find Instance(c, cInst)
	            new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
	            // 	find StereotypeCustomizationWithSchema(st, cInst, sInst)
	            new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
	            // 	find AssociationStereotype(st, _<0>)
	            new PositivePatternCall(body, new FlatTuple(var_st, var__0_), com.garratix.instaschema.queries.AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
	            // 	neg find LowerMultiplicity(sInst, _<1>)
	            new NegativePatternCall(body, new FlatTuple(var_sInst, var__1_), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
	            // 	find OwnerLowerMultiplicity(sInst, upper)
	            new PositivePatternCall(body, new FlatTuple(var_sInst, var_upper), OwnerUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
	            // 	EClass(upper)
	            new TypeConstraint(body, new FlatTuple(var_upper), new EClassTransitiveInstancesKey(
	                (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
	            // The upper literal's value attribute flows through .virtual{0} into upperValue,
	            // the name UpperBoundDescriptionEvaluator reads.
	            PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
	            // 	Feature(upper, .virtual{0})
	            new TypeConstraint(body, new FlatTuple(var_upper, var_virtual_0_), new EStructuralFeatureInstancesKey(
	                getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")
	            ));
	            // 	EDataType(.virtual{0})
	            new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EDataTypeInSlotsKey(
	                (EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
	            // 	.virtual{0} == upperValue
	            new Equality(body, var_virtual_0_, var_upperValue);
	            // For upperValue 4 the bound string is "[undefined : 4]", which becomes mString.
	            PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
	            // 	eval(describeUpperBound(upperValue))
	            new ExpressionEvaluation(body, new UpperBoundDescriptionEvaluator(this) , var_virtual_1_);
	            // 	mString == .virtual{1}
	            new Equality(body, var_mString, var_virtual_1_);
	            // This is the last body. A class whose sInst has neither literal matches none of
	            // the three bodies.
	            bodies.add(body);
	        }
	    } catch (ViatraQueryException ex) {
	        // processDependencyException turns the failure into an exception that is thrown here,
	        // so no partial set of bodies is returned.
	        throw processDependencyException(ex);
	    }
	    // Holds exactly three bodies whenever no exception occurred.
	    return bodies;
	}
}
