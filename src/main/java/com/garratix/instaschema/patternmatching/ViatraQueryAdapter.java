/*
 * Keeps one pattern-matching engine and one query registry per project by storing them in an EMF
 * adapter attached to the project's model. getOrCreateAdapter searches the model's adapters first,
 * so repeated calls share one engine. On a first call it builds an unmanaged engine over the
 * model, attaches the adapter and registers a project listener. That listener tears everything
 * down when this project closes, disposing the registry before the engine it was built on.
 */
package com.garratix.instaschema.patternmatching;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;

import java.util.Optional;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.base.api.BaseIndexOptions;
import org.eclipse.viatra.query.runtime.emf.EMFScope;

/**
 * One per project, kept as an adapter on the project model: holds the pattern-matching engine and
 * the query registry of the project, and disposes both when the project closes.
 */
public class ViatraQueryAdapter extends AdapterImpl {

	private final AdvancedViatraQueryEngine engine;
	private final MDQueryRegistry registry;

	private ViatraQueryAdapter(Project project) {
		// An unmanaged engine is only disposed by an explicit call, and the close listener below
		// makes that call.
		this.engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getModel(), new BaseIndexOptions()));
		this.registry = new MDQueryRegistry(engine);
	}

	public static ViatraQueryAdapter getOrCreateAdapter(final Project project) {
		// The match is by class alone, so any ViatraQueryAdapter already on the model is reused
		// rather than creating a second engine.
		Optional<Adapter> optionalAdapter = project.getModel().eAdapters().stream().filter(adapter -> adapter instanceof ViatraQueryAdapter).findAny();

		if (optionalAdapter.isPresent()) {
			return (ViatraQueryAdapter) optionalAdapter.get();
		}
		final ViatraQueryAdapter queryAdapter = new ViatraQueryAdapter(project);
		project.getModel().eAdapters().add(queryAdapter);
		Application.getInstance().getProjectsManager().addProjectListener(new ProjectEventListenerAdapter() {
			@Override
			public void projectClosed(Project closedProject) {
				// The listener hears every project closing, so the identity check limits cleanup
				// to the captured project; removing the listener stops it from outliving that
				// project.
				if (closedProject == project) {
					Application.getInstance().getProjectsManager().removeProjectListener(this);
					project.getModel().eAdapters().remove(queryAdapter);
					queryAdapter.registry.dispose();
					queryAdapter.engine.dispose();
				}
			}
		});
		return queryAdapter;
	}

	public AdvancedViatraQueryEngine getEngine() {
		return engine;
	}

	public MDQueryRegistry getRegistry() {
		return registry;
	}
}
