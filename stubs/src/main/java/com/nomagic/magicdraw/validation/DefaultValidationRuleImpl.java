// Stand-in for MagicDraw's DefaultValidationRuleImpl: a rule that finds the invalid elements among those given;
// run gives one annotation per invalid element (createAnnotation). Its listener configurations are not used by
// the stand-in host (it validates on request only).
package com.nomagic.magicdraw.validation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

@SuppressWarnings("rawtypes")
public abstract class DefaultValidationRuleImpl implements ElementValidationRuleImpl {

	@Override
	public void init(Project project, Constraint constraint) {
	}

	@Override
	public Set<Annotation> run(Project project, Constraint constraint, Collection<? extends Element> elements) {
		Set<Annotation> annotations = new LinkedHashSet<>();
		for (Object invalid : getInvalidElements(constraint, elements)) {
			annotations.add(createAnnotation((Element) invalid, constraint));
		}
		return annotations;
	}

	@Override
	public void dispose() {
	}

	public Map getListenerConfigurations() {
		return Collections.emptyMap();
	}

	public abstract Collection getInvalidElements(Constraint constraint, Collection elements);

	protected Annotation createAnnotation(Element element, Constraint constraint) {
		return new Annotation(element, constraint);
	}
}
