/*
 * Defines, as a VIATRA pattern body built in code, the matches of bidirectional associations under
 * an undirected schema customization whose owner role is flagged against the expected lower and
 * upper bounds. doGetContainedBodies creates a single body that joins several helper patterns. The
 * schema customization supplies the owner and target stereotypes and the expected bounds, the
 * role-types pattern supplies both roles and their classes, and each class must carry a stereotype
 * instance classified by a classifier linked to its endpoint stereotype through SuperClassOrSelf.
 * A final negative call drops owner roles for which the
 * DirectedAssociationOwnerMultiplicityValueEquals pattern holds with the schema instance.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;
import com.garratix.instaschema.queries.IsAssociationBidirectionalQuerySpecification;
import com.garratix.instaschema.queries.AssociationRoleTypesSpecification;
import com.garratix.instaschema.queries.DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * A pattern-specific query object that encapsulates an EMFPatternMatcher API adapter for the BidirectionalAssociationOwnerMultiplicityError pattern.
 * 
 */
@SuppressWarnings("all")
class BidirectionalAssociationOwnerMultiplicityErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * Single shared instance, created when this class loads; the specification's constructor passes
   * it to its superclass, so the specification wraps this exact object and its parameters.
   */
  static final BidirectionalAssociationOwnerMultiplicityErrorQuery INSTANCE = new BidirectionalAssociationOwnerMultiplicityErrorQuery();
  
  /**
   * The INOUT direction lets a caller either bind this value before matching or leave it free for
   * the engine to enumerate; the transitive key also admits instances of Association subclasses.
   */
  private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter ownerRoleParameter = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * Both bounds are typed as LiteralUnlimitedNatural, so expectedLower and expectedUpper are model
   * elements holding the values, not plain integers.
   */
  private final PParameter expectedLowerParameter = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  private final PParameter expectedUpperParameter = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  /**
   * This order fixes each value's position in a match: 0 elem, 1 ownerRole, 2 expectedLower, 3
   * expectedUpper, which the specification's createMatch relies on when it casts parameters[0]
   * through parameters[3].
   */
  private final List<PParameter> parameters = Arrays.asList(elemParameter, ownerRoleParameter, expectedLowerParameter, expectedUpperParameter);
  
  /**
   * Private, so INSTANCE stays the only object of this class.
   */
  private BidirectionalAssociationOwnerMultiplicityErrorQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // This string, not the Java class name, is the name the engine reports for the pattern.
    return "com.garratix.instaschema.queries.BidirectionalAsssociationOwnerMultiplicityError";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Builds a new list on each call, in the same order as parameters; the two lists must stay
    // aligned.
    return Arrays.asList("elem","ownerRole","expectedLower","expectedUpper");
  }
  
  @Override
  public List<PParameter> getParameters() {
    // Returns the same list object on every call.
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // A null hint map and a null backend factory fix no backend here, leaving the choice to the
    // engine's defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // The linked set keeps insertion order; only one body is added, so the pattern has a single
    // disjunct.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        // These two variables appear only in the HasSchemaCustomization call and are never
        // exported, so any value satisfies them and they do not change which four-tuples match.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        // The customization instance feeds the endpoint-stereotype lookup, while the schema
        // instance feeds the bounds, the undirected check and the final negative call.
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_ownerStereotype = body.getOrCreateVariableByName("ownerStereotype");
        PVariable var_targetStereotype = body.getOrCreateVariableByName("targetStereotype");
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
        PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
        PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
        PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
        // These constraints repeat the declared parameter types, so the body still checks elem,
        // ownerRole and both bounds when a caller binds them directly.
        new TypeConstraint(body, new FlatTuple(new Object[]{var_elem}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_ownerRole}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_expectedLower}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_expectedUpper}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Lists the four variables in the same order as parameters, pairing each body variable
        // with its declared parameter so the match positions line up.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, elemParameter),
           new ExportedParameter(body, var_ownerRole, ownerRoleParameter),
           new ExportedParameter(body, var_expectedLower, expectedLowerParameter),
           new ExportedParameter(body, var_expectedUpper, expectedUpperParameter)
        ));
        // Joins elem to its two stereotype instances; an association without a match here yields
        // no error match at all.
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance}), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_customizationStereotypeInstance, var_ownerStereotype, var_targetStereotype}), CustomizationEndpointTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Binds the exported bound variables from the schema instance, so the expected values come
        // from the schema, not from the roles.
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper}), SourceMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The schema instance must satisfy the undirected check and the association the
        // bidirectional check; failing either removes the candidate.
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_elem}), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
        // Binds both roles and their classes from elem, in the order elem, ownerRole, targetRole,
        // ownerClass, targetClass.
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass}), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
        // Crosswise checks: the owner class must hold targetRole as an attribute and the target
        // class must hold ownerRole.
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_ownerClass, var_targetRole}), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_targetClass, var_ownerRole}), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // targetRole != ownerRole
        new Inequality(body, var_targetRole, var_ownerRole);
        // ownerChild is never exported, so several classifiers may satisfy this call for the same
        // owner role while the match set still keeps one entry per four-tuple.
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_ownerChild, var_ownerStereotype}), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, new FlatTuple(new Object[]{var_targetChild, var_targetStereotype}), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
        // a stereotype instance applied to ownerClass is classified by ownerChild
        new TypeConstraint(body, new FlatTuple(new Object[]{var_ownerClass}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Virtual variables spell out the path ownerClass.appliedStereotypeInstance.classifier:
        // {0} is one applied instance, {1} its classifier, and the Equality requires that
        // classifier to be ownerChild.
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_ownerClass, var_virtual_0_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual_0_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual_0_, var_virtual_1_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual_1_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var_virtual_1_, var_ownerChild);
        // a stereotype instance applied to targetClass is classified by targetChild
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetClass}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Same path for the target side: {2} is a stereotype instance applied to targetClass, {3}
        // its classifier, which must equal targetChild.
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_targetClass, var_virtual_2_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual_2_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual_2_, var_virtual_3_}), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual_3_}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var_virtual_3_, var_targetChild);
        // Matches survive only when this pattern has no match for the pair of ownerRole and this
        // same schema instance.
        new NegativePatternCall(body, new FlatTuple(new Object[]{var_ownerRole, var_schemaStereotypeInstance}), DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
    }
    catch (ViatraQueryException ex) {
    	// Rethrows what processDependencyException returns, so a failure while resolving metamodel
    	// literals or referenced specifications ends the call instead of returning a partial body
    	// set.
    	throw processDependencyException(ex);
    }
    return bodies;
  }
}
