/*
 * Defines a graph pattern that matches a stereotype st paired with a class baseType when st owns
 * an attribute named base_Association whose type is baseType and baseType is itself named
 * Association. The query is a singleton with two parameters declared as fields. The engine calls
 * doGetContainedBodies for one body. That body chains an ownership link, two name comparisons
 * against constant strings and one type link through a local variable. Each match is the tuple
 * (st, baseType).
 */
package com.garratix.instaschema.queries;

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

class AssociationStereotypeQuery extends BaseGeneratedEMFPQuery {
   /**
    * Single shared query object; the private constructor keeps the specification from ever
    * wrapping another instance.
    */
   static final AssociationStereotypeQuery INSTANCE = new AssociationStereotypeQuery();
   
   /**
    * Transitive-instances keys accept subclasses of the named metamodel classes; the Safe lookup
    * avoids the checked exception a field initializer cannot throw.
    */
   private final PParameter parameter_st = new PParameter("st", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
   
   /**
    * Typed as Class, so a property typed by some other kind of Type cannot fill this slot even if
    * its name is Association.
    */
   private final PParameter parameter_baseType = new PParameter("baseType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
   
   /**
    * List order fixes tuple positions and must match getParameterNames and the ExportedParameter
    * list.
    */
   private final List<PParameter> parameters = Arrays.asList(
     /***********************************
      * EClassifier Stereotype http://www.nomagic.com/magicdraw/UML/2.5.0/Stereotype
      ***********************************/
     parameter_st, 
     /***********************************
      * EClassifier Class http://www.nomagic.com/magicdraw/UML/2.5.0/Class
      ***********************************/
     parameter_baseType
     );
  
  private AssociationStereotypeQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.associationStereotype";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Same two names in the same order as the parameters list.
    return Arrays.asList("st","baseType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // No backend factory and no hint values are supplied, so no backend preference is set here.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
        {
          PBody body = new PBody(this);
          PVariable var_st = body.getOrCreateVariableByName("st");
          PVariable var_baseType = body.getOrCreateVariableByName("baseType");
          // baseClassProp is not exported, so it only has to exist for a match; it never appears
          // in the result tuple.
          PVariable var_baseClassProp = body.getOrCreateVariableByName("baseClassProp");
          new TypeConstraint(body, new FlatTuple(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
          new TypeConstraint(body, new FlatTuple(var_baseType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_st, parameter_st),
             new ExportedParameter(body, var_baseType, parameter_baseType)
          ));
          // 	Stereotype.ownedAttribute(st, baseClassProp)
          new TypeConstraint(body, new FlatTuple(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // ownedAttribute is the StructuredClassifier feature, applied to st through inheritance;
          // the Equality ties each owned attribute to baseClassProp.
          new TypeConstraint(body, new FlatTuple(var_st, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
          new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new Equality(body, var__virtual_0_, var_baseClassProp);
          // 	Constant(virtual{1}, "base_Association")
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          // Exact constant string the property name is compared against below; any other spelling
          // or case fails the Equality.
          new ConstantValue(body, var__virtual_1_, "base_Association");
          // 	Property.name(baseClassProp, virtual{1})
          new TypeConstraint(body, new FlatTuple(var_baseClassProp), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
          new TypeConstraint(body, new FlatTuple(var_baseClassProp, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          // Requires the property's name to equal the constant; an attribute with no name value
          // cannot satisfy this.
          new Equality(body, var__virtual_2_, var__virtual_1_);
          // 	Property.type(baseClassProp, baseType)
          new TypeConstraint(body, new FlatTuple(var_baseClassProp), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
          new TypeConstraint(body, new FlatTuple(var_baseClassProp, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
          new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")));
          // The type feature yields a Type, but the constraint on baseType at the top of the body
          // also requires it to be a Class. Example: stereotype S owning base_Association typed by
          // class Association matches as (S, Association class); if that attribute is typed by a
          // non-Class Type, S does not match.
          new Equality(body, var__virtual_3_, var_baseType);
          // 	Constant(virtual{4}, "Association")
          PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
          new ConstantValue(body, var__virtual_4_, "Association");
          // 	Class.name(baseType, virtual{4})
          new TypeConstraint(body, new FlatTuple(var_baseType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
          new TypeConstraint(body, new FlatTuple(var_baseType, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          // Requires baseType's own name to be exactly Association, so a class of any other name
          // fails even when the attribute name matches.
          new Equality(body, var__virtual_5_, var__virtual_4_);
          bodies.add(body);
        }
    } catch (ViatraQueryException ex) {
      // Unresolvable classifier or feature literals raise ViatraQueryException, which
      // processDependencyException converts before rethrowing.
      throw processDependencyException(ex);
    }
    return bodies;
  }
  
}
