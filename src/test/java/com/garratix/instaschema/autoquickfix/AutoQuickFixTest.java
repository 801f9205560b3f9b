/*
 * Exercises the auto quick fix registry with two rules on one parsed pattern that matches classes
 * with an empty name, at priorities 1 and 2. Each commit adds one unnamed class. The test checks
 * that both actions fire in priority order, that the renaming action fixes the class, and that
 * after one rule is removed only the other fires.
 */
package com.garratix.instaschema.autoquickfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.viatra.query.patternlanguage.emf.util.PatternParsingUtil;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garratix.instaschema.validation.active.RuleTestModel;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

/** The auto quick fix API: rules act on new matches after each committed change, in priority order, until removed. */
class AutoQuickFixTest {
	final RuleTestModel m = new RuleTestModel();

	@AfterEach
	void close() {
		m.close();
	}

	@SuppressWarnings("unchecked")
	IQuerySpecification<ViatraQueryMatcher<IPatternMatch>> unnamedClass() {
		// Each call parses the text again, so each rule gets its own query specification object.
		return (IQuerySpecification<ViatraQueryMatcher<IPatternMatch>>) PatternParsingUtil.parsePatternDefinitions(
				"package fixes\nimport \"http://www.nomagic.com/magicdraw/UML/2.5.0\"\npattern unnamedClass(c : Class) {\n Class.name(c, \"\");\n}\n")
				.getQuerySpecifications().iterator().next();
	}

	Class commitUnnamedClass() {
		// A one-element array lets the lambda hand back the class it created inside the session.
		Class[] added = new Class[1];
		SessionManager.getInstance().executeInsideSession(m.project, "add", () -> added[0] = m.clazz(""));
		return added[0];
	}

	@Test
	void fixesRunAfterEachCommitInPriorityOrderUntilRemoved() {
		AutoQuickFixRuleRegistry registry = AutoQuickFixRuleRegistry.forProject(m.project);
		List<String> fired = new ArrayList<>();
		AutoQuickFixRule<IPatternMatch, ViatraQueryMatcher<IPatternMatch>> log = registry.createRuleForPattern(unnamedClass())
				.action(match -> fired.add("log")).priority(1).buildAndRegister();
		registry.createRuleForPattern(unnamedClass()).action(match -> {
			fired.add("name");
			((NamedElement) match.get(0)).setName("Fixed");
		}).priority(2).buildAndRegister();
		// Called once both rules are registered and before the first commit.
		registry.updateRegisteredRules();

		assertEquals("Fixed", commitUnnamedClass().getName());
		// "log" before "name" shows priority 1 ran first and still saw the match before priority 2
		// renamed the class.
		assertEquals(List.of("log", "name"), fired);

		registry.removeRule(log);
		fired.clear();
		// After removal the remaining rule must still rename the new class, and only its entry is
		// recorded.
		assertEquals("Fixed", commitUnnamedClass().getName());
		assertEquals(List.of("name"), fired);
	}
}
