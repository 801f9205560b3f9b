package com.garratix.instaschema.validation.active;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.standin.ValidationRun;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

/** Analyze > Validate with the plug-in's suite runs the rule classes its binary constraints name. */
class ActiveValidationSuiteTest {
	@Test
	void validatingWithTheSuiteListsOneAnnotationPerBrokenRule() {
		RuleTestModel m = new RuleTestModel();
		Class noTarget = m.customization("NoTarget", null, false);
		Class alice = m.apply(m.clazz("Alice"), m.person());
		Class a = m.clazz("A");
		Dependency self = m.dependency(a, a);

		List<Annotation> found = ValidationRun.run(m.project, "InstaSchema_Insta_Validation_Suite");
		Map<Object, String> byTarget = found.stream().collect(Collectors.toMap(Annotation::getTarget,
				x -> x.getSeverity().getName() + " | " + x.getKind() + " | " + x.getText() + " | " + x.getActions().size()));
		assertEquals(Map.of(
				noTarget, "error | Incorrect customization: missing required stereotype tag | The customization declares no target stereotype. | 0",
				alice, "error | Missing tag: fullName | A mandatory tag of the stereotype has no value. | 3",
				self, "error | INSTA_SysML_Circ_Dep_Error | Circular dependency | 0"), byTarget);
		m.close();
	}
}
