/*
 * Defines a VIATRA graph pattern in internal form that matches bidirectional UML associations
 * together with their target role and the expected lower and upper multiplicity literals taken
 * from a schema stereotype. The single shared INSTANCE declares four parameters, and
 * doGetContainedBodies builds one body from them. That body chains calls to other pattern
 * specifications and follows the applied stereotype instances of both role classes. It keeps a
 * candidate only when DirectedAssociationTargetMultiplicityValueEquals has no match for its target
 * role and schema stereotype instance. The parameter objects are shared by the declared parameter
 * list and the body's exported parameters, so their positions must stay aligned.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class BidirectionalAssociationTargetMultiplicityErrorQuery extends BaseGeneratedEMFPQuery {
	/**
	 * Each parameter's type key is the transitive-instances key of an EClass looked up by
	 * metamodel namespace URI and class name, so instances of subclasses also qualify. INOUT lets
	 * a caller either bind the value or have the matcher enumerate it.
	 */
	private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
	private final PParameter targetRoleParameter = new PParameter("targetRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
	/**
	 * Both bounds have the same literal element type; they are model elements bound by the
	 * TargetMultiplicity call, not numbers.
	 */
	private final PParameter expectedLowerParameter = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
	private final PParameter expectedUpperParameter = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
	/**
	 * This order defines tuple positions: elem is 0, targetRole 1, expectedLower 2 and
	 * expectedUpper 3. It must match getParameterNames and the exported parameters in the body.
	 */
	private final List<PParameter> parameters = Arrays.asList(elemParameter, targetRoleParameter, expectedLowerParameter, expectedUpperParameter);
	/**
	 * Private, so no instance can be made outside this class.
	 */
	private BidirectionalAssociationTargetMultiplicityErrorQuery() {
	}
	
	public String getFullyQualifiedName(){
		return "com.garratix.instaschema.queries.BidirectionalAsssociationTargetMultiplicityError";
	}
	
	/**
	 * Builds a fresh list on each call, and its order has to mirror the parameters field.
	 */
	public List<String> getParameterNames(){
		return Arrays.asList("elem","targetRole","expectedLower","expectedUpper");
	}
	
	public List<PParameter> getParameters(){
		return parameters;
	}
	
	/**
	 * The single shared query object, created when the class is initialized.
	 */
	static final BidirectionalAssociationTargetMultiplicityErrorQuery INSTANCE = new BidirectionalAssociationTargetMultiplicityErrorQuery();
	/**
	 * Assembles the query's only body. VIATRA treats several bodies as alternatives, so adding
	 * another body here would widen the matches rather than narrow them.
	 */
	public Set<PBody> doGetContainedBodies() {
		// A null settings map and a null backend factory record no preference, so the engine's
		// default evaluation applies.
		setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
		// An insertion-ordered set, so bodies keep the order in which they are added.
		Set<PBody> bodies = Sets.<PBody>newLinkedHashSet();
		try {
			{
				PBody body = new PBody(this);
				// These variables are named after the four parameters. Creating a variable by name
				// means that later constraints using the same name refer to the same variable.
				PVariable var_elem = body.getOrCreateVariableByName("elem");
				PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
				PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
				PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
				// Placeholders for the second and third results of HasSchemaCustomization. Nothing
				// else constrains them, so those positions accept any value.
				PVariable var___0_ = body.getOrCreateVariableByName("_<0>");
				PVariable var___1_ = body.getOrCreateVariableByName("_<1>");
				// Local variables carry values from one pattern call into the next; for example,
				// the customization stereotype instance flows into CustomizationEndpointTypes.
				PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
				PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
				PVariable var_ownerStereotype = body.getOrCreateVariableByName("ownerStereotype");
				PVariable var_targetStereotype = body.getOrCreateVariableByName("targetStereotype");
				PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
				PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
				PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
				PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
				PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
				// Restates each parameter's declared type inside the body, so every match
				// satisfies it even when a caller binds the parameter.
				new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
				new TypeConstraint(body, new FlatTuple(var_targetRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
				new TypeConstraint(body, new FlatTuple(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
				new TypeConstraint(body, new FlatTuple(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
				// Exports body variables as the pattern's parameters, in the same order as the
				// parameters field. The calls that follow require, in turn: a schema customization
				// on elem, that customization's endpoint stereotypes, the expected bounds from the
				// schema stereotype instance, that instance being undirected, elem being
				// bidirectional, and elem's roles and classes. They further require that
				// ownerClass has targetRole as an attribute, that targetClass has ownerRole as an
				// attribute, and that the two roles differ.
				body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
					new ExportedParameter(body, var_elem, elemParameter),
					new ExportedParameter(body, var_targetRole, targetRoleParameter),
					new ExportedParameter(body, var_expectedLower, expectedLowerParameter),
					new ExportedParameter(body, var_expectedUpper, expectedUpperParameter)
				));
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_elem, var___0_, var___1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_ownerStereotype, var_targetStereotype), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicitySpecification.getInstance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_elem), com.garratix.instaschema.queries.IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), com.garratix.instaschema.queries.AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_ownerClass, var_targetRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_targetClass, var_ownerRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
				// 		Inequality
				new Inequality(body, var_targetRole, var_ownerRole);
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_ownerChild, var_ownerStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
				// 	PositivePatternCall call
				new PositivePatternCall(body, new FlatTuple(var_targetChild, var_targetStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
				// A hidden variable for ownerClass's applied stereotype instance. Following it to
				// its classifier reaches ownerChild, which SuperClassOrSelf relates to
				// ownerStereotype.
				PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var_ownerClass, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
				// The classifier of that stereotype instance, which the Equality below binds to
				// ownerChild.
				PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var__virtual_0_, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
				// 		Equality
				new Equality(body, var__virtual_1_, var_ownerChild);
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
				// The same navigation for targetClass, ending at targetChild and so tying the
				// target class's stereotype to targetStereotype through SuperClassOrSelf.
				PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var_targetClass, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
				// The classifier of the target class's stereotype instance, equated with
				// targetChild.
				PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
				// 		TypeConstraint
				new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
				// 		Equality
				new Equality(body, var__virtual_3_, var_targetChild);
				// 		NegativePatternCall
				new NegativePatternCall(body, new FlatTuple(var_targetRole, var_schemaStereotypeInstance), com.garratix.instaschema.queries.DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification.getInstance().getInternalQueryRepresentation());
				// The body is added only once the negative call above is in place. A match
				// survives only when DirectedAssociationTargetMultiplicityValueEquals finds
				// nothing for targetRole and schemaStereotypeInstance.
				bodies.add(body);
			}
		} catch (ViatraQueryException ex) {
			// Metamodel literal lookups and called specifications can throw ViatraQueryException.
			// It is converted through processDependencyException and rethrown, so no partial body
			// set is returned.
			throw processDependencyException(ex);
		}
		return bodies;
	}
}
