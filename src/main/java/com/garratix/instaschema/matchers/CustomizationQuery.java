/*
 * Defines the VIATRA query customization, which pairs a UML Class with each of its applied
 * stereotype instances whose stereotype is named exactly Customization. The constructor builds the
 * two exported parameters once, for the eager singleton INSTANCE. doGetContainedBodies turns the
 * three navigations named in its comments into type, feature and equality constraints inside one
 * body. Helper variables named .virtual{n} hold the intermediate values of each navigation.
 * Equality constraints tie those helpers to the named variables, so the engine can solve the
 * constraints in any order.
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

class CustomizationQuery extends BaseGeneratedEMFPQuery {
  static final CustomizationQuery INSTANCE = new CustomizationQuery();
  
  private final PParameter customizationParameter;
  
  private final PParameter stereotypeInstanceParameter;
  
  private final List<PParameter> parameters;
  
  private CustomizationQuery() {
    // Both parameters are INOUT, so a matcher may be called with either one, both or neither
    // bound, and the UML type keys limit which values can be bound.
    this.customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    this.stereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    // The list order fixes match positions: index 0 is the class and index 1 is the stereotype
    // instance, which is the order newMatch in the specification relies on.
    this.parameters = Arrays.asList(customizationParameter,stereotypeInstanceParameter);
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.customization";
  }
  
  @Override
  public List<String> getParameterNames() {
    // These names must stay in the same order as parameters.
    return Arrays.asList("customization","customizationStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Null hints leave the backend choice to the engine defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // customizationStereotype is internal to the body, and because it is not exported a pair
        // is reported once even if several of the instance's classifiers qualify.
        PVariable var_customizationStereotype = body.getOrCreateVariableByName("customizationStereotype");
        new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customization, customizationParameter),
           new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeInstanceParameter)
        ));
        // 	Class.appliedStereotypeInstance(customization, customizationStereotypeInstance)
        new TypeConstraint(body, new FlatTuple(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Binds .virtual{0} to each value of the class's appliedStereotypeInstance feature, so a
        // class with three applied stereotype instances offers three candidates.
        new TypeConstraint(body, new FlatTuple(var_customization, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Unifies the navigated value with the exported variable, which is how a stereotype
        // instance supplied by the caller is checked against the class.
        new Equality(body, var__virtual_0_, var_customizationStereotypeInstance);
        // 	InstanceSpecification.classifier(customizationStereotypeInstance, customizationStereotype)
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Reads the classifier feature of the instance; the next line narrows the value only to
        // Classifier, and the Stereotype check comes later on customizationStereotype.
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_1_, var_customizationStereotype);
        // 	Stereotype.name(customizationStereotype,"Customization")
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The comparison is a string equality, so it is exact and case-sensitive: a stereotype
        // named customization or Customization2 gives no match.
        new ConstantValue(body, var__virtual_2_, "Customization");
        // Classifiers that are not Stereotypes drop out here, for example a plain Class used as
        // the instance's classifier, even when it is named Customization.
        new TypeConstraint(body, new FlatTuple(var_customizationStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(var_customizationStereotype, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        // Types the name value as the metamodel String data type before it is compared with the
        // constant.
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Worked case: class A with applied instance I, whose classifier is stereotype S named
        // Customization, yields the match (A, I); renaming S removes that match.
        new Equality(body, var__virtual_3_, var__virtual_2_);
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Unresolvable metamodel literals surface as the exception produced by
      // processDependencyException, not as an empty result.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
