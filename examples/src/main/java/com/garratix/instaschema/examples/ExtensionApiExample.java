/*
 * Builds a headless project, parses a one-pattern query text into a query specification, and uses
 * that one specification twice. It is wrapped in UnnamedClassRule, which is run directly to count
 * annotations, and it is passed to the project's AutoQuickFixRuleRegistry with an action that
 * renames each match. Classes are added in two sessions, one before and one after the fix rule is
 * registered and updated, so the printed counts show the rule's result on each side of
 * registration.
 */
package com.garratix.instaschema.examples;

import com.garratix.instaschema.autoquickfix.AutoQuickFixRuleRegistry;
import com.garratix.instaschema.validation.api.IQueryBasedActiveValidationRule;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.standin.MagicDrawStandIn;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.patternlanguage.emf.util.PatternParsingUtil;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;

/**
 * How another plug-in uses InstaSchema's extension API: a query-based active validation rule that reports unnamed
 * classes, and an auto quick fix that names them after each committed model change. Runs in the MagicDraw
 * stand-in with the plug-in loaded:
 * <pre>mvn -q compile exec:java -Dexec.mainClass=com.garratix.instaschema.examples.ExtensionApiExample</pre>
 */
public class ExtensionApiExample {

	/**
	 * Query text with one pattern whose single parameter c is a Class and whose name attribute
	 * must equal the quoted literal in the pattern; main takes the first specification parsed from
	 * it.
	 */
	static final String QUERY = "package example\n\nimport \"http://www.nomagic.com/magicdraw/UML/2.5.0\"\n\n"
			+ "pattern unnamedClass(c : Class) {\n\tClass.name(c, \"\");\n}\n";

	/** Reports every match of its query on the match's first value. */
	static class UnnamedClassRule implements
			IQueryBasedActiveValidationRule<IPatternMatch, IQuerySpecification<ViatraQueryMatcher<IPatternMatch>>> {
		/**
		 * The same specification object is also handed to the auto quick fix registry in main, so
		 * the rule and the fix see the same matches.
		 */
		private final IQuerySpecification<ViatraQueryMatcher<IPatternMatch>> specification;

		UnnamedClassRule(IQuerySpecification<ViatraQueryMatcher<IPatternMatch>> specification) {
			this.specification = specification;
		}

		/**
		 * No per-project or per-constraint state is kept, so init and dispose have nothing to set
		 * up or release.
		 */
		@Override
		public void init(Project project, Constraint constraint) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public IQuerySpecification<ViatraQueryMatcher<IPatternMatch>> getSpecification() {
			return specification;
		}

		/**
		 * Looks up the severity literal named warning in the project that owns the matched
		 * element.
		 */
		@Override
		public EnumerationLiteral getSeverity(IPatternMatch match, Constraint constraint) {
			return Annotation.getSeverityLevel(Project.getProject(getElement(match)), "warning");
		}

		@Override
		public String getTitle(IPatternMatch match, Constraint constraint) {
			return "Unnamed class";
		}

		@Override
		public String getMessage(IPatternMatch match, Constraint constraint) {
			return "The class has no name";
		}

		/**
		 * No actions are attached to the annotation; in this example renaming happens only through
		 * the auto quick fix registered in main.
		 */
		@Override
		public List<? extends NMAction> getActions(IPatternMatch match, Constraint constraint) {
			return Collections.emptyList();
		}

		@Override
		public Element getElement(IPatternMatch match) {
			// The pattern has a single parameter, so position 0 of every match is the matched
			// class.
			return (Element) match.get(0);
		}
	}

	/**
	 * Covers the unchecked cast of the parsed specification below.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		// Started before any project is created through Application.
		MagicDrawStandIn.startHeadless();
		Project project = Application.getInstance().getProjectsManager().createProject();
		// Parsing QUERY yields its specifications; next() takes the first and throws if parsing
		// produced none.
		IQuerySpecification<ViatraQueryMatcher<IPatternMatch>> unnamedClass = (IQuerySpecification<ViatraQueryMatcher<IPatternMatch>>) PatternParsingUtil
				.parsePatternDefinitions(QUERY).getQuerySpecifications().iterator().next();
		UnnamedClassRule rule = new UnnamedClassRule(unnamedClass);

		// Creates the first unnamed class inside a named session, before any fix rule exists.
		SessionManager.getInstance().executeInsideSession(project, "Add an unnamed class", () -> newClass(project));
		System.out.println("Query-based rule before the fix: " + rule.run(project, null, Collections.emptyList()).size() + " annotation(s)");

		AutoQuickFixRuleRegistry registry = AutoQuickFixRuleRegistry.forProject(project);
		// The action casts the match's first value to NamedElement and names it; buildAndRegister
		// adds the rule to this project's registry.
		registry.createRuleForPattern(unnamedClass).action(match -> ((NamedElement) match.get(0)).setName("Unnamed")).buildAndRegister();
		registry.updateRegisteredRules();
		// This session runs after registration and updateRegisteredRules, so the registered rule
		// can react to the class it adds.
		SessionManager.getInstance().executeInsideSession(project, "Add another unnamed class", () -> newClass(project));

		// Casts each owned element of the model to NamedElement; in this example the only elements
		// put there come from newClass.
		for (Element element : project.getModel().getOwnedElement()) {
			System.out.println("Auto quick fix named the class: " + ((NamedElement) element).getName());
		}
		System.out.println("Query-based rule after the fix: " + rule.run(project, null, Collections.emptyList()).size() + " annotation(s)");
		MagicDrawStandIn.exit();
	}

	/**
	 * Creates a class and makes the project's model its owner; both callers run it inside a
	 * session.
	 */
	static Class newClass(Project project) {
		Class unnamed = project.getElementsFactory().createClassInstance();
		unnamed.setOwner(project.getModel());
		return unnamed;
	}
}
