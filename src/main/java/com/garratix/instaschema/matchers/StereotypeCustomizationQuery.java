/*
 * Builds the single-body query definition for stereotypeCustomization, which pairs each
 * customization class and its customization stereotype instance with every domain stereotype that
 * instance's target slot refers to. The body first calls the customization and
 * customizationTargetSet patterns, then walks Slot.value to an ElementValue and
 * ElementValue.element back to the domain stereotype. StereotypeCustomizationQuerySpecification
 * wraps the singleton INSTANCE, and StereotypeCustomizationWithSchemaQuery calls this pattern in
 * turn. The parameter order domainStereotype, customization, customizationStereotypeInstance is
 * shared by the parameter list, the name list, the exported parameters and the positional casts in
 * newMatch.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class StereotypeCustomizationQuery extends BaseGeneratedEMFPQuery {
  /**
   * Eagerly created singleton; the private constructor keeps it the only instance, and the
   * specification's constructor hands it to its base class.
   */
  static final StereotypeCustomizationQuery INSTANCE = new StereotypeCustomizationQuery();
  
  /**
   * Each parameter pairs a name and Java type name with an EClass key, so the engine binds only
   * instances of that metaclass or its subclasses; INOUT lets a caller either fix the value or
   * leave it free.
   */
  private final PParameter parameter_domainStereotype = new PParameter("domainStereotype", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customization = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * This order must match getParameterNames and the exported parameters below, since matches are
   * read and built by position.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_domainStereotype,parameter_customization,parameter_customizationStereotypeInstance);
  
  private StereotypeCustomizationQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.stereotypeCustomization";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("domainStereotype","customization","customizationStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Sets a hint with no settings and no backend factory, so no particular evaluation backend is
    // requested for this query.
    setEvaluationHints(new QueryEvaluationHint(null,(IQueryBackendFactory) null));
    // Each PBody added is one alternative of the pattern; the linked set keeps their insertion
    // order, and here there is exactly one.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // targetSlot and targetValue are local variables: they join constraints but are not
        // exported, so matches differing only in them collapse into one.
        PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
        PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
        // Restricts the three exported variables to their metaclasses, mirroring the parameter
        // declarations.
        new TypeConstraint(body, new FlatTuple(var_domainStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Binds body variables to the declared parameters, which decides what each match exposes.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_domainStereotype, parameter_domainStereotype),
           new ExportedParameter(body, var_customization, parameter_customization),
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance)
        ));
        // 	customization(customization, customizationStereotypeInstance)
        new PositivePatternCall(body, new FlatTuple(var_customization, var_customizationStereotypeInstance), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
        // 	customizationTargetSet(customizationStereotypeInstance, targetSlot)
        new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_targetSlot), CustomizationTargetSetSpecification.instance().getInternalQueryRepresentation());
        
        // Only UML slots remain as targetSlot candidates before their values are followed.
        new TypeConstraint(body, new FlatTuple(var_targetSlot), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        //Slot.value -> targetValue (ElementValue), ElementValue.element -> domainStereotype
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Slot.value is an edge from the slot to each of its values, so a slot holding several
        // values yields one candidate per value; values referring to stereotypes A and B give two
        // matches for the same customization and instance.
        new TypeConstraint(body, new FlatTuple(var_targetSlot, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // Unifies the anonymous value with targetValue, which the next constraint narrows to
        // ElementValue, so literal values in the slot are dropped.
        new Equality(body, var__virtual_0_, var_targetValue);
        new TypeConstraint(body, new FlatTuple(var_targetValue), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
        // Follows ElementValue.element to the referenced element and, through the equality below,
        // requires it to be domainStereotype; as domainStereotype is already constrained to
        // Stereotype, references to other kinds of element give no match.
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(var_targetValue, var__virtual_1_), new EStructuralFeatureInstancesKey(
            getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        new Equality(body, var__virtual_1_, var_domainStereotype);
        
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // A ViatraQueryException raised while building the body is rethrown through the base class's
      // processDependencyException.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
