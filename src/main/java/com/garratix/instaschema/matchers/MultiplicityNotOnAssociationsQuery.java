/*
 * Defines multiplicityNotOnAssociations as four alternative bodies, and the engine matches their
 * union. A class c matches when CustomizationStereotypeOfNonAssociationsSpec links it to a
 * stereotype instance sInst and that sInst has a match in the target lower, target upper, owner
 * lower or owner upper multiplicity query. Only c is exported, so sInst and the multiplicity value
 * stay internal. Each body creates its own variables under the same names, so no variable is
 * shared across bodies.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query representation of the multiplicityNotOnAssociations pattern.
 * 
 */
@SuppressWarnings("all")
class MultiplicityNotOnAssociationsQuery extends BaseGeneratedEMFPQuery {
    static final MultiplicityNotOnAssociationsQuery INSTANCE = new MultiplicityNotOnAssociationsQuery();

    /**
     * A single INOUT parameter that admits transitive instances of Class; each match carries only
     * this value.
     */
    private final PParameter parameter_c = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

    /**
     * The parameter list must agree with getParameterNames, which has the single entry c.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_c);

    private MultiplicityNotOnAssociationsQuery() {
      super();
    }

    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.instaschema.queries.multiplicityNotOnAssociations";
    }

    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("c");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // Null hints leave the choice of backend to the engine defaults.
      setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
      // Insertion order keeps the four alternatives in the order they are added below.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      try {
          {
          PBody body = new PBody(this);
          PVariable var_c = body.getOrCreateVariableByName("c");
          // sInst is local to the body and is not exported; joining on it ties the stereotype
          // instance found for c to the multiplicity check that follows.
          PVariable var_sInst = body.getOrCreateVariableByName("sInst");
          // _<0> is free, so any multiplicity value satisfies the call; only the existence of a
          // match matters.
          PVariable var__0 = body.getOrCreateVariableByName("_<0>");
          new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_c, parameter_c)
          ));
          // The shared first join pairs class c with its stereotype instances sInst; a class with
          // none fails every body.
          new PositivePatternCall(body, new FlatTuple(var_c, var_sInst), com.garratix.instaschema.queries.CustomizationStereotypeOfNonAssociationsSpec.getInstance().getInternalQueryRepresentation());
          // First alternative: sInst has a target lower multiplicity match.
          new PositivePatternCall(body, new FlatTuple(var_sInst, var__0), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
          bodies.add(body);
          }
          {
          PBody body = new PBody(this);
          PVariable var_c = body.getOrCreateVariableByName("c");
          PVariable var_sInst = body.getOrCreateVariableByName("sInst");
          PVariable var__0 = body.getOrCreateVariableByName("_<0>");
          new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_c, parameter_c)
          ));
          new PositivePatternCall(body, new FlatTuple(var_c, var_sInst), com.garratix.instaschema.queries.CustomizationStereotypeOfNonAssociationsSpec.getInstance().getInternalQueryRepresentation());
          // Second alternative: the same join, tested against the target upper multiplicity query.
          new PositivePatternCall(body, new FlatTuple(var_sInst, var__0), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
          bodies.add(body);
          }
          {
          PBody body = new PBody(this);
          PVariable var_c = body.getOrCreateVariableByName("c");
          PVariable var_sInst = body.getOrCreateVariableByName("sInst");
          PVariable var__0 = body.getOrCreateVariableByName("_<0>");
          new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_c, parameter_c)
          ));
          new PositivePatternCall(body, new FlatTuple(var_c, var_sInst), com.garratix.instaschema.queries.CustomizationStereotypeOfNonAssociationsSpec.getInstance().getInternalQueryRepresentation());
          // Third alternative uses OwnerLowerMultiplicityQuerySpecification, whose underlying query is
          // OwnerLowerMultiplicityQuery.
          new PositivePatternCall(body, new FlatTuple(var_sInst, var__0), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
          // Each body is added as a separate alternative, so a class needs to satisfy only one of
          // them.
          bodies.add(body);
          }
          {
          PBody body = new PBody(this);
          PVariable var_c = body.getOrCreateVariableByName("c");
          PVariable var_sInst = body.getOrCreateVariableByName("sInst");
          PVariable var__0 = body.getOrCreateVariableByName("_<0>");
          new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_c, parameter_c)
          ));
          new PositivePatternCall(body, new FlatTuple(var_c, var_sInst), com.garratix.instaschema.queries.CustomizationStereotypeOfNonAssociationsSpec.getInstance().getInternalQueryRepresentation());
          // Fourth alternative: an owner upper multiplicity is set (OwnerUpperMultiplicityQuerySpecification
          // wraps OwnerUpperMultiplicityQuery).
          new PositivePatternCall(body, new FlatTuple(var_sInst, var__0), OwnerUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
          // Because only c is exported, a class that passes several bodies, or passes one body
          // through two sInst values, still appears as a single match.
          bodies.add(body);
          }
          // to silence compiler error
          if (false) throw new ViatraQueryException("Never", "happens");
      } catch (ViatraQueryException ex) {
          // A failure while resolving any referenced specification surfaces here, wrapped by
          // processDependencyException, and bodies is not returned in that case.
          throw processDependencyException(ex);
      }
      // The returned set holds all four bodies, which the engine evaluates as a logical or.
      return bodies;
    }
}
