/*
 * Defines the engine-side form of the pattern MissingPossibleOwningType over two Classes, c1 and
 * c2, and a Stereotype, ownedType. Its one body chains several pattern calls. c1 customizes some
 * stereotype st1 and suggests ownedType as an owned type, ownedType is customized by c2, and c2
 * lists possible owning types that leave out st1. Neither class may match the classifier pattern.
 * A match thus marks a suggestion from c1 that c2 does not return.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class MissingPossibleOwningTypeQuery extends BaseGeneratedEMFPQuery {
  /**
   * Private, so INSTANCE is the one object of this class.
   */
  private MissingPossibleOwningTypeQuery() {
    super();
  }

  static final MissingPossibleOwningTypeQuery INSTANCE = new MissingPossibleOwningTypeQuery();

  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.MissingPossibleOwningType";
  }

  @Override
  public List<String> getParameterNames() {
    // Same order as the parameters list and the exported body variables.
    return Arrays.asList("c1","ownedType","c2");
  }

  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }

  /**
   * INOUT lets a caller bind c1 beforehand or leave it to the engine; the key accepts Class
   * instances including subtypes.
   */
  private final PParameter parameter_c1 = new PParameter("c1", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

  private final PParameter parameter_ownedType = new PParameter("ownedType", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);

  private final PParameter parameter_c2 = new PParameter("c2", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

  /**
   * Declared after the parameter fields because initializers run in textual order; moved above
   * them, this list would hold nulls.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_c1,parameter_ownedType,parameter_c2);

  @Override
  public Set<PBody> doGetContainedBodies() {
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        final PBody body = new PBody(this);
        PVariable var_c1 = body.getOrCreateVariableByName("c1");
        PVariable var_ownedType = body.getOrCreateVariableByName("ownedType");
        PVariable var_c2 = body.getOrCreateVariableByName("c2");
        // st1, c1Inst, c2Inst and _<0> are not exported, so differing values for them collapse
        // into one match per (c1, ownedType, c2).
        PVariable var_st1 = body.getOrCreateVariableByName("st1");
        PVariable var_c1Inst = body.getOrCreateVariableByName("c1Inst");
        PVariable var_c2Inst = body.getOrCreateVariableByName("c2Inst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        new TypeConstraint(body, new FlatTuple(var_c1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_ownedType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, new FlatTuple(var_c2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
          		new ExportedParameter(body, var_c1, parameter_c1), 
          		new ExportedParameter(body, var_ownedType, parameter_ownedType), 
          		new ExportedParameter(body, var_c2, parameter_c2)
          	));
        // Binds st1 and c1Inst from c1; the next call reads the suggested owned types from c1Inst.
        new PositivePatternCall(body, new FlatTuple(var_st1, var_c1, var_c1Inst), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, new FlatTuple(var_c1Inst, var_ownedType), SuggestedOwnedTypesQuerySpecification.instance().getInternalQueryRepresentation());
        // ownedType sits in the stereotype slot here, so c2 must customize the suggested owned
        // type itself.
        new PositivePatternCall(body, new FlatTuple(var_ownedType, var_c2, var_c2Inst), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Requires c2Inst to list at least one possible owning type. Example: c1 customizes A and
        // suggests B, and c2 customizes B and lists {C}; A is not in {C}, so (c1, B, c2) matches.
        // An empty list fails here instead of passing the negative check below.
        new PositivePatternCall(body, new FlatTuple(var_c2Inst, var__0_), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Drops the candidate when st1 is among c2's possible owning types, for example a list {A,
        // C}.
        new NegativePatternCall(body, new FlatTuple(var_c2Inst, var_st1), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Both classes must fail the classifier pattern; these negative calls only filter c1 and
        // c2 after they are bound.
        new NegativePatternCall(body, new FlatTuple(var_c1), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
        new NegativePatternCall(body, new FlatTuple(var_c2), ClassifierQuerySpecification.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // Any ViatraQueryException from building the body is passed through
      // processDependencyException and rethrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
