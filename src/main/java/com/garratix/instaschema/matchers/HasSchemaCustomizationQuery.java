/*
 * Defines the hasSchemaCustomization query, which links an element to each stereotype applied to
 * it and to the customization and schema stereotype instances that the
 * stereotypeCustomizationWithSchema query reports for that stereotype. Its one body walks from the
 * element to an applied stereotype instance and that instance's classifier. It then calls the
 * other query with the classifier as the first argument, so an element whose stereotypes have no
 * such result produces no match. All five variables are exported, so an element yields one match
 * per combination of applied stereotype instance and row returned by the called query.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * An element with a domain stereotype applied, together with the customization and schema
 * stereotype instances that customize that domain stereotype.
 */
@SuppressWarnings("all")
class HasSchemaCustomizationQuery extends BaseGeneratedEMFPQuery {
  /**
   * Shared instance; the constructor is private, so this is the only one.
   */
  final static HasSchemaCustomizationQuery INSTANCE = new HasSchemaCustomizationQuery();
  
  /**
   * Parameter fields use the Safe classifier lookup because field initializers cannot catch the
   * checked exception thrown by getClassifierLiteral.
   */
  private final PParameter parameter_element = new PParameter("element", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
  
  private final PParameter parameter_domainStereotypeInstance = new PParameter("domainStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  private final PParameter parameter_domainStereotype = new PParameter("domainStereotype", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
  
  private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
  
  /**
   * The order must agree with getParameterNames and with the order of the exported parameters in
   * the body.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_element, parameter_domainStereotypeInstance, parameter_domainStereotype, parameter_customizationStereotypeInstance, parameter_schemaStereotypeInstance);
  
  private HasSchemaCustomizationQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.hasSchemaCustomization";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("element","domainStereotypeInstance","domainStereotype","customizationStereotypeInstance","schemaStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Sets evaluation hints with no backend factory and no hint values chosen here.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_domainStereotypeInstance = body.getOrCreateVariableByName("domainStereotypeInstance");
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // Each variable gets a type constraint matching its parameter type; transitive instance
        // keys also accept instances of subclasses.
        new TypeConstraint(body, new FlatTuple(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        new TypeConstraint(body, new FlatTuple(var_domainStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_domainStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // All five variables are exported, and the body introduces no local ones.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_domainStereotypeInstance, parameter_domainStereotypeInstance),
           new ExportedParameter(body, var_domainStereotype, parameter_domainStereotype),
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)
        ));
        // 	Element.appliedStereotypeInstance(element, domainStereotypeInstance);
        new TypeConstraint(body, new FlatTuple(var_element, var_domainStereotypeInstance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // 	InstanceSpecification.classifier(domainStereotypeInstance, domainStereotype);
        new TypeConstraint(body, new FlatTuple(var_domainStereotypeInstance, var_domainStereotype), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // 	find stereotypeCustomizationWithSchema(domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance);
        new PositivePatternCall(body, new FlatTuple(var_domainStereotype, var_customizationStereotypeInstance, var_schemaStereotypeInstance), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The pattern call shares domainStereotype as its first argument and binds the other two
        // from the called query's results. Example: an element with stereotypes X and Y applied,
        // where the called query reports two rows for X and none for Y, gives two matches, both
        // for X.
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Rethrows lookup failures as the exception that processDependencyException returns.
      throw processDependencyException(ex);
    }
    // The set holds the single body.
    return bodies;
  }
}
