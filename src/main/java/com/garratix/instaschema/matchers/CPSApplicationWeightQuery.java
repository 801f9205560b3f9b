/*
 * Builds, in code, the engine-side form of one graph query over a UML model. The query finds an
 * application class, a server class and an integer weight that meet two conditions. First, an
 * association whose applied stereotype is related by superClassOrSelf to a stereotype named
 * Allocate has member ends typed by the two classes. Second, the application's applied stereotype
 * instance, classified via superClassOrSelf under a stereotype named Application, has a slot named
 * weight whose LiteralInteger value is the weight. The singleton INSTANCE declares the three
 * parameters, and doGetContainedBodies assembles the single body of variables and constraints that
 * the VIATRA engine evaluates.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;

/**
 * Package-private, so code outside this package reaches the query through the specification class,
 * whose constructor passes INSTANCE to its superclass.
 */
class CPSApplicationWeightQuery extends BaseGeneratedEMFPQuery {
  /**
   * Created eagerly when the class loads; with the private constructor it is the only instance of
   * this query.
   */
  static final CPSApplicationWeightQuery INSTANCE = new CPSApplicationWeightQuery();
  
  /**
   * The parameter objects are kept as fields so that the same instances appear both in
   * getParameters and in the ExportedParameter entries of the body. This ties each body variable
   * to its declared parameter. Field initializers use getClassifierLiteralSafe, while the body
   * uses getClassifierLiteral inside a try whose ViatraQueryException is converted in the catch.
   */
  private final PParameter parameter_server = new PParameter("server", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0","Class")))), PParameterDirection.INOUT);
  
  /**
   * Same type key as server: any instance of the UML Class metaclass, subtypes included because
   * the key is transitive.
   */
  private final PParameter parameter_application = new PParameter("application", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0","Class")))), PParameterDirection.INOUT);
  
  /**
   * Weight is a plain Java Integer rather than a model element, so it gets a Java class key; INOUT
   * lets a caller either supply each parameter or leave it unbound.
   */
  private final PParameter parameter_weight = new PParameter("weight", "java.lang.Integer", new JavaTransitiveInstancesKey((java.lang.Integer.class)), PParameterDirection.INOUT);
  
  /**
   * This order is the match-tuple order: index 0 is server, 1 is application, 2 is weight,
   * matching getParameterNames and the ExportedParameter list in the body.
   */
  private final List<PParameter> parameters = Arrays.asList(
    parameter_server,
    parameter_application,
    parameter_weight);
  
  /**
   * Private so that INSTANCE stays the sole query object.
   */
  private CPSApplicationWeightQuery() {
    super();
  }
  
  @Override
  public String getFullyQualifiedName() {
    // Pattern name the engine reports for this query; it lies in a different package from this
    // Java class, so moving or renaming the class does not change it.
    return "com.garratix.instaschema.queries.CPSApplicationWeight";
  }
  
  @Override
  public List<String> getParameterNames() {
    // Must list the same names in the same order as the parameters list, or name-based and
    // index-based access would disagree.
    return Arrays.asList("server","application","weight");
  }
  
  @Override
  public List<PParameter> getParameters() {
    // Returns the shared field itself; because it comes from Arrays.asList, callers cannot add or
    // remove entries.
    return parameters;
  }
  
  @Override
  public Set<PBody> doGetContainedBodies() {
    // The hint carries no hint map and no backend factory, so the engine's defaults decide how the
    // body is evaluated.
    setEvaluationHints(new QueryEvaluationHint(null, (IQueryBackendFactory) null));
    // A linked set keeps bodies in insertion order; only one body is built, so a match must
    // satisfy every constraint below, with no alternative disjunct.
    Set<PBody> bodies = Sets.newLinkedHashSet();
    try {
      {
        // Variables are looked up or created by name, so asking twice for the same name yields the
        // same variable; the locals beyond the three parameters are internal and are projected out
        // of the results.
        PBody body = new PBody(this);
        PVariable var_server = body.getOrCreateVariableByName("server");
        PVariable var_application = body.getOrCreateVariableByName("application");
        PVariable var_weight = body.getOrCreateVariableByName("weight");
        PVariable var_allocateStereotype = body.getOrCreateVariableByName("allocateStereotype");
        PVariable var_allocateChildStereotype = body.getOrCreateVariableByName("allocateChildStereotype");
        PVariable var_allocate = body.getOrCreateVariableByName("allocate");
        PVariable var_appRole = body.getOrCreateVariableByName("appRole");
        PVariable var_serverRole = body.getOrCreateVariableByName("serverRole");
        PVariable var_appStereotype = body.getOrCreateVariableByName("appStereotype");
        PVariable var_appChildStereotype = body.getOrCreateVariableByName("appChildStereotype");
        PVariable var_appChildStereotypeInstance = body.getOrCreateVariableByName("appChildStereotypeInstance");
        PVariable var_weightslot = body.getOrCreateVariableByName("weightslot");
        PVariable var_weightValue = body.getOrCreateVariableByName("weightValue");
        // These type constraints enumerate every Class instance, giving the engine candidates for
        // server and application when callers leave them unbound.
        new TypeConstraint(body, new FlatTuple(var_server), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Class")))));
        new TypeConstraint(body, new FlatTuple(var_application), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Class")))));
        // A type filter only checks a value that is already bound; weight receives its value from
        // the equality with the LiteralInteger value near the end of the body.
        new TypeFilterConstraint(body, new FlatTuple(var_weight), new JavaTransitiveInstancesKey((java.lang.Integer.class)));
        // Only these three variables are exported, so several allocations or slots that yield the
        // same server, application and weight collapse into one match tuple.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           	new ExportedParameter(body, var_server, parameter_server),
        
           	new ExportedParameter(body, var_application, parameter_application),
        
           	new ExportedParameter(body, var_weight, parameter_weight)
        ));
        // 	allocateStereotype.name == "Allocate"
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Each string literal in a condition becomes a virtual variable pinned by ConstantValue
        // and then equated with the attribute value read from the model.
        new ConstantValue(body, var__virtual_0_, "Allocate");
        new TypeConstraint(body, new FlatTuple(var_allocateStereotype), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Stereotype")))));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // A feature key relates a source object to each value of that feature; here it binds the
        // stereotype to its name.
        new TypeConstraint(body, new FlatTuple(var_allocateStereotype, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","NamedElement", "name")));
        // Requires the name value to be an instance of the model's String data type.
        new TypeConstraint(body, new FlatTuple(var__virtual_1_), new EDataTypeInSlotsKey((((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","String")))));
        // Unifying the name with the constant keeps only stereotypes whose name equals Allocate
        // exactly, compared case-sensitively as an equal value.
        new Equality(body, var__virtual_1_, var__virtual_0_);
        // 	find superClassOrSelf(allocateChildStereotype, allocateStereotype)
        new PositivePatternCall(body, new FlatTuple(var_allocateChildStereotype, var_allocateStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
        // 	allocate.appliedStereotypeInstance.classifier == allocateChildStereotype
        new TypeConstraint(body, new FlatTuple(var_allocate), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Association")))));
        // The association is followed through its applied stereotype instance to that instance's
        // classifier.
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // An association with no applied stereotype instance has no value for this feature, so it
        // cannot take part in a match.
        new TypeConstraint(body, new FlatTuple(var_allocate, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var__virtual_2_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification")))));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, new FlatTuple(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(var__virtual_3_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Classifier")))));
        // Equating the classifier with allocateChildStereotype links the association to whatever
        // the superClassOrSelf call pairs with the Allocate stereotype.
        new Equality(body, var__virtual_3_, var_allocateChildStereotype);
        // 	allocate.memberEnd == appRole
        new TypeConstraint(body, new FlatTuple(var_allocate), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Association")))));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // memberEnd is multi-valued; the feature key yields one binding per end, so appRole ranges
        // over every end of the association.
        new TypeConstraint(body, new FlatTuple(var_allocate, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Association", "memberEnd")));
        new TypeConstraint(body, new FlatTuple(var__virtual_4_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Property")))));
        new Equality(body, var__virtual_4_, var_appRole);
        // 	allocate.memberEnd == serverRole
        new TypeConstraint(body, new FlatTuple(var_allocate), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Association")))));
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        // serverRole comes from a separate memberEnd navigation, so it ranges over the ends
        // independently of appRole.
        new TypeConstraint(body, new FlatTuple(var_allocate, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Association", "memberEnd")));
        new TypeConstraint(body, new FlatTuple(var__virtual_5_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Property")))));
        new Equality(body, var__virtual_5_, var_serverRole);
        // 	appRole.type == application
        new TypeConstraint(body, new FlatTuple(var_appRole), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Property")))));
        PVariable var__virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        // type is read as a general Type; equating it with application narrows it to Class
        // instances, because application carries a Class type constraint.
        new TypeConstraint(body, new FlatTuple(var_appRole, var__virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","TypedElement", "type")));
        new TypeConstraint(body, new FlatTuple(var__virtual_6_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Type")))));
        new Equality(body, var__virtual_6_, var_application);
        // 	serverRole.type == server
        new TypeConstraint(body, new FlatTuple(var_serverRole), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Property")))));
        PVariable var__virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, new FlatTuple(var_serverRole, var__virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","TypedElement", "type")));
        new TypeConstraint(body, new FlatTuple(var__virtual_7_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Type")))));
        // The server class is thus the type of an end of the same association that supplies the
        // application end.
        new Equality(body, var__virtual_7_, var_server);
        // 	appStereotype.name == "Application"
        PVariable var__virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        // The application side repeats the same scheme: a stereotype named exactly Application,
        // widened through the superClassOrSelf call.
        new ConstantValue(body, var__virtual_8_, "Application");
        new TypeConstraint(body, new FlatTuple(var_appStereotype), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Stereotype")))));
        PVariable var__virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, new FlatTuple(var_appStereotype, var__virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_9_), new EDataTypeInSlotsKey((((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","String")))));
        new Equality(body, var__virtual_9_, var__virtual_8_);
        // 	find superClassOrSelf(appChildStereotype, appStereotype)
        new PositivePatternCall(body, new FlatTuple(var_appChildStereotype, var_appStereotype), SuperClassOrSelfQuerySpecification.instance().getInternalQueryRepresentation());
        // 	application.appliedStereotypeInstance == appChildStereotypeInstance
        new TypeConstraint(body, new FlatTuple(var_application), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Class")))));
        PVariable var__virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        // Follows the application class to its applied stereotype instance; a class without one
        // produces no match.
        new TypeConstraint(body, new FlatTuple(var_application, var__virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, new FlatTuple(var__virtual_10_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification")))));
        // Naming the instance as a variable lets the classifier and slot conditions that follow
        // share the same object.
        new Equality(body, var__virtual_10_, var_appChildStereotypeInstance);
        // 	appChildStereotypeInstance.classifier == appChildStereotype
        new TypeConstraint(body, new FlatTuple(var_appChildStereotypeInstance), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification")))));
        PVariable var__virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, new FlatTuple(var_appChildStereotypeInstance, var__virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification", "classifier")));
        new TypeConstraint(body, new FlatTuple(var__virtual_11_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Classifier")))));
        // The instance must be classified by a stereotype that the superClassOrSelf call pairs
        // with the Application stereotype.
        new Equality(body, var__virtual_11_, var_appChildStereotype);
        // 	appChildStereotypeInstance.slot == weightslot
        new TypeConstraint(body, new FlatTuple(var_appChildStereotypeInstance), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification")))));
        PVariable var__virtual_12_ = body.getOrCreateVariableByName(".virtual{12}");
        // slot is multi-valued, so each slot of the instance is tried in turn as weightslot.
        new TypeConstraint(body, new FlatTuple(var_appChildStereotypeInstance, var__virtual_12_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","InstanceSpecification", "slot")));
        new TypeConstraint(body, new FlatTuple(var__virtual_12_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Slot")))));
        new Equality(body, var__virtual_12_, var_weightslot);
        // 	weightslot.definingFeature.name == "weight"
        PVariable var__virtual_13_ = body.getOrCreateVariableByName(".virtual{13}");
        // Only slots whose defining feature is named weight survive; slots for other stereotype
        // attributes fail the equality with this constant.
        new ConstantValue(body, var__virtual_13_, "weight");
        new TypeConstraint(body, new FlatTuple(var_weightslot), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Slot")))));
        PVariable var__virtual_14_ = body.getOrCreateVariableByName(".virtual{14}");
        // Two chained feature keys read the slot's definingFeature and then that feature's name.
        new TypeConstraint(body, new FlatTuple(var_weightslot, var__virtual_14_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Slot", "definingFeature")));
        new TypeConstraint(body, new FlatTuple(var__virtual_14_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","StructuralFeature")))));
        PVariable var__virtual_15_ = body.getOrCreateVariableByName(".virtual{15}");
        new TypeConstraint(body, new FlatTuple(var__virtual_14_, var__virtual_15_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","NamedElement", "name")));
        new TypeConstraint(body, new FlatTuple(var__virtual_15_), new EDataTypeInSlotsKey((((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","String")))));
        new Equality(body, var__virtual_15_, var__virtual_13_);
        // 	weightslot.value == weightValue
        new TypeConstraint(body, new FlatTuple(var_weightslot), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Slot")))));
        PVariable var__virtual_16_ = body.getOrCreateVariableByName(".virtual{16}");
        // value is multi-valued as well, so each value specification held by the slot becomes a
        // candidate weightValue.
        new TypeConstraint(body, new FlatTuple(var_weightslot, var__virtual_16_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Slot", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_16_), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","ValueSpecification")))));
        new Equality(body, var__virtual_16_, var_weightValue);
        // 	weightValue.value == weight
        new TypeConstraint(body, new FlatTuple(var_weightValue), new EClassTransitiveInstancesKey((((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","LiteralInteger")))));
        // Only LiteralInteger values pass the preceding type constraint, so a weight stored as any
        // other kind of value specification yields no match.
        PVariable var__virtual_17_ = body.getOrCreateVariableByName(".virtual{17}");
        new TypeConstraint(body, new FlatTuple(var_weightValue, var__virtual_17_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","LiteralInteger", "value")));
        new TypeConstraint(body, new FlatTuple(var__virtual_17_), new EDataTypeInSlotsKey((((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0","Integer")))));
        // Worked example: if the weight slot holds one LiteralInteger with value 3, then 3 is
        // equated with weight and the match is (server, application, 3). A slot holding integer
        // literals 3 and 5 yields two matches for the same class pair.
        new Equality(body, var__virtual_17_, var_weight);
        // The constraints are not kept in locals because each one is attached to the body it is
        // given at construction, so the body is complete by the time it is added.
        bodies.add(body);
      }
      // to silence compiler error
      if (false) throw new ViatraQueryException("Never", "happens");
      // The returned set contains the single body built above.
      return bodies;
    } catch (ViatraQueryException ex) {
      // A failure while resolving metamodel literals is turned by the base-class helper into the
      // exception that is thrown here.
      throw processDependencyException(ex);
    }
  }
}
