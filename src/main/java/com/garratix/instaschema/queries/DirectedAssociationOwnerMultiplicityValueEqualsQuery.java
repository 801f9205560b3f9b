/*
 * Builds a two-body VIATRA graph pattern over UML models. It matches a Property together with an
 * InstanceSpecification when the property's lower and upper multiplicity literals hold the same
 * values as the expected bounds that the SourceMultiplicityQuerySpecification pattern yields for
 * that instance. The singleton INSTANCE exposes two positional parameters, property then
 * schemaStereotypeInstance, and getParameterNames, getParameters and the exported parameters of
 * each body share that order. doGetContainedBodies builds both bodies, which act as alternatives,
 * so a pair matches if either body matches. The bodies differ only in whether the upper-bound
 * literal must be an unlimited natural literal or an integer literal.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.SourceMultiplicityQuerySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

class DirectedAssociationOwnerMultiplicityValueEqualsQuery extends BaseGeneratedEMFPQuery {
   /**
    * Single shared query object; the private constructor leaves this as the only instance, and the
    * specification classes hand it to the engine.
    */
   static final DirectedAssociationOwnerMultiplicityValueEqualsQuery INSTANCE = new DirectedAssociationOwnerMultiplicityValueEqualsQuery();

   /**
    * The type key accepts instances of Property and its subclasses, and INOUT lets callers either
    * bind the property or leave it open to be enumerated. The Safe lookup is used because a field
    * initializer has no try block like the one in doGetContainedBodies.
    */
   private final PParameter propertyParameter = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);

   private final PParameter schemaStereotypeInstanceParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);

   /**
    * Match tuples are positional, so this order (property, then schemaStereotypeInstance) must
    * stay in step with getParameterNames and with the ExportedParameter lists built in each body.
    */
   private final List<PParameter> parameters = Arrays.asList(propertyParameter, schemaStereotypeInstanceParameter);

   private DirectedAssociationOwnerMultiplicityValueEqualsQuery() {
   }

   public String getFullyQualifiedName() {
      // The pattern is identified under this qualified name, which starts with a lowercase letter
      // and so differs from the class name.
      return "com.garratix.instaschema.queries.directedAssociationOwnerMultiplicityValueEquals";
   }

   public List<String> getParameterNames() {
      // A fresh list is built on each call; its names must match the PParameter names declared
      // above, in the same order.
      return Arrays.asList("property", "schemaStereotypeInstance");
   }

   public List<PParameter> getParameters() {
      return this.parameters;
   }

   /**
    * Each PBody is a conjunction of constraints, and the returned set is a disjunction of them.
    * The LinkedHashSet keeps the unlimited-natural body first and the integer body second.
    */
   public Set<PBody> doGetContainedBodies() {
      // Passes no hint map and no backend factory, so nothing here pins evaluation of this query
      // to a particular backend.
      this.setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory)null));
      Set<PBody> bodies = Sets.newLinkedHashSet();

      try {
         // First body: the property's upper bound is an unlimited natural literal
         PBody body = new PBody(this);
         // Within one body, getOrCreateVariableByName returns the same variable for the same name,
         // so these names are what link later constraints to one another.
         PVariable var_property = body.getOrCreateVariableByName("property");
         PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
         PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
         PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
         PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
         PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
         PVariable var_actualLowerValue = body.getOrCreateVariableByName("actualLowerValue");
         PVariable var_actualUpperValue = body.getOrCreateVariableByName("actualUpperValue");
         PVariable var_expectedLowerValue = body.getOrCreateVariableByName("expectedLowerValue");
         PVariable var_expectedUpperValue = body.getOrCreateVariableByName("expectedUpperValue");
         new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property"))));
         new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification"))));
         // Ties the body's local variables to the query's parameters, in the same order as the
         // parameters list; every other variable in the body stays internal.
         body.setSymbolicParameters(Arrays.asList(new ExportedParameter(body, var_property, this.propertyParameter), new ExportedParameter(body, var_schemaStereotypeInstance, this.schemaStereotypeInstanceParameter)));
         // Each match of the called pattern for this instance supplies one candidate pair of
         // expected bounds. If the instance has no such match, this body yields nothing for it.
         new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
         // Repeats the Property restriction from above before the lowerValue is navigated;
         // constraints in a body are conjunctive, so the repeat adds no new condition.
         new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property"))));
         // Virtual variables hold an intermediate feature value until an Equality links it to a
         // named variable.
         PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
         // Enumerates (property, lowerValue) pairs, so a property whose lowerValue reference is
         // unset produces no tuple and cannot match this body.
         new TypeConstraint(body, new FlatTuple(var_property, var__virtual_0_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
         new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification"))));
         // Equality unifies the two variables, so from here on lowerValue names the same
         // ValueSpecification object that the feature holds.
         new Equality(body, var__virtual_0_, var_lowerValue);
         new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property"))));
         PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
         // Likewise, a property without an upperValue cannot match.
         new TypeConstraint(body, new FlatTuple(var_property, var__virtual_1_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
         new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification"))));
         new Equality(body, var__virtual_1_, var_upperValue);
         // The lower bound must be an integer literal; a lowerValue of any other
         // ValueSpecification kind leaves this body without a match.
         new TypeConstraint(body, new FlatTuple(var_lowerValue), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger"))));
         PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
         new TypeConstraint(body, new FlatTuple(var_lowerValue, var__virtual_2_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
         // Types the literal's value slot as the UML Integer data type before it becomes
         // actualLowerValue.
         new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer"))));
         new Equality(body, var__virtual_2_, var_actualLowerValue);
         // In this body the upper bound must be an unlimited natural literal, whose value is read
         // through that class's own value feature.
         new TypeConstraint(body, new FlatTuple(var_upperValue), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural"))));
         PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
         new TypeConstraint(body, new FlatTuple(var_upperValue, var__virtual_3_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural"))));
         new Equality(body, var__virtual_3_, var_actualUpperValue);
         // Both expected bounds returned by the called pattern must be unlimited natural literals,
         // here and in the second body alike.
         new TypeConstraint(body, new FlatTuple(var_expectedLower), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural"))));
         PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
         new TypeConstraint(body, new FlatTuple(var_expectedLower, var__virtual_4_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural"))));
         // expectedLowerValue now carries the literal's value, not the literal object, so the
         // comparisons below compare values, not model elements.
         new Equality(body, var__virtual_4_, var_expectedLowerValue);
         new TypeConstraint(body, new FlatTuple(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural"))));
         PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
         new TypeConstraint(body, new FlatTuple(var_expectedUpper, var__virtual_5_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural"))));
         new Equality(body, var__virtual_5_, var_expectedUpperValue);
         // Example: if the instance's expected bounds carry values 1 and 1, and the property's
         // lowerValue is a LiteralInteger with value 1 and its upperValue is a
         // LiteralUnlimitedNatural with value 1, both equalities hold and (property, instance)
         // matches. A lower value of 0 on the property would fail the check on the next line
         // instead.
         new Equality(body, var_expectedUpperValue, var_actualUpperValue);
         new Equality(body, var_expectedLowerValue, var_actualLowerValue);
         // The first alternative is complete; further constraints must not be added to it after
         // this point.
         bodies.add(body);
         // Second body: the property's upper bound is an integer literal
         body = new PBody(this);
         var_property = body.getOrCreateVariableByName("property");
         var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
         var_expectedLower = body.getOrCreateVariableByName("expectedLower");
         var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
         var_lowerValue = body.getOrCreateVariableByName("lowerValue");
         var_upperValue = body.getOrCreateVariableByName("upperValue");
         var_actualLowerValue = body.getOrCreateVariableByName("actualLowerValue");
         var_actualUpperValue = body.getOrCreateVariableByName("actualUpperValue");
         var_expectedLowerValue = body.getOrCreateVariableByName("expectedLowerValue");
         var_expectedUpperValue = body.getOrCreateVariableByName("expectedUpperValue");
         new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property"))));
         new TypeConstraint(body, new FlatTuple(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification"))));
         // Exported in the same order as in the first body, so both alternatives produce tuples of
         // the same shape.
         body.setSymbolicParameters(Arrays.asList(new ExportedParameter(body, var_property, this.propertyParameter), new ExportedParameter(body, var_schemaStereotypeInstance, this.schemaStereotypeInstanceParameter)));
         // The same call as in the first body, so both alternatives draw expected bounds from the
         // same source for a given instance.
         new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
         new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property"))));
         var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
         new TypeConstraint(body, new FlatTuple(var_property, var__virtual_0_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
         new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification"))));
         new Equality(body, var__virtual_0_, var_lowerValue);
         new TypeConstraint(body, new FlatTuple(var_property), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property"))));
         var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
         new TypeConstraint(body, new FlatTuple(var_property, var__virtual_1_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
         new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification"))));
         new Equality(body, var__virtual_1_, var_upperValue);
         new TypeConstraint(body, new FlatTuple(var_lowerValue), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger"))));
         var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
         new TypeConstraint(body, new FlatTuple(var_lowerValue, var__virtual_2_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer"))));
         new Equality(body, var__virtual_2_, var_actualLowerValue);
         // This constraint and the next four are the only difference from the first body. The
         // upper bound must be a LiteralInteger, and its value is read through the LiteralInteger
         // value feature typed as Integer.
         new TypeConstraint(body, new FlatTuple(var_upperValue), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger"))));
         var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
         new TypeConstraint(body, new FlatTuple(var_upperValue, var__virtual_3_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer"))));
         new Equality(body, var__virtual_3_, var_actualUpperValue);
         // The expected bounds are still required to be unlimited natural literals, exactly as in
         // the first body.
         new TypeConstraint(body, new FlatTuple(var_expectedLower), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural"))));
         var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
         new TypeConstraint(body, new FlatTuple(var_expectedLower, var__virtual_4_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural"))));
         new Equality(body, var__virtual_4_, var_expectedLowerValue);
         new TypeConstraint(body, new FlatTuple(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)((EClass)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural"))));
         var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
         new TypeConstraint(body, new FlatTuple(var_expectedUpper, var__virtual_5_), new EStructuralFeatureInstancesKey(this.getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
         new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EDataTypeInSlotsKey((EDataType)((EDataType)this.getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural"))));
         new Equality(body, var__virtual_5_, var_expectedUpperValue);
         // The same two value comparisons as in the first body close this alternative. A property
         // matches here only when its integer-literal upper value equals the expected upper value.
         new Equality(body, var_expectedUpperValue, var_actualUpperValue);
         new Equality(body, var_expectedLowerValue, var_actualLowerValue);
         bodies.add(body);
         // Only reached when every literal lookup resolved; both bodies are returned together.
         return bodies;
      } catch (ViatraQueryException e) {
         // The classifier and feature lookups declare ViatraQueryException.
         // processDependencyException returns an exception that is thrown here, so a failed lookup
         // ends body construction instead of returning a partial set.
         throw this.processDependencyException(e);
      }
   }
}
