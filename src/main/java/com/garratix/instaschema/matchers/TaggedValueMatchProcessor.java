package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.TaggedValueMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.getTaggedValueForStereotypeProp pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class TaggedValueMatchProcessor implements IMatchProcessor<TaggedValueMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pStereotypeInstance the value of pattern parameter stereotypeInstance in the currently processed match
   * @param pProperty the value of pattern parameter property in the currently processed match
   * @param pValue the value of pattern parameter value in the currently processed match
   * 
   */
  public abstract void process(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue);
  
  @Override
  public void process(final TaggedValueMatch match) {
    process(match.getStereotypeInstance(), match.getProperty(), match.getValue());
  }
}
