/*
 * An EMF adapter attached to a project's model that carries a VIATRA query engine and its
 * validation manager, so save hooks and other code can find both through the model. The save hooks
 * forward to the manager to dispose it before a save and start it after, so they are meant to be
 * called as a pair.
 */
package com.garratix.instaschema.validation.messages;

import com.nomagic.magicdraw.core.Project;

import java.util.Optional;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

import com.garratix.instaschema.validation.rules.ViatraValidationManager;

public class QueryEngineAdapter extends AdapterImpl{

	final ViatraQueryEngine engine;
	ViatraValidationManager controller;
	
	public QueryEngineAdapter(ViatraValidationManager controller, ViatraQueryEngine engine) {
		this.engine = engine;
		this.controller = controller;
	}
	
	public ViatraQueryEngine getEngine() {
		return engine;
	}
	
	public void beforeSave() {
		controller.disposeTransformation();
	}

	public void afterSave() {
		controller.start();
	}
	

	/**
	 * Asks the manager to reset, leaving the adapter and engine in place.
	 */
	public void revalidate(){
		controller.reset();
	}
	
	
	/**
	 * Returns null when no adapter is attached.
	 */
	public static QueryEngineAdapter findAdapter(Project project){
		// Only the root model's adapters are searched; if several adapters of this type are
		// attached, findAny may return any of them.
		Optional<Adapter> optional = project.getModel().eAdapters().stream().filter(p->p instanceof QueryEngineAdapter).findAny();
		return (QueryEngineAdapter)optional.orElse(null);
	}
	
}
