/*
 * Builds by hand the internal pattern getSchemaCustomizationTargetMultiplicityData, which pairs an
 * InstanceSpecification with a target lower and upper LiteralUnlimitedNatural. The engine reads
 * its name, parameters and bodies from the single INSTANCE, which TargetMultiplicitySpecification
 * wraps. doGetContainedBodies builds one body that types the three variables and exports them in
 * parameter order. It then joins the target-lower and target-upper patterns on the shared instance
 * variable.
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

class TargetMultiplicityQuery extends BaseGeneratedEMFPQuery {
   /**
    * The only instance; the private constructor keeps the parameter objects below unique and
    * shared through getParameters.
    */
   static final TargetMultiplicityQuery INSTANCE = new TargetMultiplicityQuery();

   /**
    * Accepts transitive instances of InstanceSpecification, so subclasses match too; INOUT allows
    * the value to arrive bound or be found by the query.
    */
   private final PParameter schemaStereotypeInstanceParam = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);

   /**
    * The target-lower literal; its type key is built exactly like the upper one below.
    */
   private final PParameter targetLowerParam = new PParameter("targetLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);

   private final PParameter targetUpperParam = new PParameter("targetUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);

   /**
    * Fixes the tuple positions, with instance 0, lower 1 and upper 2; getParameterNames, the
    * exported parameters and newMatch must all agree with it.
    */
   private final List<PParameter> parameters = Arrays.asList(schemaStereotypeInstanceParam, targetLowerParam, targetUpperParam);

   private TargetMultiplicityQuery() {
      super();
   }

   @Override
   public String getFullyQualifiedName() {
      return "com.garratix.instaschema.queries.getSchemaCustomizationTargetMultiplicityData";
   }

   @Override
   public List<String> getParameterNames() {
      // Built afresh per call; these names must match the PParameter fields one to one and in
      // order.
      return Arrays.asList("schemaStereotypeInstance","targetLower","targetUpper");
   }

   @Override
   public List<PParameter> getParameters() {
      // Hands out the list created with the instance rather than a new one each time.
      return parameters;
   }

   @Override
   public Set<PBody> doGetContainedBodies() {
      // Sets no backend factory, so the engine picks its default backend.
      setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
      // Insertion-ordered set holding the single body, which gives one disjunct.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      try {
         {
            PBody body = new PBody(this);
            // Repeated names return the same variable, so these three variables are shared by all
            // constraints in the body.
            PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
            PVariable var_targetLower = body.getOrCreateVariableByName("targetLower");
            PVariable var_targetUpper = body.getOrCreateVariableByName("targetUpper");
            // Types each variable inside the body as well, which restricts free variables when the
            // pattern is called unbound.
            new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
            new TypeConstraint(body, new FlatTuple(var_targetLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
            new TypeConstraint(body, new FlatTuple(var_targetUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
            // Binds body variables to query parameters in the same order as the parameters field.
            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
               new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParam),
               new ExportedParameter(body, var_targetLower, targetLowerParam),
               new ExportedParameter(body, var_targetUpper, targetUpperParam)
            ));
            // Requires the target-lower pattern to hold for (instance, targetLower).
            new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_targetLower), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
            // Joined with the call above on the instance variable. With lowers L1 and L2 and one
            // upper U for X, the matches are (X, L1, U) and (X, L2, U). An instance missing either
            // side produces none.
            new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_targetUpper), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
            bodies.add(body);
         }
      } catch (ViatraQueryException ex) {
          // Converts a resolution failure through the base-class helper and throws it, instead of
          // returning an incomplete body set.
          throw processDependencyException(ex);
      }
      return bodies;
   }
}
