/*
 * Validation rule that runs a source-multiplicity query on the project's query engine and returns
 * the annotations a processor collects from its matches. The engine is located through
 * QueryEngineAdapter, and when none is registered the rule returns an empty set. A processor is
 * constructed with this rule, the project, the constraint, the engine and a new set, and the
 * matcher hands it every match. A query-engine exception is printed and absorbed, but any other
 * throwable leaves the method unchanged. The init and dispose hooks are empty.
 */
package com.garratix.instaschema.validation.active;

import com.google.common.collect.Sets;
import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatcher;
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

public class SourceMultiplicity implements ElementValidationRuleImpl
{
    
    private FixFactory queryHelper = new FixFactory();
    
    @Override
    public void init(Project prj, Constraint constraint)
    {
    }
    
    @Override
    public Set run(Project prj, Constraint constraint, Collection elements)
    {
        // A fresh set per run; the processor receives this exact set and run returns it.
        HashSet annotations = Sets.newHashSet();
        QueryEngineAdapter adapter = QueryEngineAdapter.findAdapter(prj);
        // With no adapter nothing is queried and the set stays empty.
        if (adapter != null)
        {
            final ViatraQueryEngine engine = adapter.getEngine();
            try
            {
                SourceMultiplicityProcessor processor = new SourceMultiplicityProcessor(this,
                        prj,
                        constraint,
                        engine,
                        annotations);
                // The matcher is obtained through getInstance(engine); each match goes to the
                // processor.
                IncorrectSourceMultiplicityStereotypeMatcher.getInstance(engine).forEachMatch(processor);
            }
            catch (Throwable t)
            {
                // A query-engine failure is logged and absorbed, so annotations added before it
                // are still returned; other throwables leave through sneakyThrow unwrapped.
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
