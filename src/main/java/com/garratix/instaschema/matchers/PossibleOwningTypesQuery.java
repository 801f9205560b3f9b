/*
 * Builds the internal query structure for a pattern that pairs an InstanceSpecification with every
 * Element referenced from its slots whose defining feature is named "possibleOwners". The single
 * body walks two paths. One runs from the instance to a slot, then to the slot's definingFeature
 * and that feature's name. The other runs from the slot to its values, then through
 * ElementValue.element. Intermediate steps use virtual variables, and Equality constraints merge
 * them into the named variables. Only the instance and possibleType are exported; targetSlot and
 * targetValue stay local.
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

class PossibleOwningTypesQuery extends BaseGeneratedEMFPQuery {
  /**
   * The only instance, shared by PossibleOwningTypesQuerySpecification.
   */
  final static PossibleOwningTypesQuery INSTANCE = new PossibleOwningTypesQuery();
  
  /**
   * Parameter types are resolved with the Safe lookup at construction, by metamodel namespace and
   * class name.
   */
  private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  private final PParameter possibleTypeParameter = new PParameter("possibleType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
  
  /**
   * Position 0 is the instance and position 1 is possibleType;
   * PossibleOwningTypesQuerySpecification.newMatch casts its arguments in this order.
   */
  private final List<PParameter> parameters = Arrays.asList(customizationStereotypeInstanceParameter, possibleTypeParameter);
  
  private PossibleOwningTypesQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getPossibleOwningTypes";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("customizationStereotypeInstance","possibleType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints and a null backend factory leave the evaluation strategy to the engine's
    // defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
    	PBody body = new PBody(this);
    	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
    	PVariable var_possibleType = body.getOrCreateVariableByName("possibleType");
    	// targetSlot and targetValue are local. A pair matches when at least one slot and value
    	// connect the instance to the element.
    	PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
    	PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
    	new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
    	new TypeConstraint(body, new FlatTuple(var_possibleType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
    	// Binds the body variables to the public parameters; any variable not listed here is
    	// existentially quantified.
    	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    		new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter),
    		new ExportedParameter(body, var_possibleType, possibleTypeParameter)
    	));
    	// 	InstanceSpecification.slot(customizationStereotypeInstance, ".virtual{0}")
    	new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
    	// Each .virtual{n} variable holds one intermediate step and is bound by the constraint
    	// that follows it.
    	PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
    	// The slot feature has one value per owned slot, so each slot of the instance becomes a
    	// candidate.
    	new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
    	// 	Slot(".virtual{0}")
    	new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
    	// 	 ".virtual{0}"==targetSlot
    	new Equality(body, var__virtual_0_, var_targetSlot);
    	// 	 ".virtual{1}"==value{"possibleOwners"}
    	PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
    	// The feature name must equal this constant. Example: a slot defined by a feature named
    	// "possibleOwners" whose values point to elements A and B gives matches (instance, A) and
    	// (instance, B). A slot whose feature has any other name adds nothing.
    	new ConstantValue(body, var__virtual_1_, "possibleOwners");
    	// 	Slot(targetSlot)
    	new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
    	// 	Slot.definingFeature(targetSlot, ".virtual{2}")
    	PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
    	// A slot without a defining feature produces no tuple here, so it cannot match.
    	new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
    	// 	StructuralFeature(".virtual{2}")
    	new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
    	// 	NamedElement.name(".virtual{2}", ".virtual{3}")
    	PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
    	// Compared with the constant through the Equality below; a feature with no name value
    	// produces no tuple and is left out.
    	new TypeConstraint(body, new FlatTuple(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
    	// 	String(".virtual{3}")
    	new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
    	// 	".virtual{3}"==".virtual{1}"	
    	new Equality(body, var__virtual_3_, var__virtual_1_);
    	// 	Slot(targetSlot)
    	new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
    	// 	Slot.value(targetSlot, ".virtual{4}")
    	PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
    	// Yields one tuple per value specification in the slot. The ElementValue type constraint
    	// below then drops every other kind of value, such as literals.
    	new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
    	// 	ValueSpecification(".virtual{4}")
    	new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
    	// 	 ".virtual{4}"==targetValue
    	new Equality(body, var__virtual_4_, var_targetValue);
    	// 	ElementValue(targetValue)
    	new TypeConstraint(body, new FlatTuple(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
    	// 	ElementValue.element(targetValue, ".virtual{5}")
    	PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
    	// The referenced element is what the Equality below binds to possibleType.
    	new TypeConstraint(body, new FlatTuple(var_targetValue, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
    	// 	Element(".virtual{5}")
    	new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
    	// 	 ".virtual{5}"==possibleType
    	new Equality(body, var__virtual_5_, var_possibleType);
    	// Only one body is added, so the pattern has no alternative branches.
    	bodies.add(body);
    }
    } catch (ViatraQueryException ex) {
    	// getClassifierLiteral and getFeatureLiteral failures raise ViatraQueryException, which
    	// becomes a runtime exception here.
    	throw processDependencyException(ex);
    }
    return bodies;
  }
  
}
