/*
 * Defines the directed association owner multiplicity error pattern as one conjunctive body over
 * an Association, its owner role Property, and two LiteralUnlimitedNatural expected bounds. The
 * body matches under these conditions: the association carries a schema customization; that
 * customization's source multiplicity supplies the expected bounds; the customization is not
 * undirected; the association is not bidirectional; the owner class has the target role as an
 * attribute while the target class lacks the owner role; and the owner role's multiplicity does
 * not equal the expected values. The query specification wraps the single INSTANCE, and the base
 * class calls doGetContainedBodies when it needs the body.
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
import com.garratix.instaschema.queries.AssociationRoleTypesSpecification;
import com.garratix.instaschema.queries.DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification;

/**
 * Internal query definition of the DirectedAsssociationOwnerMultiplicityError pattern.
 * 
 */
@SuppressWarnings("all")
class DirectedAssociationOwnerMultiplicityErrorQuery extends BaseGeneratedEMFPQuery {
  /**
   * This is the only instance, since the constructor is private.
   * DirectedAssociationOwnerMultiplicityErrorQuerySpecification passes it to its superclass
   * constructor.
   */
  static final DirectedAssociationOwnerMultiplicityErrorQuery INSTANCE = new DirectedAssociationOwnerMultiplicityErrorQuery();
  
  /**
   * An EClassTransitiveInstancesKey also accepts instances of subclasses of Association, not only
   * direct instances.
   */
  private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
  
  private final PParameter ownerRoleParameter = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * Both expected bounds are typed as literal model elements rather than plain numbers, so a match
   * carries the literal objects themselves.
   */
  private final PParameter expectedLowerParameter = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  private final PParameter expectedUpperParameter = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
  
  /**
   * Keep this order in step with getParameterNames and with the positional casts in the
   * specification's newMatch: elem, ownerRole, expectedLower, expectedUpper.
   */
  private final List<PParameter> parameters = Arrays.asList(elemParameter, ownerRoleParameter, expectedLowerParameter, expectedUpperParameter);
  
  private DirectedAssociationOwnerMultiplicityErrorQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // This is the name under which the pattern is identified. It is kept in a different package
    // than this class.
    return "com.garratix.instaschema.queries.DirectedAsssociationOwnerMultiplicityError";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("elem","ownerRole","expectedLower","expectedUpper");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // With a null hint and a null backend factory, the engine uses its default evaluation backend
    // for this query.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // Only one body is added, so every constraint below must hold together; the pattern has no
    // alternative bodies.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        // Each anonymous variable has a distinct name. The ignored call positions are therefore
        // never joined to each other or to any other variable.
        PVariable var_anonymous0 = body.getOrCreateVariableByName("_<0>");
        PVariable var_anonymous1 = body.getOrCreateVariableByName("_<1>");
        PVariable var_anonymous2 = body.getOrCreateVariableByName("_<2>");
        // These variables are not exported, so they are existential. One set of values satisfying
        // all constraints is enough to yield a match for the four parameters.
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
        PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
        // These type constraints repeat the parameter types inside the body so that each exported
        // variable is restricted to the declared type.
        new TypeConstraint(body, new FlatTuple(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, new FlatTuple(var_ownerRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, new FlatTuple(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        new TypeConstraint(body, new FlatTuple(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // This binds the body variables to the declared parameters in the same order as the
        // parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, elemParameter),
           new ExportedParameter(body, var_ownerRole, ownerRoleParameter),
           new ExportedParameter(body, var_expectedLower, expectedLowerParameter),
           new ExportedParameter(body, var_expectedUpper, expectedUpperParameter)
        ));
        // This call binds schemaStereotypeInstance from the association's schema customization and
        // ignores the three middle positions.
        new PositivePatternCall(body, new FlatTuple(var_elem, var_anonymous0, var_anonymous1, var_anonymous2, var_schemaStereotypeInstance), HasSchemaCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The expected lower and upper bounds are read from the source multiplicity of the same
        // schema stereotype instance.
        new PositivePatternCall(body, new FlatTuple(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // An association whose schema stereotype instance is an undirected schema customization
        // is excluded.
        new NegativePatternCall(body, new FlatTuple(var_schemaStereotypeInstance), IsSchemaCustomizationUndirectedQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Bidirectional associations are dropped. elem is bound by positive constraints elsewhere
        // in the body, which is what a negative call needs.
        new NegativePatternCall(body, new FlatTuple(var_elem), IsAssociationBidirectionalQuerySpecification.instance().getInternalQueryRepresentation());
        // This call splits elem into owner and target roles and their classes, and it ties the
        // exported ownerRole to this association.
        new PositivePatternCall(body, new FlatTuple(var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesSpecification.instance().getInternalQueryRepresentation());
        // The owner class must hold the target role as an attribute; otherwise the association
        // gives no match.
        new PositivePatternCall(body, new FlatTuple(var_ownerClass, var_targetRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The target class must not hold the owner role. An association navigable from both
        // classes fails here and is not reported.
        new NegativePatternCall(body, new FlatTuple(var_targetClass, var_ownerRole), AttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // A match is reported only when the owner role's multiplicity does not equal the expected
        // values for this schema instance, so a role that agrees with them produces nothing.
        new NegativePatternCall(body, new FlatTuple(var_ownerRole, var_schemaStereotypeInstance), DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // Specifications this body depends on report failures as ViatraQueryException.
      // processDependencyException converts that into the exception thrown from this method.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
