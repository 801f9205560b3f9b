/*
 * Defines the CPSServerOverloadWarning pattern as one query body over a MagicDraw UML model. For
 * each Class cps whose applied stereotype is named CyberPhysicalSystem, it takes each (server,
 * loadvalue) row of the CPSServerLoadQuerySpecification pattern. It sums and counts that pattern's
 * rows for the cps and computes the average through AverageLoadEvaluator. A row is kept only when
 * OverloadThresholdEvaluator reports an overload. INSTANCE is wrapped by
 * CPSServerOverloadWarningQuerySpecification, and the engine calls doGetContainedBodies to get the
 * constraints.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Internal query definition of the CPSServerOverloadWarning pattern, built as a single body of constraints.
 */
@SuppressWarnings("all")
class CPSServerOverloadWarningQuery extends BaseGeneratedEMFPQuery {
  /**
   * Single shared instance; the private constructor means no other instance is created.
   */
  static final CPSServerOverloadWarningQuery INSTANCE = new CPSServerOverloadWarningQuery();
  
  /**
   * All three parameters are INOUT, so callers may bind or leave open any of them; these type keys
   * must agree with the constraints placed on the same variables in the body.
   */
  private final PParameter parameter_server = new PParameter("server", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  private final PParameter parameter_loadvalue = new PParameter("loadvalue", "java.lang.Integer", new JavaTransitiveInstancesKey(java.lang.Integer.class), PParameterDirection.INOUT);
  
  private final PParameter parameter_average = new PParameter("average", "java.lang.Double", new JavaTransitiveInstancesKey(java.lang.Double.class), PParameterDirection.INOUT);
  
  /**
   * This order fixes match positions (0 server, 1 loadvalue, 2 average), which newMatch in the
   * specification relies on when casting.
   */
  private final List<PParameter> parameters = Arrays.asList(parameter_server, parameter_loadvalue, parameter_average);
  
  private CPSServerOverloadWarningQuery() {
  }
  
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.CPSServerOverloadWarning";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Must list the same names in the same order as the parameters list.
    return Arrays.asList("server", "loadvalue", "average");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // Both hint arguments are null, so no backend or hint is fixed for this query.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps body order stable; only one body is ever added.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    	{
    		PBody body = new PBody(this);
    			PVariable var_server = body.getOrCreateVariableByName("server");
    			PVariable var_loadvalue = body.getOrCreateVariableByName("loadvalue");
    			PVariable var_average = body.getOrCreateVariableByName("average");
    			PVariable var_cpsStereotype = body.getOrCreateVariableByName("cpsStereotype");
    			PVariable var_cps = body.getOrCreateVariableByName("cps");
    			PVariable var_sumLoad = body.getOrCreateVariableByName("sumLoad");
    			// The _<n> variables fill ignored positions of the called pattern, and #serverLoad
    			// is the column the sum aggregates.
    			PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    			PVariable var_serverLoad = body.getOrCreateVariableByName("#serverLoad");
    			PVariable var_serverCount = body.getOrCreateVariableByName("serverCount");
    			PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
    			PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
    			// server is enumerated as a UML Class, while loadvalue and average get only type
    			// filters because their values come from the pattern call and the evaluation.
    			new TypeConstraint(body, new FlatTuple(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    			new TypeFilterConstraint(body, new FlatTuple(var_loadvalue), new JavaTransitiveInstancesKey(java.lang.Integer.class));
    			new TypeFilterConstraint(body, new FlatTuple(var_average), new JavaTransitiveInstancesKey(java.lang.Double.class));
    			body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    				new ExportedParameter(body, var_server, parameter_server),
    				new ExportedParameter(body, var_loadvalue, parameter_loadvalue),
    				new ExportedParameter(body, var_average, parameter_average)
    			));
    			// 	Stereotype.name = "CyberPhysicalSystem"
    			PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
    			// The .virtual{n} variables hold intermediate values; {0} holds this constant, and
    			// the Equality below ties it to the stereotype name in {1}.
    			new ConstantValue(body, var_virtual_0_, "CyberPhysicalSystem");
    			new TypeConstraint(body, new FlatTuple(var_cpsStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
    			PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
    			// Reads the stereotype's name feature, constrained to the UML String data type.
    			new TypeConstraint(body, new FlatTuple(var_cpsStereotype, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
    			new TypeConstraint(body, new FlatTuple(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
    			new Equality(body, var_virtual_1_, var_virtual_0_);
    			// 	cps has the stereotype applied: cps.appliedStereotypeInstance.classifier == cpsStereotype
    			new TypeConstraint(body, new FlatTuple(var_cps), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    			PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
    			// Walks cps to its applied stereotype instance and then to that instance's
    			// classifier, which must equal cpsStereotype; a cps lacking such an instance
    			// yields no match.
    			new TypeConstraint(body, new FlatTuple(var_cps, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
    			new TypeConstraint(body, new FlatTuple(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
    			PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
    			new TypeConstraint(body, new FlatTuple(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
    			new TypeConstraint(body, new FlatTuple(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
    			new Equality(body, var_virtual_3_, var_cpsStereotype);
    			// 	find CPSApplicationWeight(cps, server, loadvalue)
    			new PositivePatternCall(body, new FlatTuple(var_cps, var_server, var_loadvalue), CPSServerLoadQuerySpecification.getInstance().getInternalQueryRepresentation());
    			// 	sumLoad == sum find CPSApplicationWeight(cps, _, #serverLoad)
    			PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
    			// Sums column index 2, #serverLoad, over all rows of the called pattern for this
    			// cps using Integer sum logic; loads 10, 20 and 60 give 90 in .virtual{4}.
    			new AggregatorConstraint(new sum().getAggregatorLogic(java.lang.Integer.class), body, new FlatTuple(var_cps, var__0_, var_serverLoad), CPSServerLoadQuerySpecification.getInstance().getInternalQueryRepresentation(), var_virtual_4_, 2);
    			new Equality(body, var_sumLoad, var_virtual_4_);
    			// 	serverCount == count find CPSApplicationWeight(cps, _, _)
    			PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
    			// Counts the called pattern's rows for this cps; the positive call above already
    			// requires one such row, so serverCount is at least 1 and averageLoad never
    			// divides by zero.
    			new PatternMatchCounter(body, new FlatTuple(var_cps, var__1_, var__2_), CPSServerLoadQuerySpecification.getInstance().getInternalQueryRepresentation(), var_virtual_5_);
    			new Equality(body, var_serverCount, var_virtual_5_);
    			// 	average == eval averageLoad(serverCount, sumLoad)
    			PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
    			// AverageLoadEvaluator reads serverCount and sumLoad by name; with sumLoad 90 and
    			// serverCount 3, average becomes 30.0.
    			new ExpressionEvaluation(body, new AverageLoadEvaluator(this), var_virtual_6_);
    			new Equality(body, var_average, var_virtual_6_);
    			// 	check(isOverloaded(average, loadvalue))
    			new ExpressionEvaluation(body, new OverloadThresholdEvaluator(this), null);
    		bodies.add(body);
    	}
    	// to silence compiler error
    	if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
    	// Any ViatraQueryException raised while building the body is converted by
    	// processDependencyException and rethrown.
    	throw processDependencyException(ex);
    }
    return bodies;
  }
}
