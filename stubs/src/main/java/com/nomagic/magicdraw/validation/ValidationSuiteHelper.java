// Stand-in for MagicDraw's ValidationSuiteHelper: the validation suites of a project (packages with
// «activeValidationSuite» or «validationSuite» of the Validation Profile, in the project and its profiles) and
// their rules (the constraints with «validationRule» inside a suite). Every active suite counts as selected by the
// user.
package com.nomagic.magicdraw.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

public class ValidationSuiteHelper {

	private final Project project;

	private ValidationSuiteHelper(Project project) {
		this.project = project;
	}

	public static ValidationSuiteHelper getInstance(Project project) {
		return new ValidationSuiteHelper(project);
	}

	private List<Package> packagesWith(String stereotype) {
		List<Package> suites = new ArrayList<>();
		for (Resource r : project.getResourceSet().getResources()) {
			for (Iterator<EObject> it = r.getAllContents(); it.hasNext();) {
				EObject o = it.next();
				if (o instanceof Package && StereotypesHelper.hasStereotype((Package) o, stereotype)) {
					suites.add((Package) o);
				}
			}
		}
		return suites;
	}

	/** The active validation suites (all count as selected). */
	public List<Package> getUserSelectedActiveValidationSuites() {
		return packagesWith("activeValidationSuite");
	}

	/** Host side: every suite, active or not. */
	public List<Package> getValidationSuites() {
		List<Package> suites = packagesWith("activeValidationSuite");
		for (Package p : packagesWith("validationSuite")) {
			if (!suites.contains(p)) {
				suites.add(p);
			}
		}
		return suites;
	}

	/** The «validationRule» constraints inside the suite. */
	public List<Constraint> getValidationRules(Package suite) {
		List<Constraint> rules = new ArrayList<>();
		for (Iterator<EObject> it = suite.eAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof Constraint && StereotypesHelper.hasStereotype((Constraint) o, "validationRule")) {
				rules.add((Constraint) o);
			}
		}
		return rules;
	}
}
