package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ClassPropertyMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the getAttributesOfClass pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract handleClassProperty().
 * 
 */
public abstract class ClassPropertyMatchProcessor implements IMatchProcessor<ClassPropertyMatch> {
	public abstract void handleClassProperty(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class umlClass,
			final Property property);
	
	@Override
	public void process(final ClassPropertyMatch match) {
		final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class umlClass = match.getUmlClass();
		final Property property = match.getProperty();
		// Forwards the owning class and one owned attribute; each match is one class and property
		// pair.
		this.handleClassProperty(umlClass, property);
	}
}
