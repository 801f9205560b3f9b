// Stand-in for MagicDraw's ElementValidationRuleImpl: the Java implementation of a validation rule (named by a
// «validationRule» constraint's binary specification); a validation run calls init, run (on the elements to
// check; the annotations it returns are the rule's results) and dispose.
package com.nomagic.magicdraw.validation;

import java.util.Collection;
import java.util.Set;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

public interface ElementValidationRuleImpl {

	void init(Project project, Constraint constraint);

	Set<Annotation> run(Project project, Constraint constraint, Collection<? extends Element> elements);

	void dispose();
}
