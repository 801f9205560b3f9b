/*
 * Defines the single-body VIATRA pattern isPackage: an InstanceSpecification matches when the
 * possibleOwningTypes pattern relates it to at least one element whose name is exactly "Package".
 * The body calls that other pattern through its internal query representation, then reads the name
 * of each returned type and compares it with a constant. Only the instance is exported, so several
 * qualifying types still produce one match. The one PParameter made in the constructor is shared
 * by getParameters and the body's ExportedParameter.
 */
package com.garratix.instaschema.queries;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matchers.PossibleOwningTypesQuerySpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query representation of the isPackage pattern:
 * an instance specification with a possible owning type named "Package".
 */
@SuppressWarnings("all")
class IsPackageQuery extends BaseGeneratedEMFPQuery {
  /**
   * This instance is stateless and can be reused.
   */
  static final IsPackageQuery INSTANCE = new IsPackageQuery();
  
  /**
   * This is the single parameter, reused by the body's ExportedParameter so that the declared and
   * the bound parameter coincide.
   */
  private final PParameter customizationStereotypeInstanceParameter;
  
  private final List parameters;
  
  private IsPackageQuery() {
    // INOUT lets a caller fix the instance or enumerate all matching ones, and subtypes of
    // InstanceSpecification are admitted.
    customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    parameters = Arrays.asList(customizationStereotypeInstanceParameter);
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.isPackage";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Same order as getParameters.
    return Arrays.asList("customizationStereotypeInstance");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // No particular backend is requested, so the engine default applies.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
        {
            PBody body = new PBody(this);
            PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
            // possibleType is local and is filled by the pattern call below, which must yield at
            // least one pair with the instance for the body to match.
            PVariable var_possibleType = body.getOrCreateVariableByName("possibleType");
            new TypeConstraint(body, new FlatTuple(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
            body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
               new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
            ));
            // 	possibleOwningTypes(customizationStereotypeInstance, possibleType)
            new PositivePatternCall(body, new FlatTuple(var_customizationStereotypeInstance, var_possibleType), PossibleOwningTypesQuerySpecification.getInstance().getInternalQueryRepresentation());
            // 	NamedElement.name(possibleType) == "Package"
            PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
            // The name comparison is exact string equality against this constant, so "package" or
            // "Package " does not match.
            new ConstantValue(body, var__virtual_0_, "Package");
            // A possible type that is not a NamedElement is dropped here.
            new TypeConstraint(body, new FlatTuple(var_possibleType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
            PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
            // An element with no name value gives no tuple here and so cannot match.
            new TypeConstraint(body, new FlatTuple(var_possibleType, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
            new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
            new Equality(body, var__virtual_1_, var__virtual_0_);
            bodies.add(body);
        }
    } catch (ViatraQueryException ex) {
      // Lookup failures while resolving metamodel literals or the called pattern surface as the
      // exception that processDependencyException returns.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
