/*
 * Validation rule that runs a query on the project's query engine and collects annotations for its
 * matches into a set created on each call. The engine is found through QueryEngineAdapter. An
 * annotator built from this rule, the project, the constraint, the engine and the set is then
 * given every match. The method returns the set, which is empty if no adapter exists. Query-engine
 * exceptions are printed and absorbed, and other throwables propagate. The init and dispose hooks
 * are empty.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.MissingTargetStereotypeMatcher;
import com.garratix.instaschema.validation.fixes.FixFactory;
import com.garratix.instaschema.validation.messages.QueryEngineAdapter;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.xtext.xbase.lib.Exceptions;

public class MissingTargetStereotype implements ElementValidationRuleImpl
{

    private FixFactory queryHelper = new FixFactory();
    
    @Override
    public void init(Project prj, Constraint constraint)
    {
    }
    
    @Override
    public Set run(Project prj, Constraint constraint, Collection elements)
    {
        // Fresh per call; the annotator receives this same set and run returns it.
        HashSet annotations = Sets.newHashSet();
        QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
        // No adapter means no engine, and the rule then reports no annotations.
        if (adapter != null)
        {
            final ViatraQueryEngine engine = adapter.getEngine();
            try
            {
                MissingTargetStereotypeAnnotator annotator = new MissingTargetStereotypeAnnotator(this, prj, constraint,
                        engine, annotations);
                // The matcher comes from getInstance(engine); forEachMatch passes each match to
                // the annotator.
                MissingTargetStereotypeMatcher.getInstance(engine).forEachMatch(annotator);
            }
            catch (Throwable t)
            {
                // After a query-engine failure the method falls through and returns the set as it
                // then stands; other throwables leave through sneakyThrow without being wrapped.
                if (t instanceof ViatraQueryException)
                {
                    ViatraQueryException e = (ViatraQueryException) t;
                    e.printStackTrace();
                }
                else
                {
                    throw Exceptions.sneakyThrow(t);
                }
            }
        }
        return annotations;
    }
    
    @Override
    public void dispose()
    {
    }
    
}
