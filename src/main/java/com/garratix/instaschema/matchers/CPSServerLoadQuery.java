/*
 * Defines the query specification for a pattern matching a server UML class that carries a
 * stereotype named "Server" (or one related to it through superClassOrSelf), together with the
 * class `cps` reached through the server's UMLClass feature and an integer `weight`. The weight is
 * the sum of the third column of CPSApplicationWeight matches for the server. Matching itself is
 * done by the VIATRA engine. This class only describes the pattern as constraints on one PBody
 * over shared variables. The body is built lazily in doGetContainedBodies, and the three
 * PParameter fields fix the order of the pattern's columns.
 */
package com.garratix.instaschema.matchers;

import com.google.common.collect.Sets;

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
import org.eclipse.viatra.query.runtime.matchers.aggregators.sum;
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.AggregatorConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * The query specification of the com.garratix.instaschema.queries.CPSServerLoad pattern.
 * 
 */
@SuppressWarnings("all")
class CPSServerLoadQuery extends BaseGeneratedEMFPQuery {
  /**
   * Single shared specification object. The constructor is private, so all users go through this
   * field.
   */
  static final CPSServerLoadQuery INSTANCE = new CPSServerLoadQuery();
  
  /**
   * Each parameter is INOUT, so a caller may either bind it or leave it free. This one accepts any
   * instance of the UML Class metaclass or its subtypes.
   */
  private final PParameter cpsParameter = new PParameter("cps", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter serverParameter = new PParameter("server", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * Typed by a plain Java Integer key rather than a metamodel type, because its value is produced
   * by the sum aggregation below.
   */
  private final PParameter weightParameter = new PParameter("weight", "java.lang.Integer", new JavaTransitiveInstancesKey(java.lang.Integer.class), PParameterDirection.INOUT);
  
  /**
   * Column order is cps, server, weight. It must match getParameterNames and the ExportedParameter
   * list in the body, since matches are tuples read by position.
   */
  private final List<PParameter> parameters = Arrays.asList(cpsParameter, serverParameter, weightParameter);
  
  private CPSServerLoadQuery() {
    
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.CPSServerLoad";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Same names and order as the parameters list.
    return Arrays.asList("cps","server","weight");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Attaches a hint that carries no backend settings and no backend factory.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps insertion order. Only one body is ever added, so the pattern has a single
    // alternative.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        PBody body = new PBody(this);
        PVariable var_cps = body.getOrCreateVariableByName("cps");
        PVariable var_server = body.getOrCreateVariableByName("server");
        PVariable var_weight = body.getOrCreateVariableByName("weight");
        PVariable var_serverStereotype = body.getOrCreateVariableByName("serverStereotype");
        PVariable var_childStereotype = body.getOrCreateVariableByName("childStereotype");
        // Local variable for the unused middle column of the called weight pattern. It appears
        // only inside the aggregation, so it is summed over rather than grouped on.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // Local variable for the value being summed: column index 2 of the called pattern.
        PVariable var_$appweight = body.getOrCreateVariableByName("#appweight");
        new TypeConstraint(body, new FlatTuple(var_cps), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, new FlatTuple(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // A filter rather than an enumerating constraint, because weight is never enumerated from
        // the model. Its value only comes from the equality with the aggregate result.
        new TypeFilterConstraint(body, new FlatTuple(var_weight), new JavaTransitiveInstancesKey(java.lang.Integer.class));
        // Binds the body's variables to the public parameters in the same positional order as the
        // parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_cps, cpsParameter),
           new ExportedParameter(body, var_server, serverParameter),
           new ExportedParameter(body, var_weight, weightParameter)
        ));
        // 	server.UMLClass == cps
        new TypeConstraint(body, new FlatTuple(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // Holds the value of the server's UMLClass feature.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, new FlatTuple(var_server, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier", "UMLClass")));
        new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // cps is not enumerated on its own. It is fixed to whatever the server's UMLClass feature
        // points to.
        new Equality(body, var__virtual_0_, var_cps);
        // 	serverStereotype.name == "Server"
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Constant that the stereotype name must equal exactly; the comparison is case-sensitive.
        new ConstantValue(body, var__virtual_1_, "Server");
        new TypeConstraint(body, new FlatTuple(var_serverStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, new FlatTuple(var_serverStereotype, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Every Stereotype whose name equals "Server" qualifies, so several such stereotypes each
        // yield their own candidate matches.
        new Equality(body, var__virtual_2_, var__virtual_1_);
        // 	find superClassOrSelf(childStereotype, serverStereotype)
        new PositivePatternCall(body, new FlatTuple(var_childStereotype, var_serverStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
        // 	server.appliedStereotypeInstance.classifier == childStereotype
        new TypeConstraint(body, new FlatTuple(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Navigates from the server to its applied stereotype instance, typed as an
        // InstanceSpecification on the next line.
        new TypeConstraint(body, new FlatTuple(var_server, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // Each classifier of that instance is a separate candidate value, and only the one equal
        // to childStereotype survives the equality below.
        new TypeConstraint(body, new FlatTuple(var__virtual_3_, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_4_, var_childStereotype);
        // 	weight == sum of #appweight over the matches of ClassPair(server, _<0>, #appweight)
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        // Sums Integer column index 2 of CPSApplicationWeight, grouped by the bound server. For
        // example, if the server has two matches with weights 3 and 5, the result is 8. Two tuples
        // that differ only in the middle column are both counted.
        new AggregatorConstraint(new sum().getAggregatorLogic(java.lang.Integer.class), body, new FlatTuple(var_server, var__0_, var_$appweight), CPSApplicationWeightQuerySpecification.getInstance().getInternalQueryRepresentation(), var__virtual_5_, 2);
        // Exposes the aggregate as the weight parameter.
        new Equality(body, var_weight, var__virtual_5_);
        bodies.add(body);
      }
    } catch (ViatraQueryException ex) {
      // A failure to load a called query's specification is rethrown as the exception built by
      // processDependencyException.
      throw processDependencyException(ex);
    }
    // Returns the single-body set.
    return bodies;
  }
}
