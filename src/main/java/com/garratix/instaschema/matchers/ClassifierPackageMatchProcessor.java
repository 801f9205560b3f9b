package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ClassifierPackageMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for classifier and package matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract handleClassifierPackage().
 * 
 */
public abstract class ClassifierPackageMatchProcessor implements IMatchProcessor<ClassifierPackageMatch> {
	/**
	 * Subclasses get the classifier and its package already unpacked from each match.
	 */
	public abstract void handleClassifierPackage(final Classifier classifier,
			final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pkg);
	
	@Override
	public void process(final ClassifierPackageMatch match) {
		final Classifier classifier = match.getClassifier();
		final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pkg = match.getPackage();
		// Forwards the two values to the handler.
		this.handleClassifierPackage(classifier, pkg);
	}
}
