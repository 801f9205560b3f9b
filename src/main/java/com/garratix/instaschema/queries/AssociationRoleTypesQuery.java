/*
 * Defines a graph pattern over a UML model that matches each association with an ordered pair of
 * its distinct member ends and the types of those two ends. The query is built once as a
 * singleton. Its five parameters are declared as fields. The pattern engine calls
 * doGetContainedBodies to get one body, which is a conjunction of constraints: type checks, two
 * memberEnd links, an inequality between the ends, and two type links. Each match is a tuple in
 * parameter order: assoc, ownerRole, targetRole, ownerClass, targetClass.
 */
package com.garratix.instaschema.queries;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class AssociationRoleTypesQuery extends BaseGeneratedEMFPQuery {
   /**
    * Single shared query object, reachable through the package-private field; the private
    * constructor blocks any other instance, so every specification wrapping it sees the same
    * parameters and body.
    */
   static final AssociationRoleTypesQuery INSTANCE = new AssociationRoleTypesQuery();
   
   /**
    * Each parameter is typed with a transitive-instances key, so instances of subclasses of the
    * named metamodel class also qualify. The Safe lookup is used because a field initializer
    * cannot throw the checked exception that the plain lookup in doGetContainedBodies declares.
    * INOUT lets callers either bind the value or leave it free.
    */
   private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
   
   private final PParameter parameter_ownerRole = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
   
   private final PParameter parameter_targetRole = new PParameter("targetRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
   
   /**
    * Typed as Type rather than Class, so any instance of Type or its subtypes can fill the owner
    * and target class slots.
    */
   private final PParameter parameter_ownerClass = new PParameter("ownerClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")), PParameterDirection.INOUT);
   
   private final PParameter parameter_targetClass = new PParameter("targetClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")), PParameterDirection.INOUT);
   
   /**
    * Position in this list is the position in each match tuple; it must stay in the same order as
    * getParameterNames and the ExportedParameter list below, or values would be reported under the
    * wrong names.
    */
   private final List<PParameter> parameters = Arrays.asList(
     /***********************************
      * EClassifier Association http://www.nomagic.com/magicdraw/UML/2.5.0/Association
      ***********************************/
     parameter_assoc, 
     /***********************************
      * EClassifier Property http://www.nomagic.com/magicdraw/UML/2.5.0/Property
      ***********************************/
     parameter_ownerRole, 
     /***********************************
      * EClassifier Property http://www.nomagic.com/magicdraw/UML/2.5.0/Property
      ***********************************/
     parameter_targetRole, 
     /***********************************
      * EClassifier Type http://www.nomagic.com/magicdraw/UML/2.5.0/Type
      ***********************************/
     parameter_ownerClass, 
     /***********************************
      * EClassifier Type http://www.nomagic.com/magicdraw/UML/2.5.0/Type
      ***********************************/
     parameter_targetClass
     );
  
  private AssociationRoleTypesQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // Identifier the engine uses for this pattern; changing it changes how the query is looked up
    // and registered.
    return "com.garratix.instaschema.queries.associationRoleTypes";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Same five names, same order as the parameters list; a reorder here without reordering that
    // list would mislabel tuple positions.
    return Arrays.asList("assoc","ownerRole","targetRole","ownerClass","targetClass");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Sets hints with no backend factory and no hint values, so this query states no backend
    // preference of its own.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps body insertion order; only one body is added, so the pattern has no
    // alternative branches.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
        {
          // Every constraint attached to this body must hold at once for a tuple to match.
          PBody body = new PBody(this);
          PVariable var_assoc = body.getOrCreateVariableByName("assoc");
          PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
          PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
          PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
          PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
          // Restates each parameter's type inside the body so the body's variables carry the same
          // type limits as the declared parameters.
          new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
          new TypeConstraint(body, new FlatTuple(var_ownerRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new TypeConstraint(body, new FlatTuple(var_targetRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new TypeConstraint(body, new FlatTuple(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")));
          new TypeConstraint(body, new FlatTuple(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")));
          // Binds body variables to the query parameters one to one; only these five variables
          // appear in matches, while the virtual variables below stay internal.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_assoc, parameter_assoc),
             new ExportedParameter(body, var_ownerRole, parameter_ownerRole),
             new ExportedParameter(body, var_targetRole, parameter_targetRole),
             new ExportedParameter(body, var_ownerClass, parameter_ownerClass),
             new ExportedParameter(body, var_targetClass, parameter_targetClass)
          ));
          // 	Association.memberEnd(assoc, ownerRole)
          new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
          // Virtual variable holds a value of assoc's memberEnd feature; the Equality after it
          // forces ownerRole to be that value, so ownerRole must be a member end of assoc.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, new FlatTuple(var_assoc, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
          new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new Equality(body, var__virtual_0_, var_ownerRole);
          // 	Association.memberEnd(assoc, targetRole)
          new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          new TypeConstraint(body, new FlatTuple(var_assoc, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
          new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new Equality(body, var__virtual_1_, var_targetRole);
          // Requires the two ends to differ, so each unordered pair of ends yields two ordered
          // matches. Example: assoc A with ends p typed Order and q typed Customer gives (A, p, q,
          // Order, Customer) and (A, q, p, Customer, Order); an association with three ends gives
          // six ordered pairs.
          new Inequality(body, var_ownerRole, var_targetRole);
          // 	Property.type(ownerRole, ownerClass)
          new TypeConstraint(body, new FlatTuple(var_ownerRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
          // The type feature belongs to TypedElement and applies to Property through inheritance.
          // An end with no type has no value here, so any pair including that end produces no
          // match.
          new TypeConstraint(body, new FlatTuple(var_ownerRole, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
          new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")));
          new Equality(body, var__virtual_2_, var_ownerClass);
          // 	Property.type(targetRole, targetClass)
          new TypeConstraint(body, new FlatTuple(var_targetRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
          new TypeConstraint(body, new FlatTuple(var_targetRole, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
          new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")));
          // Ties the target end's type to targetClass in the same way the owner end's type was
          // tied to ownerClass above.
          new Equality(body, var__virtual_3_, var_targetClass);
          bodies.add(body);
        }
    } catch (ViatraQueryException ex) {
      // The literal lookups inside the try throw ViatraQueryException when a classifier or feature
      // cannot be resolved; processDependencyException converts it into the exception rethrown to
      // the engine.
      throw processDependencyException(ex);
    }
    return bodies;
  }
  
}
