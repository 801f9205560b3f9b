/*
 * Defines a pattern over UML models that relates an association to two class types, using a single
 * constraint body. The body calls AssociationRoleTypesSpecification to bind the association's two
 * roles and two end classes. Two AttributesOfClass calls then keep only the bindings where each
 * end class pairs with the opposite role. The type pairing is delegated to
 * BidirectionalTypeEqualitySpecification. Only the association and the two types are exported,
 * while roles and end classes stay local. Callers reach the query through
 * BidirectionalAssociationTypesSpecification, which wraps the INSTANCE singleton.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.AttributesOfClassQuerySpecification;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Query definition of the BidirectionalAssociationTypes pattern.
 */
@SuppressWarnings("all")
class BidirectionalAssociationTypesQuery extends BaseGeneratedEMFPQuery {
  /**
   * Single instance, created when the class is initialized; the private constructor keeps other
   * code from creating more, and BidirectionalAssociationTypesSpecification passes this object to
   * its superclass.
   */
  static final BidirectionalAssociationTypesQuery INSTANCE = new BidirectionalAssociationTypesQuery();
  
  private BidirectionalAssociationTypesQuery() {
  }
  
  /**
   * Declared INOUT so a caller may either bind the association up front or leave it free and
   * enumerate it; the transitive key also admits instances of subclasses of Association.
   */
  private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter parameter_ownerSchemaType = new PParameter("ownerSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_targetSchemaType = new PParameter("targetSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * This order is the tuple order of every match and must agree with getParameterNames and with
   * the ExportedParameter list set on the body.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_assoc, parameter_ownerSchemaType, parameter_targetSchemaType);
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.BidirectionalAssociationTypes";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("assoc","ownerSchemaType","targetSchemaType");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Passing null for both the hint map and the backend factory requests no particular evaluation
    // backend for this pattern.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
      PBody body = new PBody(this);
      // Variables are looked up by name within the body, so each later constraint that uses the
      // same name refers to the same variable; ownerRole, targetRole, ownerClass and targetClass
      // are not exported and serve only as join points between the calls below.
      PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
      PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
      PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
      PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
      PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      new TypeConstraint(body, new FlatTuple(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, new FlatTuple(var_ownerSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      new TypeConstraint(body, new FlatTuple(var_targetSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // Binds the exported variables to the declared parameters by position, so a match holds
      // assoc first, ownerSchemaType second and targetSchemaType third.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_assoc, parameter_assoc),
         new ExportedParameter(body, var_ownerSchemaType, parameter_ownerSchemaType),
         new ExportedParameter(body, var_targetSchemaType, parameter_targetSchemaType)
        ));
      // 	DirectedAssociationTypes(assoc, ownerRole, targetRole, ownerClass, targetClass)
      new PositivePatternCall(body, new FlatTuple(var_assoc, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
      // 	AttributesOfClass(ownerClass, targetRole)
      new PositivePatternCall(body, new FlatTuple(var_ownerClass, var_targetRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	AttributesOfClass(targetClass, ownerRole)
      new PositivePatternCall(body, new FlatTuple(var_targetClass, var_ownerRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	BidirectionalTypeEquality(assoc, ownerSchemaType, targetSchemaType)
      new PositivePatternCall(body, new FlatTuple(var_assoc, var_ownerSchemaType, var_targetSchemaType), BidirectionalTypeEqualitySpecification.instance().getInternalQueryRepresentation());
      // For example, if the role call binds (A, rO, rT, P, Q), the body keeps it only when
      // AttributesOfClass holds for (P, rT) and for (Q, rO), and then emits (A, S1, S2) for each
      // type pair the equality pattern reports for A.
      bodies.add(body);
    }
    } catch (ViatraQueryException ex) {
      // Obtaining a called pattern's specification may throw ViatraQueryException;
      // processDependencyException turns it into the exception rethrown here.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
