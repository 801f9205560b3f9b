/*
 * Keeps MagicDraw's active validation results in step with VIATRA query matches. Building the
 * manager constructs every EventDrivenTransformationRule through the factories in its field
 * initializers, binds the result provider's private collections by reflection, and creates an
 * unmanaged query engine over the project model; start() then combines the rules into one
 * event-driven transformation. The ValidationReporter methods addAnnotation and removeAnnotation
 * keep annotationsByMatch and resultsByAnnotation consistent with the provider's collections and
 * the AnnotationManager, and set dirty. reset() swaps in a fresh engine and transformation, and
 * dispose() tears everything down.
 */
package com.garratix.instaschema.validation.rules;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup2;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup3;
import com.garratix.instaschema.validation.fixes.FixFactory;
import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.annotation.AnnotationManager;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ActiveValidationManager;
import com.nomagic.magicdraw.validation.RuleViolationResult;
import com.nomagic.magicdraw.validation.ValidationResultProvider;
import com.nomagic.magicdraw.validation.ValidationSuiteHelper;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.base.api.BaseIndexOptions;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.EventDrivenTransformation;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.EventDrivenTransformation.EventDrivenTransformationBuilder;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Responsible for declaring and maintaining all Viatra rules which take part in the validation
 * 
 *
 */
public class ViatraValidationManager implements ValidationReporter {

	/**
	 * Set to true by every successful add or removal of a violation; nothing in this class sets it
	 * back to false.
	 */
	boolean dirty = false;

	/**
	 * Null while the field initializers run, and set only at the end of the constructor; the rule
	 * functions read it when a match is processed, so they always see the current engine,
	 * including after reset.
	 */
	protected AdvancedViatraQueryEngine queryEngine;
	/**
	 * Java runs field initializers in textual order, and the rule factories below read queryRules
	 * and ruleBuilder while building, so these fields must stay declared above the rule fields.
	 */
	InstaSchemaPatternGroup2 queryRules = (new PatternGroup2Supplier(this)).supplyPatternGroup2();
	InstaSchemaPatternGroup3 associationRules = (new ValidationQueriesProvider(this)).getQueries();
	InstaSchemaPatternGroup natureRules = (new PatternGroupSupplier(this)).supplyPatternGroup();
	/**
	 * Match to Annotation, used by removeAnnotation to find what to take down when a match
	 * disappears.
	 */
	protected Map annotationsByMatch = Maps.newHashMap();
	/**
	 * Annotation to RuleViolationResult; its key set is what refreshViolations walks.
	 */
	protected Map resultsByAnnotation = Maps.newHashMap();
	/**
	 * Every name reported so far; entries are added and only cleared by dispose.
	 */
	protected Set<String> reportedNames = Sets.newHashSet();
	/**
	 * Null until start() and again after disposeTransformation or dispose.
	 */
	private EventDrivenTransformation transformation;
	ValidationRuleFactory ruleBuilder = new ValidationRuleFactory();
	AnnotationManager annotationManager = AnnotationManager.getInstance();
	/**
	 * Each rule is built once, during construction, and reused by every transformation that
	 * start() creates, including those created after reset.
	 */
	private final EventDrivenTransformationRule classRule = new DependencySupplierRule(this).createRule();
	private final EventDrivenTransformationRule associationTypeRule = new AssociationTypeRuleFactory(this).create();
	private final EventDrivenTransformationRule associationTypeErrorRule = new AssociationTypeRuleFactoryB(this).create();
	private final EventDrivenTransformationRule natureRule = new NatureRuleFactory(this).create();
	private final EventDrivenTransformationRule generalizationRule = new MissingBidirectionalNatureRule(this).createRule();
	private final EventDrivenTransformationRule propertyRule = new MissingDirectionalNatureRuleProvider(this).createRule();
	private final EventDrivenTransformationRule operationRule = new OntologyMissingAttributeRuleProvider(this).createRule();
	private final EventDrivenTransformationRule enumerationRule = new OntologyAttributeMultiplicityRuleProvider(this).createRule();
	private final EventDrivenTransformationRule packageRule = new OntologyAttributeMultiplicityAltRuleProvider(this).createRule();
	private final EventDrivenTransformationRule dependencyRule = new OntologyAttributeMultiplicityExtraRuleProvider(this).createRule();
	private final EventDrivenTransformationRule connectorRule = new OntologyAttributeTargetMultiplicityRuleFactory(this).createRule();
	private final EventDrivenTransformationRule portRule = new OntologyAttributeOwnerMultiplicityRuleFactory(this).createRule();
	private final EventDrivenTransformationRule stereotypeRule = new CircularDependencyErrorRuleFactory(this).createRule();
	private final EventDrivenTransformationRule slotRule = new DuplicateIdErrorRuleFactory(this).createRule();
	private final EventDrivenTransformationRule instanceRule = new ServerLoadWarningRuleProvider(this).createRule();
	private final EventDrivenTransformationRule constraintRule = new MultipleCustomizationRuleProvider(this).createRule();
	private final EventDrivenTransformationRule valueRule = new MultipleCustomization2RuleProvider(this).createRule();
	private final EventDrivenTransformationRule multiplicityRule = new MissingTargetStereotypeRuleProvider(this).createRule();
	private final EventDrivenTransformationRule tagRule = new MistypedTargetStereotypeRuleFactory(this).createRule();
	private final EventDrivenTransformationRule profileRule = new MissingOwnedTypeRuleFactory(this).createRule();
    private final EventDrivenTransformationRule interfaceRule = new MissingPossibleOwnerTypeRuleProvider(this).createRule();
	private final EventDrivenTransformationRule sizeRule = new MultiplicityNotOnAssociationRuleProvider(this).createRule();
	private final EventDrivenTransformationRule nameRule = new OwnerMultiplicityRule(this).createRule();
	private final EventDrivenTransformationRule ownerMultiplicityAltRule = new OwnerMultiplicityAltRule(this).createRule();

	protected Project project;
	protected QueryEngineAdapter queryAdapter;
	protected Resource resource;
	/**
	 * The four fields below are filled by bindReflectiveFields and point at the provider's own
	 * objects, so writing to them changes the provider's state directly.
	 */
	ValidationResultProvider resultProvider;
	List activeResults;
	List activeAnnotations;
	Map annotationToResult;
	Method fireResultChanged;
	/**
	 * Declared after the rules, which is allowed only because the functions read it when a match
	 * is processed, not while the rules are built.
	 */
	FixFactory constraintQueries = new FixFactory();


	/**
	 * The steps run in this order because createEngine reads this.project, which must be set
	 * before it runs.
	 */
	public ViatraValidationManager(Project project) {
		this.resultProvider = ValidationResultProvider.getInstance(project);
		// Must follow the resultProvider assignment, since the reflection works on that instance.
		bindReflectiveFields();
		ActiveValidationManager.getInstance(project).addActiveValidationManagerListener(new ValidationResultsListener(this));
		this.resource = resource;
		this.project = project;
		// The engine is created here, but no rule runs until start() is called.
		queryEngine = createEngine();
	}

	/**
	 * start() replaces the transformation field without disposing any earlier transformation, so a
	 * running manager goes through reset, which disposes first.
	 */
	public void start() {
		createTransformation();
		// The execution schema is started without a scheduler attached.
		transformation.getExecutionSchema().startUnscheduledExecution();
	}

	/**
	 * Disposes the running transformation, then passes each stored match and annotation entry to
	 * AnnotationEntryConsumer.
	 */
	public EventDrivenTransformation disposeTransformation() {
		EventDrivenTransformation _xifexpression = null;
		boolean _notEquals = (!Objects.equal(transformation, null));
		if (_notEquals) {
			transformation.dispose();
			// The entries are copied into a cloned array first, so changes the consumer makes to
			// annotationsByMatch cannot disturb the iteration.
			final AnnotationEntryConsumer _function = new AnnotationEntryConsumer(this);
			((List)Conversions.doWrapArray(((Map.Entry[])Conversions.unwrapArray(annotationsByMatch.entrySet(), Map.Entry.class)).clone())).forEach(_function);
		}
		// Runs even when no transformation existed, so calling this twice is harmless.
		transformation = null;
		return _xifexpression;
	}

	/**
	 * The order matters: the transformation sits on the old engine and is disposed before that
	 * engine, and the new engine must be stored before start() builds a transformation from
	 * this.queryEngine.
	 */
	public void reset() {
		this.disposeTransformation();
		this.queryEngine.dispose();
		this.queryEngine = this.createEngine();
		this.start();
	}

	/**
	 * Builds an unmanaged engine over the project model, attaches a QueryEngineAdapter to the
	 * model, and prepares the queries in one coalesced traversal. An unmanaged engine is not
	 * shared or disposed by the VIATRA runtime, so dispose and reset release it explicitly.
	 */
	private AdvancedViatraQueryEngine createEngine() {
		try {
			Model _model = this.project.getModel();
			// ContainmentFeatureFilter limits which features the base index follows, and strict
			// notification mode is turned off.
			BaseIndexOptions _withStrictNotificationMode = new BaseIndexOptions().withFeatureFilterConfiguration(new ContainmentFeatureFilter(this)).withStrictNotificationMode(false);
			final EMFScope emfRoot = new EMFScope(_model, _withStrictNotificationMode);
			final AdvancedViatraQueryEngine engine = AdvancedViatraQueryEngine.createUnmanagedEngine(emfRoot);
			Logger _defaultLogger = ViatraQueryLoggingUtil.getDefaultLogger();
			// This sets the level of VIATRA's shared default logger, so it affects every engine in
			// the process, not just this one.
			_defaultLogger.setLevel(Level.FATAL);
			QueryEngineAdapter _queryEngineAdapter = new QueryEngineAdapter(this, engine);
			this.queryAdapter = _queryEngineAdapter;
			final PrepareQueriesCallable _function = new PrepareQueriesCallable(this, engine);
			// coalesceTraversals runs PrepareQueriesCallable so the model traversals the prepared
			// queries need are combined into a single pass.
			EMFScope.extractUnderlyingEMFIndex(engine).coalesceTraversals(_function);
			EList<Adapter> _eAdapters = this.project.getModel().eAdapters();
			final AdapterFilterPredicate _function_1 = new AdapterFilterPredicate(this);
			// The removal runs before the new adapter is added, so AdapterFilterPredicate cannot
			// drop the adapter created for this engine.
			_eAdapters.removeIf(_function_1);
			EList<Adapter> _eAdapters_1 = this.project.getModel().eAdapters();
			_eAdapters_1.add(this.queryAdapter);
			return engine;
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * Wraps all rules and a TransactionEndListener into one transformation on the current
	 * queryEngine, and stores the result in the transformation field.
	 */
	private EventDrivenTransformation createTransformation() {
		try {
			EventDrivenTransformationBuilder _forEngine = EventDrivenTransformation.forEngine(this.queryEngine);
			// Rules fire in the order they are added.
			EventDrivenTransformationBuilder _addRule = _forEngine
			.addRule(this.classRule)
			.addRule(this.associationTypeRule)
			.addRule(this.associationTypeErrorRule)
			.addRule(this.natureRule)
			.addRule(this.generalizationRule)
			.addRule(this.propertyRule)
			.addRule(this.operationRule)
			.addRule(this.enumerationRule)
			.addRule(this.packageRule)
			.addRule(this.dependencyRule)
			.addRule(this.connectorRule)
			.addRule(this.portRule)
			.addRule(this.stereotypeRule)
			.addRule(this.slotRule)
			.addRule(this.instanceRule)
			.addRule(this.constraintRule)
			.addRule(this.valueRule)
			.addRule(this.multiplicityRule)
			.addRule(this.tagRule)
			.addRule(this.profileRule)
			.addRule(this.interfaceRule)
			.addRule(this.sizeRule)
			.addRule(this.nameRule)
			.addRule(this.ownerMultiplicityAltRule);
			// The listener gets this manager and is attached after the rules.
			TransactionEndListener _transactionEndListener = new TransactionEndListener(this);
			EventDrivenTransformationBuilder _addListener = _addRule.addListener(_transactionEndListener);
			EventDrivenTransformation _build = _addListener.build();
			return this.transformation = _build;
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * Releases the transformation and engine with null checks, so calling it before start() or
	 * twice is tolerated.
	 */
	public void dispose() {
		boolean _notEquals = (!Objects.equal(transformation, null));
		if (_notEquals) {
			transformation.dispose();
		}
		boolean _notEquals_1 = (!Objects.equal(queryEngine, null));
		if (_notEquals_1) {
			queryEngine.dispose();
		}
		transformation = null;
		queryEngine = null;
		queryAdapter = null;
		// After this, reset or start fail with a null reference, because createEngine reads
		// project and createTransformation reads queryEngine.
		project = null;
		annotationsByMatch.clear();
		resultsByAnnotation.clear();
		reportedNames.clear();
	}

	/**
	 * Records a violation only when constraint is non-null and belongs to the selected suite;
	 * otherwise the call has no effect and dirty is unchanged. For example, a match whose rule
	 * lookup returned null produces no annotation at all.
	 */
	@Override
	public void addAnnotation(final IPatternMatch match, final Element element, final String severity, final String name, 
			final String description, final Constraint constraint, final MDAction... actions) {
		boolean _andNot = (!Objects.equal(constraint, null) && isInSelectedSuite(constraint));
		if (_andNot) {
			// The severity level is resolved against the project that owns the element, not
			// this.project.
			EnumerationLiteral _severityLevel = Annotation.getSeverityLevel(
					Project.getProject(element), severity);
			// With no actions passed, the varargs array is empty and the annotation gets an empty
			// action list.
			Annotation _annotation = new Annotation(_severityLevel, name, description, element, 
					(List<MDAction>)Conversions.doWrapArray(actions));
			final Annotation annotation = _annotation;
			RuleViolationResult _ruleViolationResult = new RuleViolationResult(annotation, constraint);
			final RuleViolationResult violation =  _ruleViolationResult;
			// The first three collections belong to the result provider, so the violation becomes
			// part of its active results right here.
			activeResults.add(violation);
			activeAnnotations.add(annotation);
			resultsByAnnotation.put(annotation, violation);
			// A second report for the same match overwrites this entry, so the earlier annotation
			// stays only in the other collections; updateAnnotation removes first to avoid that.
			annotationsByMatch.put(match, annotation);
			annotationToResult.put(annotation, violation);
			reportedNames.add(name);
			annotationManager.add(annotation);
			dirty = true;
		}
	}

	/**
	 * Does nothing when the match has no stored annotation, so repeated removals for the same
	 * match are harmless.
	 */
	@Override
	public void removeAnnotation(final Element element, final IPatternMatch match) {
		Annotation _get = ((Annotation) annotationsByMatch.get(match));
		final Annotation annotation = _get;
		boolean _notEquals = (!Objects.equal(annotation, null));
		if (_notEquals) {
			this.removeViolation(annotation, match);
		}
	}

	/**
	 * Returns true only when resultsByAnnotation held a violation for the annotation; only then is
	 * anything removed or dirty set.
	 */
	boolean removeViolation(final Annotation annotation, final IPatternMatch match) {
		int count = 0; 
		final RuleViolationResult violation = ((RuleViolationResult) resultsByAnnotation.get(annotation));
		boolean result = false;
		boolean _notEquals = (!Objects.equal(violation, null));
		if (_notEquals) {
			{
				count = 0;
				activeResults.remove(violation);
				activeAnnotations.remove(annotation);
				// Two-argument remove deletes an entry only while it still maps to this exact
				// value, so a match already mapped to a newer annotation keeps that mapping.
				annotationToResult.remove(annotation, violation);
				annotationManager.remove(annotation);
				annotationsByMatch.remove(match, annotation);
				resultsByAnnotation.remove(annotation, violation);
				dirty = true;
			}
			result = true;
		}
		return result;
	}

	/**
	 * Removal must come first: adding first would store the new annotation under the match, and
	 * removeAnnotation would then take down the new one.
	 */
	private void updateAnnotation(final IPatternMatch match, final Element element, final String severity, 
			final String name, final String description, final Constraint constraint, final MDAction... actions) {
		{
			this.removeAnnotation(element, match);
			this.addAnnotation(match, element, severity, name, description, constraint, actions);
		}
	}

	/**
	 * Reflective access is needed since the ActiveValidationResults related variables are native
	 * to ValidationResultProvider and not accessible to subclasses by default
	 */
	private void bindReflectiveFields() {
		try{
			// getDeclaredField searches only the runtime class of the provider, not its
			// superclasses.
			Field _declaredField = resultProvider.getClass().getDeclaredField("mActiveValidationResults");
			final Field field = _declaredField;
			field.setAccessible(true);
			Field _declaredField_1 = resultProvider.getClass().getDeclaredField("mActiveValidationAnnotations");
			final Field annotationField = _declaredField_1;
			annotationField.setAccessible(true);
			Field _declaredField_2 = resultProvider.getClass().getDeclaredField("mAnnotationToResultMap");
			final Field resultField = _declaredField_2;
			resultField.setAccessible(true);
			// These are the provider's live objects, not copies, which is what lets addAnnotation
			// and removeViolation edit them in place.
			activeResults = (List) field.get(resultProvider);
			activeAnnotations = (List) annotationField.get(resultProvider);
			annotationToResult = (Map) resultField.get(resultProvider);
			// Kept so refreshViolations can call this non-public notification method.
			fireResultChanged = resultProvider.getClass().getDeclaredMethod("fireActiveValidationResultChanged");
			fireResultChanged.setAccessible(true);
		}
		catch(Throwable t){
			// Errors are rethrown, while an Exception is only printed; any member not bound before
			// the failure then stays null.
			if (!(t instanceof Exception)) {
				throw Exceptions.sneakyThrow(t);
			}
			((Exception)t).printStackTrace();
		}
	}


	/**
	 * Passes every tracked annotation to AnnotationCollector, then notifies the provider and
	 * updates it; if the reflective method was never bound, invoke fails and the exception is
	 * rethrown unchecked.
	 */
	final void refreshViolations() {
		try {
			final AnnotationCollector _function = new AnnotationCollector(this);
			resultsByAnnotation.keySet().forEach(_function);
			// The private method is invoked through reflection because it cannot be called
			// directly.
			fireResultChanged.invoke(resultProvider);
			resultProvider.update();
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * Only the first user-selected active suite that passes SuiteNamePackageFilter is checked, so
	 * a rule that appears only in a later suite is treated as not selected.
	 */
	private boolean isInSelectedSuite(final Constraint constraint) {
		SuiteNamePackageFilter _suiteNamePackageFilter = new SuiteNamePackageFilter(this);
		// IterableExtensions.head returns null for an empty iterable, which leads to the false
		// branch below.
		final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package suite = 
				IterableExtensions.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package>head(
						IterableExtensions.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package>filter(
								ValidationSuiteHelper.getInstance(project).getUserSelectedActiveValidationSuites(), 
								_suiteNamePackageFilter));
		// Example: with no selected suite passing the filter, suite is null and the method returns
		// false, so addAnnotation records nothing.
		if ((!Objects.equal(suite, null))) {
			return ValidationSuiteHelper.getInstance(project).getValidationRules(suite).contains(constraint);
		}
		return false;
	}
}
