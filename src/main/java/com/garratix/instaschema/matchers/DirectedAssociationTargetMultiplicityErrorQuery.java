/*
 * Defines a VIATRA query, held in the single INSTANCE, whose matches are an association, the role
 * it points at, and an expected lower and upper bound. doGetContainedBodies builds one body that
 * chains calls to other patterns; each positive call must find a tuple and each negative call must
 * find none. The body fetches a stereotype instance for the association and the bounds it carries,
 * then excludes two cases. It then resolves the roles and classes, keeps only cases where the
 * owner class alone owns its end, and drops cases where the equality pattern holds.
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

import com.garratix.instaschema.queries.IsAssociationBidirectionalQuerySpecification;
import com.garratix.instaschema.queries.DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification;
import com.garratix.instaschema.queries.AssociationRoleTypesSpecification;

/**
 * Query definition of the DirectedAsssociationTargetMultiplicityError pattern.
 * 
 */
@SuppressWarnings("all")
class DirectedAssociationTargetMultiplicityErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * Private, so INSTANCE is the only object of this type.
   */
  private DirectedAssociationTargetMultiplicityErrorQuery() {
  }
  
  static final DirectedAssociationTargetMultiplicityErrorQuery INSTANCE = new DirectedAssociationTargetMultiplicityErrorQuery();
  
  private final PParameter elemParameter = new PParameter(
  "elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter targetRoleParameter = new PParameter(
  "targetRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  private final PParameter expectedLowerParameter = new PParameter(
  "expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  private final PParameter expectedUpperParameter = new PParameter(
  "expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  /**
   * List order fixes tuple positions 0 to 3 as elem, targetRole, expectedLower, expectedUpper.
   * createMatch in DirectedAssociationTargetMultiplicityErrorQuerySpecification casts by these
   * positions.
   */
  private final List<PParameter> parameters = Arrays.asList(elemParameter, targetRoleParameter, expectedLowerParameter, expectedUpperParameter);
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.DirectedAsssociationTargetMultiplicityError";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("elem","targetRole","expectedLower","expectedUpper");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Both hint arguments are null, so this query names no backend factory and no hint values.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    {
    PBody body = new PBody(this);
    PVariable var_elem = body.getOrCreateVariableByName("elem");
    PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
    PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
    PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
    // These three anonymous variables only fill positions in the first pattern call. Nothing else
    // constrains them, so their values are ignored.
    PVariable var_anonymous0 = body.getOrCreateVariableByName("_<0>");
    PVariable var_anonymous1 = body.getOrCreateVariableByName("_<1>");
    PVariable var_anonymous2 = body.getOrCreateVariableByName("_<2>");
    // These four local variables are not exported. They link the pattern calls below and never
    // appear in a match.
    PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
    PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
    PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
    PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
    new TypeConstraint(body, new FlatTuple(new Object[]{var_elem}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
    new TypeConstraint(body, new FlatTuple(new Object[]{var_targetRole}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
    new TypeConstraint(body, new FlatTuple(new Object[]{var_expectedLower}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
    new TypeConstraint(body, new FlatTuple(new Object[]{var_expectedUpper}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
    // Only the four parameters are exported, in the same order as the parameter list.
    body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
       new ExportedParameter(body, var_elem, elemParameter),
       new ExportedParameter(body, var_targetRole, targetRoleParameter),
       new ExportedParameter(body, var_expectedLower, expectedLowerParameter),
       new ExportedParameter(body, var_expectedUpper, expectedUpperParameter)));
    // Binds schemaStereotypeInstance from the fifth position of HasSchemaCustomization for elem.
    // An association gets no match unless this call finds a tuple.
    new PositivePatternCall(body, new FlatTuple(new Object[]{var_elem, var_anonymous0, var_anonymous1, var_anonymous2, var_schemaStereotypeInstance}), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
    // Supplies expectedLower and expectedUpper from the stereotype instance. One association
    // yields several matches if this call returns several bound pairs.
    new PositivePatternCall(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper}), TargetMultiplicitySpecification.getInstance().getInternalQueryRepresentation());
    // Rejects the stereotype instance when IsSchemaCustomizationUndirected matches it. The
    // variable is already bound above, so the negation tests only that one value.
    new NegativePatternCall(body, new FlatTuple(new Object[]{var_schemaStereotypeInstance}), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
    // Rejects the association when IsAssociationBidirectional matches it.
    new NegativePatternCall(body, new FlatTuple(new Object[]{var_elem}), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
    // Binds the roles and classes of elem in the order owner role, target role, owner class,
    // target class. The target role is the exported targetRole parameter.
    new PositivePatternCall(body, new FlatTuple(new Object[]{var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass}), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
    // Requires targetRole to be an owned attribute of ownerClass.
    new PositivePatternCall(body, new FlatTuple(new Object[]{var_ownerClass, var_targetRole}), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
    // Requires ownerRole not to be an owned attribute of targetClass. For example, take an
    // association between Order and Customer where Order owns the end customer and Customer does
    // not own the end order. The tuple (Order, customer) passes the line above, and (Customer,
    // order) has no match here, so the body goes on.
    new NegativePatternCall(body, new FlatTuple(new Object[]{var_targetClass, var_ownerRole}), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
    // Last filter: the tuple is dropped when DirectedAssociationTargetMultiplicityValueEquals
    // holds for this role and stereotype instance. Only tuples for which that call finds nothing
    // are reported.
    new NegativePatternCall(body, new FlatTuple(new Object[]{var_targetRole, var_schemaStereotypeInstance}), DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification.getInstance().getInternalQueryRepresentation());
    bodies.add(body);
    }
    // to silence compiler error
    if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // A ViatraQueryException raised while building the body goes through
      // processDependencyException, and the exception that call returns is thrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
