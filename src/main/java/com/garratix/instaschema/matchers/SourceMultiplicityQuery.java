/*
 * Builds by hand the internal pattern getSchemaCustomizationSourceMultiplicityData, which pairs an
 * InstanceSpecification with a lower and an upper LiteralUnlimitedNatural. The engine reads the
 * name, parameters and bodies from the single INSTANCE. doGetContainedBodies constructs one body
 * that types the three variables and exports them in parameter order. It then joins two called
 * patterns on the shared instance variable.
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

class SourceMultiplicityQuery extends BaseGeneratedEMFPQuery {
   /**
    * Sole instance, since the constructor is private, so the parameter objects below exist once
    * and are shared by every caller of getParameters.
    */
   static final SourceMultiplicityQuery INSTANCE = new SourceMultiplicityQuery();

   /**
    * Typed by transitive instances of the UML InstanceSpecification classifier, found by namespace
    * URI and name, so subclass instances also qualify; INOUT lets a caller bind the value or leave
    * it free.
    */
   private final PParameter schemaStereotypeInstanceParam = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);

   /**
    * The lower-bound literal, built the same way as the upper parameter below.
    */
   private final PParameter sourceLowerParam = new PParameter("sourceLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);

   private final PParameter sourceUpperParam = new PParameter("sourceUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);

   /**
    * This order fixes the positions in every match tuple: instance at 0, lower at 1, upper at 2;
    * getParameterNames and the exported parameters in the body must keep it.
    */
   private final List<PParameter> parameters = Arrays.asList(schemaStereotypeInstanceParam, sourceLowerParam, sourceUpperParam);

   private SourceMultiplicityQuery() {
      super();
   }

   @Override
   public String getFullyQualifiedName() {
      return "com.garratix.instaschema.queries.getSchemaCustomizationSourceMultiplicityData";
   }

   @Override
   public List<String> getParameterNames() {
      // A new list on each call, whose names must equal those given to the PParameter fields, in
      // the same order.
      return Arrays.asList("schemaStereotypeInstance","sourceLower","sourceUpper");
   }

   @Override
   public List<PParameter> getParameters() {
      // Returns the fixed-size list built at construction, the same object on every call.
      return parameters;
   }

   @Override
   public Set<PBody> doGetContainedBodies() {
      // The hint names no backend factory, leaving the choice of backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
      // The linked set keeps the bodies in insertion order; only one body is added, so the pattern
      // has no alternative disjuncts.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      try {
         {
            PBody body = new PBody(this);
            // getOrCreateVariableByName returns the same variable for a repeated name, so each of
            // the three names yields one variable shared by every constraint below.
            PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
            PVariable var_sourceLower = body.getOrCreateVariableByName("sourceLower");
            PVariable var_sourceUpper = body.getOrCreateVariableByName("sourceUpper");
            // Restates the parameter types inside the body, so each variable stays restricted even
            // when the caller leaves it unbound.
            new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
            new TypeConstraint(body, new FlatTuple(var_sourceLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
            new TypeConstraint(body, new FlatTuple(var_sourceUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
            // Links the body variables to the query parameters; this list must follow the order of
            // the parameters field.
            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
               new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParam),
               new ExportedParameter(body, var_sourceLower, sourceLowerParam),
               new ExportedParameter(body, var_sourceUpper, sourceUpperParam)
            ));
            // A match requires the called owner-lower pattern to hold for the pair (instance,
            // lower).
            new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_sourceLower), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
            // Both calls share var_schemaStereotypeInstance, so they are joined on it. If instance
            // X has lower L and uppers U1 and U2, the body yields (X, L, U1) and (X, L, U2). An
            // instance lacking either value yields nothing.
            new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_sourceUpper), OwnerUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
            bodies.add(body);
         }
      } catch (ViatraQueryException ex) {
          // A failure while resolving classifiers or called patterns is converted by the
          // base-class helper and thrown, so no partial body set is returned.
          throw processDependencyException(ex);
      }
      return bodies;
   }
}
