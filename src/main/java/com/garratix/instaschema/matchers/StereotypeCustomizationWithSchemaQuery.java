/*
 * Builds the single-body query definition for stereotypeCustomizationWithSchema, which extends
 * each stereotypeCustomization match with a stereotype instance applied to the same customization
 * class whose classifier is a stereotype named SchemaCustomization. The body calls
 * stereotypeCustomization with customization as a local variable, follows
 * Element.appliedStereotypeInstance to a candidate instance, then InstanceSpecification.classifier
 * to its stereotype, and compares that stereotype's name with a constant.
 * StereotypeCustomizationWithSchemaQuerySpecification wraps INSTANCE, and the parameter order
 * domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance is shared with the
 * name list, the exported parameters and newMatch.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class StereotypeCustomizationWithSchemaQuery extends BaseGeneratedEMFPQuery {
  /**
   * Eagerly created singleton; the private constructor keeps it the only instance.
   */
  static final StereotypeCustomizationWithSchemaQuery INSTANCE = new StereotypeCustomizationWithSchemaQuery();
  
  private final PParameter parameter_domainStereotype = new PParameter("domainStereotype", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * Both instance parameters use the same metaclass key, so only their position tells them apart.
   */
  private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * This order must match getParameterNames and the exported parameters below, since matches are
   * read and built by position.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_domainStereotype,parameter_customizationStereotypeInstance,parameter_schemaStereotypeInstance);
  
  private StereotypeCustomizationWithSchemaQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.stereotypeCustomizationWithSchema";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("domainStereotype","customizationStereotypeInstance","schemaStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Sets a hint with no settings and no backend factory, so no particular evaluation backend is
    // requested.
    setEvaluationHints(new QueryEvaluationHint(null,(IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // customization and schemaStereotype are local: they link the steps but are not exported,
        // so two customization classes reaching the same three exported values would give a single
        // match.
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_schemaStereotype = body.getOrCreateVariableByName("schemaStereotype");
        new TypeConstraint(body, new FlatTuple(var_domainStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_domainStereotype, parameter_domainStereotype),
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)
        ));
        // 	find stereotypeCustomization(domainStereotype, customization, customizationStereotypeInstance)
        new PositivePatternCall(body, new FlatTuple(var_domainStereotype, var_customization, var_customizationStereotypeInstance), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        
        
        // After the stereotypeCustomization call binds domainStereotype, customization and
        // customizationStereotypeInstance, customization is checked as a Class before its applied
        // stereotypes are read.
        new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        //Element.appliedStereotypeInstance -> var_schemaStereotypeInstance
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // appliedStereotypeInstance may hold several instances and each becomes a candidate; a
        // class carrying stereotypes X and SchemaCustomization yields a candidate for both, and
        // only the latter passes the name check below.
        new TypeConstraint(body, new FlatTuple(var_customization, var__virtual_0_), new EStructuralFeatureInstancesKey(
            getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Unifies the candidate with schemaStereotypeInstance, so the exported value is an
        // instance applied to the customization class.
        new Equality(body, var__virtual_0_, var_schemaStereotypeInstance);
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        //InstanceSpecification.classifier -> var_schemaStereotype
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Reads the instance's classifiers; an instance with several classifiers yields one
        // candidate schemaStereotype per classifier.
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(
            getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_1_, var_schemaStereotype);
        //Stereotype.name -> "SchemaCustomization"
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // Holds the literal stereotype name in a constant variable, compared below with the name
        // read from the model.
        new ConstantValue(body, var__virtual_2_, "SchemaCustomization");
        // Discards classifiers that are not stereotypes before their names are read.
        new TypeConstraint(body, new FlatTuple(var_schemaStereotype), new EClassTransitiveInstancesKey(
            (EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        //NamedElement.name of var_schemaStereotype
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Reads NamedElement.name of the stereotype, typed as the metamodel's String data type.
        new TypeConstraint(body, new FlatTuple(var_schemaStereotype, var__virtual_3_), new EStructuralFeatureInstancesKey(
            getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey(
            (EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Exact string equality: a stereotype named, for example, schemaCustomization does not
        // match.
        new Equality(body, var__virtual_3_, var__virtual_2_);
        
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
