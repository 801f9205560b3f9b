/*
 * Defines a VIATRA query pattern that matches a UML Property together with a schema stereotype
 * InstanceSpecification when both of the property's multiplicity bounds equal the expected bounds
 * taken from the TargetMultiplicitySpecification pattern. The single shared INSTANCE declares two
 * INOUT parameters, and doGetContainedBodies builds two alternative bodies; a pair matches if
 * either body matches. Each body gets the expected lower and upper literals from the called
 * pattern and reads their values. It then follows property.lowerValue and property.upperValue to
 * their value attributes and equates expected with actual. The two bodies differ only in the
 * literal type accepted for the property's upperValue: LiteralUnlimitedNatural in the first,
 * LiteralInteger in the second.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.TargetMultiplicitySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Package-private pattern definition whose constructor is private, so code elsewhere reaches it
 * only through INSTANCE.
 */
class DirectedAssociationTargetMultiplicityValueEquals extends BaseGeneratedEMFPQuery{
    private DirectedAssociationTargetMultiplicityValueEquals() {
        super();
    }
    
    /**
     * Built once at class initialization; the instance fields below, including the parameter list,
     * are filled in during this construction.
     */
    static final DirectedAssociationTargetMultiplicityValueEquals INSTANCE = new DirectedAssociationTargetMultiplicityValueEquals() ; 
    
    /**
     * INOUT lets a caller either bind this parameter up front or leave it open for the matcher to
     * enumerate; its type key accepts Property and all of its subtypes.
     */
    private final PParameter propertyParameter = new PParameter( "property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
 
    /**
     * Second parameter, typed as InstanceSpecification or any subtype; it is the key passed into
     * the TargetMultiplicitySpecification call in each body.
     */
    private final PParameter schemaStereotypeInstanceParameter = new PParameter( "schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
 
    
    /**
     * Position matters: index 0 is property and index 1 is schemaStereotypeInstance, the same
     * order as getParameterNames and the ExportedParameter lists in both bodies.
     */
    private final List<PParameter> parameters = Arrays.asList(propertyParameter, schemaStereotypeInstanceParameter);
    
    @Override
    public String getFullyQualifiedName() {
        // Qualified pattern name that identifies this query to the engine; it differs from the
        // class name only in its lower-case first letter.
        return "com.garratix.instaschema.queries.directedAssociationTargetMultiplicityValueEquals";
    }
    
    @Override
    public List<String> getParameterNames() {
        // A new list is built on each call, and it must stay in step with the names and order of
        // the parameters field.
        return Arrays.asList("property", "schemaStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
        // Returns the same fixed-size list on each call rather than a copy.
        return parameters;
    }
        
    @Override
    public Set<PBody> doGetContainedBodies() {
            // Installs hints with a null backend factory and a null hint map, so this query itself
            // names no particular evaluation backend.
            setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
        // Insertion-ordered set, so the first body stays first in iteration.
        Set<PBody> bodies = Sets.newLinkedHashSet();
        // The classifier and feature lookups below can raise ViatraQueryException; the catch at
        // the end converts it for the caller.
        try {
            {
                // First alternative: the property's upperValue must be a LiteralUnlimitedNatural.
                PBody body = new PBody(this);
                // getOrCreateVariableByName returns the same variable for the same name within
                // this body, which is how constraints added later share values; names do not carry
                // over to the second body.
                PVariable var_property = body.getOrCreateVariableByName("property");
                PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
                PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
                PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
                PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
                PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
                PVariable var_actualLowerValue = body.getOrCreateVariableByName("actualLowerValue");
                PVariable var_actualUpperValue = body.getOrCreateVariableByName("actualUpperValue");
                PVariable var_expectedLowerValue = body.getOrCreateVariableByName("expectedLowerValue");
                PVariable var_expectedUpperValue = body.getOrCreateVariableByName("expectedUpperValue");
                // Restrict the two exported variables to the same types that the parameters
                // declare.
                new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
                new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
                // Binds body variables to the declared parameters in parameter-list order; the
                // other eight named variables stay local to the body.
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                   new ExportedParameter(body, var_property, propertyParameter),
                   new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter)
                ));
                // expected bounds of the schema stereotype instance
                new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicitySpecification.getInstance().getInternalQueryRepresentation());
                new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
                // property.lowerValue(lowerValue)
                PVariable eval_var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                // Feature constraint pairing property with each element held in its lowerValue; a
                // property with no lowerValue produces no pair, so this body cannot match it.
                new TypeConstraint(body,  new FlatTuple(var_property, eval_var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
                // The navigated value is held in a virtual variable, typed here as
                // ValueSpecification, and then unified with lowerValue by the Equality on the next
                // line.
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
                new Equality(body, eval_var__virtual_0_, var_lowerValue);
                new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
                // property.upperValue(upperValue)
                PVariable eval_var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
                new TypeConstraint(body,  new FlatTuple(var_property, eval_var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
                new Equality(body, eval_var__virtual_1_, var_upperValue);
                // Only a LiteralInteger lower bound can reach its value attribute below; a
                // lowerValue of any other ValueSpecification type fails this body and also the
                // second.
                new TypeConstraint(body, new FlatTuple(var_lowerValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
                // lowerValue.value(actualLowerValue)
                PVariable eval_var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
                new TypeConstraint(body,  new FlatTuple(var_lowerValue, eval_var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
                // The attribute value is constrained to the Integer data type before it becomes
                // actualLowerValue.
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
                new Equality(body, eval_var__virtual_2_, var_actualLowerValue);
                // This type check is what separates the two bodies; an upper bound stored as a
                // LiteralInteger fails here and can only match through the second body.
                new TypeConstraint(body, new FlatTuple(var_upperValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
                // upperValue.value(actualUpperValue)
                PVariable eval_var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
                new TypeConstraint(body,  new FlatTuple(var_upperValue, eval_var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
                // The LiteralUnlimitedNatural value is constrained to the UnlimitedNatural data
                // type before it is unified with actualUpperValue.
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
                new Equality(body, eval_var__virtual_3_, var_actualUpperValue);
                // Both expected bounds returned by TargetMultiplicitySpecification must be
                // LiteralUnlimitedNatural, including the lower one, even though the property's own
                // lower bound is a LiteralInteger.
                new TypeConstraint(body, new FlatTuple(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
                // expectedLower.value(expectedLowerValue)
                PVariable eval_var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
                new TypeConstraint(body,  new FlatTuple(var_expectedLower, eval_var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
                new Equality(body, eval_var__virtual_4_, var_expectedLowerValue);
                // Same extraction for the expected upper bound; if the called pattern yields
                // several bound pairs for one instance, each pair is tried separately.
                new TypeConstraint(body, new FlatTuple(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
                // expectedUpper.value(expectedUpperValue)
                PVariable eval_var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
                new TypeConstraint(body,  new FlatTuple(var_expectedUpper, eval_var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
                new Equality(body, eval_var__virtual_5_, var_expectedUpperValue);
                // expectedUpperValue == actualUpperValue
                new Equality(body, var_expectedUpperValue, var_actualUpperValue);
                // expectedLowerValue == actualLowerValue
                new Equality(body, var_expectedLowerValue, var_actualLowerValue);
                // Both equalities must hold. With expected bounds 0 and 5, a property whose lower
                // is LiteralInteger 0 and upper is LiteralUnlimitedNatural 5 matches here, while
                // an upper of 4 rejects the pair.
                bodies.add(body);
            }
            {
                // Second alternative, the same as the first except that the property's upperValue
                // is accepted as a LiteralInteger.
                PBody body = new PBody(this);
                PVariable var_property = body.getOrCreateVariableByName("property");
                PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
                PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
                PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
                PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
                PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
                PVariable var_actualLowerValue = body.getOrCreateVariableByName("actualLowerValue");
                PVariable var_actualUpperValue = body.getOrCreateVariableByName("actualUpperValue");
                PVariable var_expectedLowerValue = body.getOrCreateVariableByName("expectedLowerValue");
                PVariable var_expectedUpperValue = body.getOrCreateVariableByName("expectedUpperValue");
                new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
                new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                   new ExportedParameter(body, var_property, propertyParameter),
                   new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter)
                ));
                // expected bounds of the schema stereotype instance
                new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicitySpecification.getInstance().getInternalQueryRepresentation());
                new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
                // property.lowerValue(lowerValue)
                PVariable eval_var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                new TypeConstraint(body,  new FlatTuple(var_property, eval_var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
                new Equality(body, eval_var__virtual_0_, var_lowerValue);
                new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
                // property.upperValue(upperValue)
                PVariable eval_var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
                new TypeConstraint(body,  new FlatTuple(var_property, eval_var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
                new Equality(body, eval_var__virtual_1_, var_upperValue);
                new TypeConstraint(body, new FlatTuple(var_lowerValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
                // lowerValue.value(actualLowerValue)
                PVariable eval_var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
                new TypeConstraint(body,  new FlatTuple(var_lowerValue, eval_var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
                new Equality(body, eval_var__virtual_2_, var_actualLowerValue);
                // Here the upper bound must be a LiteralInteger, so the same expected bounds 0 and
                // 5 match a property whose upper is LiteralInteger 5, which the first body
                // rejects.
                new TypeConstraint(body, new FlatTuple(var_upperValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
                // upperValue.value(actualUpperValue)
                PVariable eval_var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
                new TypeConstraint(body,  new FlatTuple(var_upperValue, eval_var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
                // The actual upper value now has the Integer data type, while the expected upper
                // still comes from a LiteralUnlimitedNatural value typed UnlimitedNatural.
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
                new Equality(body, eval_var__virtual_3_, var_actualUpperValue);
                new TypeConstraint(body, new FlatTuple(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
                // expectedLower.value(expectedLowerValue)
                PVariable eval_var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
                new TypeConstraint(body,  new FlatTuple(var_expectedLower, eval_var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
                new Equality(body, eval_var__virtual_4_, var_expectedLowerValue);
                new TypeConstraint(body, new FlatTuple(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
                // expectedUpper.value(expectedUpperValue)
                PVariable eval_var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
                new TypeConstraint(body,  new FlatTuple(var_expectedUpper, eval_var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
                new TypeConstraint(body, new FlatTuple(eval_var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
                new Equality(body, eval_var__virtual_5_, var_expectedUpperValue);
                // expectedUpperValue == actualUpperValue
                new Equality(body, var_expectedUpperValue, var_actualUpperValue);
                // expectedLowerValue == actualLowerValue
                new Equality(body, var_expectedLowerValue, var_actualLowerValue);
                // The second body is added after the first; the query matches the union of what
                // the two bodies match.
                bodies.add(body);
            }
        } catch (ViatraQueryException ex) {
             // processDependencyException converts the checked lookup failure into the exception
             // thrown here, so this method declares no checked exception.
             throw processDependencyException(ex);
        }
        // Returns both bodies, which together form the disjunction evaluated for this pattern.
        return bodies;
    }
    
}
