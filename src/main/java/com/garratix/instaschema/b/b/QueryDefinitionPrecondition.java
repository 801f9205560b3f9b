/*
 * Defines the classDefinition query, which finds each class carrying a QueryDefinition stereotype
 * instance together with the value held in that instance's patternDefinition slot.
 * QueryDefinitionPrecondition is the public specification, kept as a lazily created singleton in
 * LazyHolder, and it hands out ClassDefinitionMatcher and ClassDefinitionMatch objects.
 * GeneratedPQuery holds the parameters and the single body of constraints that the engine
 * evaluates. One match is produced per distinct class and value pair, so a slot holding two
 * literal values gives two matches for the same class.
 */
package com.garratix.instaschema.b.b;

import com.garratix.instaschema.b.ClassDefinitionMatch;
import com.garratix.instaschema.b.ClassDefinitionMatcher;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * A pattern-specific query specification that can instantiate ClassDefinitionMatcher in a type-safe way:
 * the precondition of the query registry's rule.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern classDefinition(owner : Class, definition : LiteralString) {
 * 	Class.appliedStereotypeInstance(owner, instance);
 * 	InstanceSpecification.classifier(instance, stereotype);
 * 	Stereotype.name(stereotype, "QueryDefinition");
 * 	InstanceSpecification.slot(instance, slot);
 * 	Slot.definingFeature(slot, feature);
 * 	Property.name(feature, "patternDefinition");
 * 	Slot.value(slot, definition);
 * }
 * </pre></code>
 * 
 * @see ClassDefinitionMatcher
 * @see ClassDefinitionMatch
 * 
 */
@SuppressWarnings("all")
public final class QueryDefinitionPrecondition extends BaseGeneratedEMFQuerySpecification<ClassDefinitionMatcher> {
  /**
   * Private, so LazyHolder.INSTANCE is the only instance; the shared GeneratedPQuery supplies the
   * query definition.
   */
  private QueryDefinitionPrecondition() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static QueryDefinitionPrecondition instance() {
    // The first access loads LazyHolder and runs its static initializers; if they fail, the
    // ExceptionInInitializerError is turned into the exception that processInitializerError
    // returns.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  /**
   * @return the precondition of the rule that keeps the query registry in step with the model
   * 
   */
  public static QueryDefinitionPrecondition createPrecondition() {
    // Returns the same singleton as instance(), so every caller shares one precondition object.
    return instance();
  }
  
  @Override
  protected ClassDefinitionMatcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to ClassDefinitionMatcher.on, which returns the engine's existing matcher for this
    // query when there is one and asks the engine for a new one otherwise.
    return ClassDefinitionMatcher.on(engine);
  }
  
  @Override
  public ClassDefinitionMatcher instantiate() {
    return ClassDefinitionMatcher.create();
  }
  
  @Override
  public ClassDefinitionMatch newMatch(final Object... parameters) {
    // Casts position 0 to Class and position 1 to LiteralString; fewer than two values, or values
    // of other types, make the call throw.
    return ClassDefinitionMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link QueryDefinitionPrecondition} to be created 
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link QueryDefinitionPrecondition#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Declared before STATIC_INITIALIZER so it is assigned first; in the other order
     * ensureInitialized would call ensureInitializedInternalSneaky on a null INSTANCE.
     */
    private static final QueryDefinitionPrecondition INSTANCE = new QueryDefinitionPrecondition();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs once, during LazyHolder's class initialization, to finish setting up INSTANCE before
     * instance() can return it.
     */
    public static Object ensureInitialized() {
        INSTANCE.ensureInitializedInternalSneaky();
        return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this nested class loads; the outer constructor passes it to the superclass.
     */
    private static final QueryDefinitionPrecondition.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Field initializers use the Safe lookup because they cannot catch the checked
     * ViatraQueryException, whereas the lookups in doGetContainedBodies sit inside a try block.
     */
    private final PParameter parameter_pOwner = new PParameter("owner", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_pDefinition = new PParameter("definition", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")), PParameterDirection.INOUT);
    
    /**
     * The order owner, definition must agree with getParameterNames and with the positions used by
     * newMatch and ClassDefinitionMatch.toArray.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_pOwner, parameter_pDefinition);
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.instaschema.b.classDefinition";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("owner","definition");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Sets evaluation hints with no backend factory and no hint values chosen here.
      setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
      Set<PBody> bodies = Sets.newLinkedHashSet();
      try {
      {
          // The query has one body; variables are created by name, so asking for the same name
          // again returns the same variable.
          PBody body = new PBody(this);
          PVariable var_owner = body.getOrCreateVariableByName("owner");
          PVariable var_definition = body.getOrCreateVariableByName("definition");
          PVariable var_instance = body.getOrCreateVariableByName("instance");
          PVariable var_stereotype = body.getOrCreateVariableByName("stereotype");
          PVariable var_slot = body.getOrCreateVariableByName("slot");
          PVariable var_feature = body.getOrCreateVariableByName("feature");
          // Repeats the parameter types as constraints on the body; transitive instance keys also
          // accept instances of subclasses.
          new TypeConstraint(body, new FlatTuple(var_owner), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          // Slot values that are not LiteralString instances fail this constraint and produce no
          // match.
          new TypeConstraint(body, new FlatTuple(var_definition), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")));
          // Only owner and definition are exported; instance, stereotype, slot and feature stay
          // local, so any binding of them that satisfies the constraints is enough.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_owner, parameter_pOwner),
             new ExportedParameter(body, var_definition, parameter_pDefinition)
          ));
          // Class.appliedStereotypeInstance(owner, instance);
          new TypeConstraint(body, new FlatTuple(var_owner, var_instance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
          // InstanceSpecification.classifier(instance, stereotype);
          new TypeConstraint(body, new FlatTuple(var_instance, var_stereotype), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
          // Requires the classifier of the applied instance to be a Stereotype before its name is
          // compared.
          new TypeConstraint(body, new FlatTuple(var_stereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
          // Stereotype.name(stereotype, "QueryDefinition");
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // Binds a virtual variable to the constant; the Equality below ties it to the
          // stereotype's name, so only stereotypes named exactly QueryDefinition match.
          new ConstantValue(body, var__virtual_0_, "QueryDefinition");
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          new TypeConstraint(body, new FlatTuple(var_stereotype, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new Equality(body, var__virtual_1_, var__virtual_0_);
          // InstanceSpecification.slot(instance, slot);
          new TypeConstraint(body, new FlatTuple(var_instance, var_slot), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
          // Slot.definingFeature(slot, feature);
          new TypeConstraint(body, new FlatTuple(var_slot, var_feature), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
          // Property.name(feature, "patternDefinition");
          PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
          // The same constant-and-equality scheme applies to the slot's defining feature, which
          // must be named exactly patternDefinition.
          new ConstantValue(body, var__virtual_2_, "patternDefinition");
          PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
          new TypeConstraint(body, new FlatTuple(var_feature, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new Equality(body, var__virtual_3_, var__virtual_2_);
          // Slot.value(slot, definition);
          new TypeConstraint(body, new FlatTuple(var_slot, var_definition), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
          bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
      } catch (ViatraQueryException ex) {
          // A lookup failure inside the body is rethrown as the unchecked exception that
          // processDependencyException returns.
          throw processDependencyException(ex);
      }
      // The linked set holds the single body and keeps insertion order.
      return bodies;
    }
  }
}
