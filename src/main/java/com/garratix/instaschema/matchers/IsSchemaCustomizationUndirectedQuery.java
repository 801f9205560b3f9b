/*
 * Defines the isSchemaCustomizationUndirected query, which matches an InstanceSpecification owning
 * a slot whose defining feature is named "undirected" and whose value is a LiteralBoolean equal to
 * true. There is one body with one exported parameter. The slot and its value are internal
 * variables, so they only need some binding to exist. The query is reached through the singleton
 * INSTANCE, and its body is built in doGetContainedBodies.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query representation of the isSchemaCustomizationUndirected pattern.
 * 
 */

 class IsSchemaCustomizationUndirectedQuery extends BaseGeneratedEMFPQuery {
    /**
     * The shared instance of this query. The specification class passes it to its superclass
     * constructor.
     */
    static final IsSchemaCustomizationUndirectedQuery INSTANCE = new IsSchemaCustomizationUndirectedQuery();
    
    private final PParameter schemaStereotypeInstanceParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Holds the single exported parameter. Match tuples therefore have one element, the
     * InstanceSpecification.
     */
    private final List<PParameter> parameters = Arrays.asList(schemaStereotypeInstanceParameter);
    
    private IsSchemaCustomizationUndirectedQuery() {
        super();
    }
    
    @Override
    public String getFullyQualifiedName() {
        return "com.garratix.instaschema.queries.isSchemaCustomizationUndirected";
    }
    
    @Override
    public List<String> getParameterNames() {
        return Arrays.asList("schemaStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
        return parameters;
    }
    
    
    
    @Override
    public Set<PBody> doGetContainedBodies() {
        // The evaluation hint names neither a settings map nor a backend factory.
        setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
        Set<PBody> bodies = Sets.newLinkedHashSet();
        try {
            {
                PBody body = new PBody(this);
                PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
                // bidirSlot and bidirValue are not exported, so the instance matches if any one of
                // its slots and any one value of that slot satisfy every condition below.
                PVariable var_bidirSlot = body.getOrCreateVariableByName("bidirSlot");
                PVariable var_bidirValue = body.getOrCreateVariableByName("bidirValue");
                new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                    new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter)
                ));
                new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
                PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
                new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
                new Equality(body, var_virtual_0_, var_bidirSlot);
                PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
                new ConstantValue(body, var_virtual_1_, "undirected");
                new TypeConstraint(body, new FlatTuple(var_bidirSlot), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
                PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
                // Goes from the slot to its definingFeature, which must be a StructuralFeature.
                new TypeConstraint(body, new FlatTuple(var_bidirSlot, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
                new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
                PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
                new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
                new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EDataTypeInSlotsKey((EDataType) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
                // Requires the feature's name to equal "undirected". A slot whose feature is named
                // "directed", or whose feature has no name value, fails here.
                new Equality(body, var_virtual_3_, var_virtual_1_);
                new TypeConstraint(body, new FlatTuple(var_bidirSlot), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
                PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
                // The slot's value feature can hold several ValueSpecifications, and any one of
                // them may serve as bidirValue.
                new TypeConstraint(body, new FlatTuple(var_bidirSlot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
                new TypeConstraint(body, new FlatTuple(var_virtual_4_), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
                new Equality(body, var_virtual_4_, var_bidirValue);
                PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
                new ConstantValue(body, var_virtual_5_, true);
                // The value must be a LiteralBoolean. For example, a LiteralString holding "true"
                // fails this type constraint.
                new TypeConstraint(body, new FlatTuple(var_bidirValue), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean")));
                PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
                new TypeConstraint(body, new FlatTuple(var_bidirValue, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean", "value")));
                new TypeConstraint(body, new FlatTuple(var_virtual_6_), new EDataTypeInSlotsKey((EDataType) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
                // Requires the literal's value to equal true, so a LiteralBoolean set to false
                // does not match.
                new Equality(body, var_virtual_6_, var_virtual_5_);
                bodies.add(body);
            }
        } catch (ViatraQueryException ex) {
            // A ViatraQueryException from a model type or feature lookup is turned into the
            // exception that processDependencyException returns, and that exception is thrown.
            throw processDependencyException(ex);
        }
        return bodies;
    }
    
}
