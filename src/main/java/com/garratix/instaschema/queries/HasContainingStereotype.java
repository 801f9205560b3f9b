/*
 * Defines a private query that pairs a UML element with a customization stereotype instance. The
 * pair matches when that instance relates to a stereotype through the PossibleOwningTypes pattern
 * and the stereotype classifies one of the element's applied stereotype instances.
 * doGetContainedBodies builds the single body: it calls PossibleOwningTypes first, then follows
 * the element's appliedStereotypeInstance and classifier features, and equates the result with the
 * stereotype. HasContainingStereotypeSpecification wraps the singleton instance.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.PossibleOwningTypesQuerySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Matches an element with a customization stereotype instance whose related stereotype
 * classifies one of the stereotype instances applied to the element.
 */
@SuppressWarnings("all")
class HasContainingStereotype extends BaseGeneratedEMFPQuery {
  /**
   * Built at class load and passed to the superclass by HasContainingStereotypeSpecification.
   */
  static final HasContainingStereotype instance = new HasContainingStereotype();

  private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);

  /**
   * INOUT lets callers bind either side, for example fixing elem to find the customization
   * instances that apply to it.
   */
  private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);

  /**
   * Tuple positions: elem 0, customizationStereotypeInstance 1; getParameterNames and the exported
   * parameters must use the same order.
   */
  private final List<PParameter> parameters = Arrays.asList(elemParameter, customizationStereotypeInstanceParameter);

  private HasContainingStereotype() {
    
  }

  @Override
  public String getFullyQualifiedName() {
    // The pattern is identified by this lowercase-initial name rather than the class name, so
    // lookups by name must use this exact spelling.
    return "com.garratix.instaschema.queries.hasContainingStereotype";
  }

  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("elem","customizationStereotypeInstance");
  }

  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }

  @Override
  public Set<PBody> doGetContainedBodies() {
    // No backend preference is given, so the engine's defaults decide how the query runs.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
      PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      // Not exported, so if several stereotypes connect the same element and customization
      // instance, the pair is still one match.
      PVariable var_stereotype = body.getOrCreateVariableByName("stereotype");
      new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
      new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, elemParameter),
         new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
      ));
      // Binds stereotype from the customization instance; one instance may relate to several
      // stereotypes, each tried in turn.
      new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_stereotype), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
      // 	elem must have an applied stereotype instance classified by stereotype
      new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
      PVariable var_virtual0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Each applied stereotype instance of elem is a separate candidate; an element with none can
      // never match.
      new TypeConstraint(body, new FlatTuple(var_elem, var_virtual0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, new FlatTuple(var_virtual0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual1_ = body.getOrCreateVariableByName(".virtual{1}");
      // Example: an element whose applied instances are classified by S1 and S2 matches a
      // customization instance related to S2, but not one related only to S3.
      new TypeConstraint(body, new FlatTuple(var_virtual0_, var_virtual1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, new FlatTuple(var_virtual1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // 	Equality: classifier == stereotype
      new Equality(body, var_virtual1_, var_stereotype);
      // Single disjunct; the linked set keeps insertion order.
      bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // Errors from building the body or its referenced queries are routed through
      // processDependencyException and rethrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
