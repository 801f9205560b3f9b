/*
 * Defines the pattern that relates a UML Class to each Property in its ownedAttribute feature, as
 * a VIATRA query held in the single INSTANCE. The parameter objects are built when INSTANCE is
 * constructed, then reused by getParameters and by the exported parameters of the body.
 * doGetContainedBodies builds one body that types both variables and exports them. It then
 * requires an ownedAttribute edge from the class to a helper variable that is equated with the
 * property.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Query definition of the getAttributesOfClass pattern.
 * 
 */
@SuppressWarnings("all")
class AttributesOfClassQuery extends BaseGeneratedEMFPQuery {
  /**
   * Private, so INSTANCE, declared just below, is the only object of this type.
   */
  private AttributesOfClassQuery() {
  }
  
  static final AttributesOfClassQuery INSTANCE = new AttributesOfClassQuery();
  
  private final PParameter classParameter = new PParameter(
  "class", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter propertyParameter = new PParameter(
  "property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
  
  /**
   * List order fixes tuple positions: class is position 0 and property is position 1. This matches
   * getParameterNames and the casts in AttributesOfClassQuerySpecification.createMatch.
   */
  private final List<PParameter> parameters = Arrays.asList(classParameter, propertyParameter);
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.getAttributesOfClass";
  }
  
  @Override
  public List<String> getParameterNames() {
    return Arrays.asList("class","property");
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
    PVariable var_class = body.getOrCreateVariableByName("class");
    PVariable var_property = body.getOrCreateVariableByName("property");
    // Restricts class to instances of Class and property to instances of Property, subtypes
    // included.
    new TypeConstraint(body, new FlatTuple(new Object[]{var_class}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    new TypeConstraint(body, new FlatTuple(new Object[]{var_property}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
    body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
       new ExportedParameter(body, var_class, classParameter),
       new ExportedParameter(body, var_property, propertyParameter)));
    new TypeConstraint(body, new FlatTuple(new Object[]{var_class}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    // The helper variable holds the value reached through ownedAttribute. It is not exported, so
    // it never appears in a match.
    PVariable var_virtual0 = body.getOrCreateVariableByName(".virtual{0}");
    {
      PVariable[] frameVariables = 
      {
      	var_class, 
      	
      	var_virtual0};
      	// Edge constraint over the pair (class, virtual0). The feature is
      	// StructuredClassifier.ownedAttribute, so virtual0 ranges over the class's owned
      	// attributes.
      	new TypeConstraint(body, new FlatTuple(frameVariables), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
    }
    new TypeConstraint(body, new FlatTuple(new Object[]{var_virtual0}), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
    // Equating the helper with property makes a match exactly when property is one of those
    // attributes. For example, a class Order that owns id and total yields the matches (Order, id)
    // and (Order, total).
    new Equality(body, var_virtual0, var_property);
    bodies.add(body);
    }
    // to silence compiler error
    if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
      // A ViatraQueryException raised while building the body goes to processDependencyException,
      // and the exception that call returns is thrown.
      throw processDependencyException(ex);
    }
    return bodies;
  }
}
