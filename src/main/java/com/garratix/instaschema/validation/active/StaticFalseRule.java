/*
 * Implements a MagicDraw element validation rule that flags no elements and keeps no state between
 * its init, run and dispose calls.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.Collection;
import java.util.Set;

public class StaticFalseRule implements ElementValidationRuleImpl {

    @Override
    public void init(Project project, Constraint constraint) {
    }

    /**
     * Ignores the given elements and returns a fresh empty set each call, so callers may modify
     * the result.
     */
    @Override
    public Set run(Project project, Constraint constraint, Collection elementCollection) {
        // Never reports any violation
        return Sets.newHashSet();
    }

    @Override
    public void dispose() {

    }
}
