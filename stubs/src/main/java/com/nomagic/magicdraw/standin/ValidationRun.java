// Part of the MagicDraw host stand-in (Analyze > Validate; no counterpart class in MagicDraw): runs every rule of
// a validation suite on a project. A rule is a «validationRule» constraint of the suite; a constraint whose
// specification is an OpaqueExpression with language "binary" names its Java rule class (an
// ElementValidationRuleImpl): the run creates it, calls init, run (on the project's elements that fit the
// constraint's constrained elements: metaclasses of the UML2 Metamodel or stereotypes; all when there are none)
// and dispose; a rule that fails is named in the GUI log and the others go on. The annotations found replace those
// of the previous run in the project's active validation results (listeners of the ActiveValidationManager are
// told before and after) and in the AnnotationManager.
package com.nomagic.magicdraw.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.annotation.AnnotationManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ActiveValidationManager;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.magicdraw.validation.RuleViolationResult;
import com.nomagic.magicdraw.validation.ValidationResultProvider;
import com.nomagic.magicdraw.validation.ValidationSuiteHelper;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.OpaqueExpression;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage;

public final class ValidationRun {

	private static final Map<Project, List<RuleViolationResult>> PREVIOUS = new WeakHashMap<>();

	private ValidationRun() {
	}

	/** The names of the project's validation suites. */
	public static List<String> suiteNames(Project project) {
		List<String> names = new ArrayList<>();
		for (Package suite : ValidationSuiteHelper.getInstance(project).getValidationSuites()) {
			names.add(suite.getName());
		}
		return names;
	}

	/** Runs the suite of that name (or qualified name); returns the annotations found. */
	public static List<Annotation> run(Project project, String suiteName) {
		Package suite = null;
		for (Package p : ValidationSuiteHelper.getInstance(project).getValidationSuites()) {
			if (suiteName.equals(p.getName()) || suiteName.equals(p.getQualifiedName())) {
				suite = p;
				break;
			}
		}
		if (suite == null) {
			throw new IllegalArgumentException("no validation suite " + suiteName + " in " + project);
		}
		ActiveValidationManager manager = ActiveValidationManager.getInstance(project);
		manager.fireRenewed();
		List<Element> all = new ArrayList<>();
		all.add(project.getModel());
		for (Iterator<EObject> it = project.getModel().eAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof Element) {
				all.add((Element) o);
			}
		}
		List<RuleViolationResult> results = new ArrayList<>();
		List<Annotation> annotations = new ArrayList<>();
		for (Constraint rule : ValidationSuiteHelper.getInstance(project).getValidationRules(suite)) {
			String className = ruleClassName(rule);
			if (className == null) {
				continue;
			}
			ElementValidationRuleImpl impl;
			try {
				impl = (ElementValidationRuleImpl) Class
						.forName(className, true, ValidationRun.class.getClassLoader()).getDeclaredConstructor()
						.newInstance();
			} catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
				Application.getInstance().getGUILog()
						.showMessage("Validation rule " + rule.getName() + ": cannot create " + className + ": " + e);
				continue;
			}
			try {
				impl.init(project, rule);
				Set<Annotation> found = impl.run(project, rule, constrained(rule, all));
				if (found != null) {
					for (Annotation a : found) {
						annotations.add(a);
						results.add(new RuleViolationResult(a, rule));
					}
				}
			} catch (RuntimeException e) {
				Application.getInstance().getGUILog().showMessage("Validation rule " + rule.getName() + " failed: " + e);
			} finally {
				impl.dispose();
			}
		}
		List<RuleViolationResult> previous = PREVIOUS.getOrDefault(project, new ArrayList<>());
		for (RuleViolationResult r : previous) {
			AnnotationManager.getInstance().remove(r.getAnnotation());
		}
		for (Annotation a : annotations) {
			AnnotationManager.getInstance().add(a);
		}
		PREVIOUS.put(project, results);
		ValidationResultProvider.getInstance(project).replaceResults(previous, results);
		manager.fireValidationResultsChanged();
		return annotations;
	}

	/** The Java class named by the rule's binary specification, or null. */
	static String ruleClassName(Constraint rule) {
		ValueSpecification spec = rule.getSpecification();
		if (spec instanceof OpaqueExpression) {
			List<String> languages = ((OpaqueExpression) spec).getLanguage();
			List<String> bodies = ((OpaqueExpression) spec).getBody();
			for (int i = 0; i < languages.size() && i < bodies.size(); i++) {
				if ("binary".equalsIgnoreCase(languages.get(i).trim())) {
					return bodies.get(i).trim();
				}
			}
		}
		return null;
	}

	private static Collection<Element> constrained(Constraint rule, List<Element> all) {
		List<Element> types = rule.getConstrainedElement();
		if (types.isEmpty()) {
			return all;
		}
		List<Element> elements = new ArrayList<>();
		for (Element e : all) {
			for (Element type : types) {
				if (type instanceof Stereotype ? StereotypesHelper.hasStereotype(e, (Stereotype) type)
						: isInstanceOfMetaclass(e, type)) {
					elements.add(e);
					break;
				}
			}
		}
		return elements;
	}

	private static boolean isInstanceOfMetaclass(Element e, Element type) {
		if (!(type instanceof NamedElement)) {
			return false;
		}
		EClassifier metaclass = UMLPackage.eINSTANCE.getEClassifier(((NamedElement) type).getName());
		return metaclass != null && metaclass.isInstance(e);
	}
}
