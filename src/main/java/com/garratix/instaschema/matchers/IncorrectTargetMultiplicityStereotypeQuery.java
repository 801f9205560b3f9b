/*
 * Builds the VIATRA pattern bodies for incorrectTargetMultiplicityStereotype, which pairs a UML
 * Class c with a String mString computed from the target multiplicity bounds of a stereotype
 * schema instance. doGetContainedBodies returns three alternative bodies, and a match of any one
 * of them is a match of the pattern. Each body follows the same chain of called patterns from c to
 * a customization instance cInst, a stereotype st and its instance sInst. The bodies then differ
 * in which target bounds of sInst must exist or be absent. The bound values flow into the four
 * evaluator classes, which produce the range check and the mString text.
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
import org.eclipse.viatra.query.runtime.matchers.backend.IQueryBackendFactory;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

import com.garratix.instaschema.queries.AssociationStereotypeSpecification;

/**
 * Internal representation of the incorrectTargetMultiplicityStereotype pattern.
 */
@SuppressWarnings("all")
class IncorrectTargetMultiplicityStereotypeQuery extends BaseGeneratedEMFPQuery {
  /**
   * Because the constructor is private, this is the only instance; each body passes it to its
   * evaluators as IncorrectTargetMultiplicityStereotypeQuery.this.
   */
  static final IncorrectTargetMultiplicityStereotypeQuery INSTANCE = new IncorrectTargetMultiplicityStereotypeQuery();
  
  private IncorrectTargetMultiplicityStereotypeQuery() {
    super();
  }
  
  /**
   * Parameter c accepts instances of the UML Class metaclass and its subtypes, and INOUT lets
   * callers either bind it or leave it free.
   */
  private final PParameter classParameter = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
  
  /**
   * mString is typed by the Java String class rather than a metamodel type, since its values are
   * computed text, not model elements.
   */
  private final PParameter stringParameter = new PParameter("mString", "java.lang.String", new JavaTransitiveInstancesKey(String.class), PParameterDirection.INOUT);
  
  /**
   * Order matters here: position 0 is c and position 1 is mString, matching getParameterNames and
   * every ExportedParameter list below.
   */
  private final List<PParameter> parameters = Arrays.asList(classParameter, stringParameter);
  
  /**
   * @return the fully qualified name of the pattern.
   */
  @Override
  public String getFullyQualifiedName() {
    return "com.garratix.instaschema.queries.incorrectTargetMultiplicityStereotype";
  }
  
  /**
   * @return the parameter names of the pattern.
   */
  @Override
  public List<String> getParameterNames() {
    // These must be the same names, in the same order, as the parameters field.
    return Arrays.asList("c","mString");
  }
  
  @Override
  public List<PParameter> getParameters() {
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // A null backend factory and null hints leave the choice of evaluation backend to the engine's
    // defaults.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps the bodies in the order they are added below: both bounds, lower only,
    // then upper only.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
    	{
    		// both a lower and an upper bound are present
    		PBody body = new PBody(this);
    		// Variables are created by name within each body, so equal names in different bodies
    		// are unrelated.
    		PVariable var_c = body.getOrCreateVariableByName("c");
    		PVariable var_mString = body.getOrCreateVariableByName("mString");
    		PVariable var_cInst = body.getOrCreateVariableByName("cInst");
    		PVariable var_st = body.getOrCreateVariableByName("st");
    		PVariable var_sInst = body.getOrCreateVariableByName("sInst");
    		// _<0> is a don't-care variable that takes the second value of the
    		// association-stereotype call and is used nowhere else.
    		PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    		PVariable var_lower = body.getOrCreateVariableByName("lower");
    		PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
    		PVariable var_upper = body.getOrCreateVariableByName("upper");
    		PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
    		// This constraint enumerates c over Class instances, whereas the next one only filters
    		// mString once it is bound by the Equality at the end of the body.
    		new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    		new TypeFilterConstraint(body, new FlatTuple(var_mString), new JavaTransitiveInstancesKey(String.class));
    		// Ties the body variables to the pattern parameters in the same order as the
    		// parameters list.
    		body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    		   new ExportedParameter(body, var_c, classParameter),
    		   new ExportedParameter(body, var_mString, stringParameter)
    		));
    		// Links c to cInst through the customization pattern; cInst then feeds the next call,
    		// which yields st and sInst.
    		new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
    		// Requires st to match the association-stereotype pattern, ignoring that pattern's
    		// second value.
    		new PositivePatternCall(body, new FlatTuple(var_st, var__0_), AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
    		// sInst must have a target lower multiplicity element, bound to lower.
    		new PositivePatternCall(body, new FlatTuple(var_sInst, var_lower), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
    		// lower must be a LiteralUnlimitedNatural; any other kind of element makes this body
    		// fail for that sInst.
    		new TypeConstraint(body, new FlatTuple(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
    		PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
    		// Reads the value attribute of lower into a virtual variable, which the next
    		// constraint restricts to the UnlimitedNatural data type.
    		new TypeConstraint(body, new FlatTuple(var_lower, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
    		new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
    		// The Equality exposes the value under the name lowerValue, the name the evaluators
    		// request from their value provider.
    		new Equality(body, var__virtual_0_, var_lowerValue);
    		// The upper bound is resolved the same way as the lower one and ends in upperValue.
    		new PositivePatternCall(body, new FlatTuple(var_sInst, var_upper), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new TypeConstraint(body, new FlatTuple(var_upper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
    		PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
    		new TypeConstraint(body, new FlatTuple(var_upper, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
    		new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
    		new Equality(body, var__virtual_1_, var_upperValue);
    		// check expression on lowerValue and upperValue, without output variable
    		new ExpressionEvaluation(body, new BoundsConsistencyEvaluator(IncorrectTargetMultiplicityStereotypeQuery.this), null);
    		// Once the check passes, BoundsValueEvaluator writes its text into this fresh
    		// variable, and the Equality binds mString to it, so mString is an output when unbound
    		// and a filter when bound.
    		PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
    		new ExpressionEvaluation(body, new BoundsValueEvaluator(IncorrectTargetMultiplicityStereotypeQuery.this), var__virtual_2_);
    		new Equality(body, var_mString, var__virtual_2_);
    		bodies.add(body);
    	}
    	{
    		// only a lower bound is present
    		PBody body = new PBody(this);
    		PVariable var_c = body.getOrCreateVariableByName("c");
    		PVariable var_mString = body.getOrCreateVariableByName("mString");
    		PVariable var_cInst = body.getOrCreateVariableByName("cInst");
    		PVariable var_st = body.getOrCreateVariableByName("st");
    		PVariable var_sInst = body.getOrCreateVariableByName("sInst");
    		PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    		PVariable var_lower = body.getOrCreateVariableByName("lower");
    		PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
    		// _<1> appears only in the negative call below, so that call rules out a target upper
    		// multiplicity of sInst with any value.
    		PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
    		new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    		new TypeFilterConstraint(body, new FlatTuple(var_mString), new JavaTransitiveInstancesKey(String.class));
    		body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    		   new ExportedParameter(body, var_c, classParameter),
    		   new ExportedParameter(body, var_mString, stringParameter)
    		));
    		// Same chain as the first body, from c through cInst, st and sInst.
    		new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_st, var__0_), AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_sInst, var_lower), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new TypeConstraint(body, new FlatTuple(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
    		PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
    		new TypeConstraint(body, new FlatTuple(var_lower, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
    		new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
    		new Equality(body, var__virtual_0_, var_lowerValue);
    		// This body matches only when sInst has no upper multiplicity. For example, an sInst
    		// with both bounds fails here and can match only the first body, and an sInst with
    		// neither bound matches no body: the first two need lower and the third needs upper.
    		new NegativePatternCall(body, new FlatTuple(var_sInst, var__1_), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
    		PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
    		// No range check runs here; LowerBoundEvaluator reads just lowerValue, and its text
    		// becomes mString.
    		new ExpressionEvaluation(body, new LowerBoundEvaluator(IncorrectTargetMultiplicityStereotypeQuery.this), var__virtual_1_);
    		new Equality(body, var_mString, var__virtual_1_);
    		bodies.add(body);
    	}
    	{
    		// only an upper bound is present
    		PBody body = new PBody(this);
    		PVariable var_c = body.getOrCreateVariableByName("c");
    		PVariable var_mString = body.getOrCreateVariableByName("mString");
    		PVariable var_cInst = body.getOrCreateVariableByName("cInst");
    		PVariable var_st = body.getOrCreateVariableByName("st");
    		PVariable var_sInst = body.getOrCreateVariableByName("sInst");
    		PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
    		// _<1> again stands for any lower multiplicity and is used only by the negative call.
    		PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
    		PVariable var_upper = body.getOrCreateVariableByName("upper");
    		PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
    		new TypeConstraint(body, new FlatTuple(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
    		new TypeFilterConstraint(body, new FlatTuple(var_mString), new JavaTransitiveInstancesKey(String.class));
    		body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
    		   new ExportedParameter(body, var_c, classParameter),
    		   new ExportedParameter(body, var_mString, stringParameter)
    		));
    		new PositivePatternCall(body, new FlatTuple(var_c, var_cInst), CustomizationQuerySpecification.instance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_st, var__0_), AssociationStereotypeSpecification.instance().getInternalQueryRepresentation());
    		// Excludes any sInst that has a lower bound, so the three bodies cover separate cases
    		// of sInst: both bounds, lower only, or upper only.
    		new NegativePatternCall(body, new FlatTuple(var_sInst, var__1_), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new PositivePatternCall(body, new FlatTuple(var_sInst, var_upper), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
    		new TypeConstraint(body, new FlatTuple(var_upper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
    		PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
    		new TypeConstraint(body, new FlatTuple(var_upper, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
    		new TypeConstraint(body, new FlatTuple(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
    		new Equality(body, var__virtual_0_, var_upperValue);
    		PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
    		// UpperBoundEvaluator reads only upperValue, and as in the second body no range check
    		// applies.
    		new ExpressionEvaluation(body, new UpperBoundEvaluator(IncorrectTargetMultiplicityStereotypeQuery.this), var__virtual_1_);
    		new Equality(body, var_mString, var__virtual_1_);
    		bodies.add(body);
    	}
    	// to silence compiler error
    	if (false) throw new ViatraQueryException("Never", "happens");
    } catch (ViatraQueryException ex) {
    	// Any ViatraQueryException raised while building the bodies is passed to
    	// processDependencyException, and the exception it returns is thrown.
    	throw processDependencyException(ex);
    }
    return bodies;
  }
}
