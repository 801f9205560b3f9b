/*
 * Adapts VIATRA match callbacks to a typed handler. process casts each generic match to
 * ApplicationWeightMatch, processMatch unpacks server, application and weight, and subclasses
 * implement processPair. A match of any other type fails the cast.
 */
package com.garratix.instaschema.matchers;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public abstract class ClassPairMatchProcessor implements IMatchProcessor {
	public abstract void processPair(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class server, com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class application, Integer weight);
	
	public void processMatch(com.garratix.instaschema.matches.ApplicationWeightMatch match) {
		processPair(match.getServer(), match.getApplication(), match.getWeight());
	}
	
	@Override
	public void process(IPatternMatch match) {
		processMatch((com.garratix.instaschema.matches.ApplicationWeightMatch)match);
	}
}
