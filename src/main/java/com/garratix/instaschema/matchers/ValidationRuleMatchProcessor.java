package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SchemaCustomizationMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor for {@link ValidationRuleMatch}.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
public abstract class ValidationRuleMatchProcessor implements IMatchProcessor<SchemaCustomizationMatch> {

	/**
	 * Defines the action that is to be executed on each match.
	 * 
	 */
	public abstract void process(final Element propertyProfile, final InstanceSpecification domainElement, final Stereotype domainStereotype, final InstanceSpecification customizationStereotypeInstance, final InstanceSpecification schemaStereotypeInstance);
	
	/**
	 * Unpacks the match into its five fields and hands them to the abstract overload in that
	 * order.
	 */
	@Override
	public void process(final SchemaCustomizationMatch match) {
		process(match.getElement(), match.getDomainStereotypeInstance(), match.getDomainStereotype(), match.getCustomizationStereotypeInstance(), match.getSchemaStereotypeInstance());
	}
	
}
