/*
 * Defines the InvalidContainment query over three parameters: a Classifier elem, a NamedElement
 * container and a customization InstanceSpecification. Its two bodies are alternatives, and a
 * tuple matches if it satisfies either one. In the first body, container is the Class reached from
 * elem through the UMLClass feature, and the pair (container, instance) must have no
 * HasContainingStereotype match. In the second body, container is elem's owning Package, and the
 * instance must not match IsPackage. Both bodies also require a HasSchemaCustomization match
 * linking elem to the instance and at least one PossibleOwningTypes entry for the instance.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query representation of the InvalidContainment pattern.
 * 
 */

 class InvalidContainmentQuery extends BaseGeneratedEMFPQuery {
    /**
     * The shared instance of this query. The constructor is private, so this field is the only way
     * to reach the query.
     */
    static final InvalidContainmentQuery INSTANCE = new InvalidContainmentQuery();
    
    /**
     * The parameter type is looked up by EClass name in the MagicDraw UML 2.5.0 namespace. INOUT
     * lets a caller either bind elem in advance or leave it free.
     */
    private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final PParameter containerParameter = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * The order here, elem then container then instance, is the order of every match tuple. It
     * must agree with getParameterNames and with the ExportedParameter lists in both bodies.
     */
    private final List<PParameter> parameters = Arrays.asList(elemParameter, containerParameter, customizationStereotypeInstanceParameter);
    
    private InvalidContainmentQuery() {
        super();
    }
    
    @Override
    public String getFullyQualifiedName() {
        return "com.garratix.instaschema.queries.InvalidContainment";
    }
    
    @Override
    public List<String> getParameterNames() {
        // Gives the same names, in the same order, as the parameters list, so a name and its
        // PParameter share one index.
        return Arrays.asList("elem","container","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
        return parameters;
    }
    
    
    
    @Override
    public Set<PBody> doGetContainedBodies() {
        // The evaluation hint names neither a settings map nor a backend factory.
        setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
        // A linked set keeps the bodies in the order they are added: the Class-container body
        // first, then the Package-container body.
        Set<PBody> bodies = Sets.newLinkedHashSet();
        try {
            {
                // Variable names are scoped to a single PBody, so the second body declares its own
                // variables again.
                PBody body = new PBody(this);
                PVariable var_elem = body.getOrCreateVariableByName("elem");
                PVariable var_container = body.getOrCreateVariableByName("container");
                PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
                // The _<n> variables only fill pattern-call positions that the query does not care
                // about. Each one has a distinct name, so each one binds independently.
                PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
                PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
                PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
                PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
                new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
                new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
                new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
                // Ties the body's variables to the query parameters, so matches of this body
                // project onto (elem, container, instance).
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                    new ExportedParameter(body, var_elem, elemParameter),
                    new ExportedParameter(body, var_container, containerParameter),
                    new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
                ));
                // At least one HasSchemaCustomization match must exist with elem in position 0 and
                // the customization instance in position 3. The other three positions are left
                // free.
                new PositivePatternCall(body, new FlatTuple(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
                new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
                PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                // Follows elem's UMLClass feature into a hidden variable. For example, if that
                // feature leads to class A, the hidden variable holds A.
                new TypeConstraint(body, new FlatTuple(var_elem, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier", "UMLClass")));
                new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
                // Makes container the Class found through UMLClass. In the example above,
                // container binds to A.
                new Equality(body, var_virtual_0_, var_container);
                // The instance must be the first element of at least one PossibleOwningTypes
                // match. The second element is ignored.
                new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var__3_), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
                // Rejects the tuple if HasContainingStereotype matches the pair (container,
                // instance).
                new NegativePatternCall(body, new FlatTuple(var_container, var_customizationStereotypeInstance), com.garratix.instaschema.queries.HasContainingStereotypeSpecification.instance().getInternalQueryRepresentation());
                bodies.add(body);
            }
            {
                // This is the alternative body, and its matches are added to those of the first
                // body.
                PBody body = new PBody(this);
                PVariable var_elem = body.getOrCreateVariableByName("elem");
                PVariable var_container = body.getOrCreateVariableByName("container");
                PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
                PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
                PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
                PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
                PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
                new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
                new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
                new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                    new ExportedParameter(body, var_elem, elemParameter),
                    new ExportedParameter(body, var_container, containerParameter),
                    new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
                ));
                new PositivePatternCall(body, new FlatTuple(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
                new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
                PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                // Follows elem's owningPackage feature, which is declared on PackageableElement,
                // rather than the UMLClass feature used in the first body.
                new TypeConstraint(body, new FlatTuple(var_elem, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "PackageableElement", "owningPackage")));
                new TypeConstraint(body, new FlatTuple(var_virtual_0_), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
                new Equality(body, var_virtual_0_, var_container);
                // In this body, container must be a Package, which is narrower than the
                // NamedElement type the parameter declares.
                new TypeConstraint(body, new FlatTuple(var_container), new EClassTransitiveInstancesKey((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
                new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var__3_), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
                // Rejects the tuple if IsPackage matches the instance. Unlike the first body, no
                // condition here involves container.
                new NegativePatternCall(body, new FlatTuple(var_customizationStereotypeInstance), com.garratix.instaschema.queries.IsPackageQuerySpecification.getInstance().getInternalQueryRepresentation());
                bodies.add(body);
            }
        } catch (ViatraQueryException ex) {
            // A ViatraQueryException raised while looking up model types or the called patterns'
            // representations is turned into the exception that processDependencyException
            // returns, and that exception is thrown.
            throw processDependencyException(ex);
        }
        return bodies;
    }
    
}
