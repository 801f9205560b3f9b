/*
 * Validation rule that runs a target-multiplicity query on the project's query engine and returns
 * the annotations its processor collects. QueryEngineAdapter supplies the engine, and if the
 * project has none, an empty set is returned without querying. Otherwise a processor wrapping this
 * rule, the project, the constraint, the engine and a new set receives every match. A
 * ViatraQueryException is printed and swallowed, and other throwables are rethrown unchanged.
 * Neither init nor dispose does anything.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.IncorrectTargetMultiplicityMatcher;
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

public class TargetMultiplicity implements ElementValidationRuleImpl
{
    
    private FixFactory queryHelper = new FixFactory();
    
    @Override
    public void init(Project prj, Constraint constraint)
    {
    }
    
    @Override
    public Set run(Project prj, Constraint constraint, Collection elements)
    {
        // Created per call, shared with the processor and returned at the end, so earlier runs
        // leave no annotations behind.
        HashSet annotations = Sets.newHashSet();
        QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
        // A project without an adapter returns the empty set.
        if (adapter != null)
        {
            final ViatraQueryEngine engine = adapter.getEngine();
            try
            {
                TargetMultiplicityProcessor processor = new TargetMultiplicityProcessor(this,
                        prj,
                        constraint,
                        engine,
                        annotations);
                // The matcher comes from getInstance(engine), and each match is handed to the
                // processor.
                IncorrectTargetMultiplicityMatcher.getInstance(engine).forEachMatch(processor);
            }
            catch (Throwable t)
            {
                // Only query-engine exceptions are absorbed, so a failure mid-match returns a
                // partial set; every other throwable is rethrown without wrapping.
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
