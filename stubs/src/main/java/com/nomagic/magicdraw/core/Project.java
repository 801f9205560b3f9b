// Stand-in for MagicDraw's Project: an opened model file. Holds the EMF resource of the project (its root Model,
// in a ResourceSet with the mounted profiles), the elements factory, the repository (event support flag and the
// transaction manager whose commit listeners are told when a session closes), the diagram presentation elements
// and the project windows. While a session is open, every model change in the ResourceSet is recorded as a
// PropertyChangeEvent for the commit.
package com.nomagic.magicdraw.core;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EContentAdapter;

import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.symbols.DiagramPresentationElement;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.impl.ElementsFactory;
import com.nomagic.uml2.stub.ModelFiles;
import com.nomagic.uml2.transaction.TransactionCommitListener;

public class Project {

	private final Resource resource;
	private final ElementsFactory elementsFactory = new ElementsFactory();
	private final Repository repository = new Repository();
	private final Map<Diagram, DiagramPresentationElement> diagrams = new LinkedHashMap<>();
	private final ProjectWindowsManager windowsManager = new ProjectWindowsManager();
	private final List<PropertyChangeEvent> recorded = new ArrayList<>();
	private boolean recording;

	Project(Resource resource) {
		this.resource = resource;
		resource.getResourceSet().eAdapters().add(new EContentAdapter() {
			@Override
			public void notifyChanged(Notification n) {
				super.notifyChanged(n);
				if (recording && !n.isTouch() && n.getFeature() instanceof EStructuralFeature
						&& n.getNotifier() instanceof EObject) {
					recorded.add(new PropertyChangeEvent(n.getNotifier(),
							((EStructuralFeature) n.getFeature()).getName(), n.getOldValue(), n.getNewValue()));
				}
			}
		});
	}

	/** The project an element belongs to (by its ResourceSet); for an element in no resource, the active project. */
	public static Project getProject(BaseElement element) {
		Resource r = element == null ? null : element.eResource();
		if (r != null) {
			for (Project p : Application.getInstance().getProjectsManager().getProjects()) {
				if (p.getResourceSet() == r.getResourceSet()) {
					return p;
				}
			}
		}
		return Application.getInstance().getProject();
	}

	public Model getModel() {
		return ModelFiles.getModel(resource);
	}

	public ElementsFactory getElementsFactory() {
		return elementsFactory;
	}

	public Repository getRepository() {
		return repository;
	}

	public DiagramPresentationElement getDiagram(Diagram diagram) {
		return diagrams.computeIfAbsent(diagram, d -> new DiagramPresentationElement(this, d));
	}

	public String getName() {
		File file = getFile();
		return file != null ? file.getName() : "untitled";
	}

	/** Host side: the project file, or null for a project never saved. */
	public File getFile() {
		return resource.getURI().isFile() && !resource.getURI().isRelative() ? new File(resource.getURI().toFileString()) : null;
	}

	/** Host side: the EMF resource of the project. */
	public Resource getResource() {
		return resource;
	}

	public ResourceSet getResourceSet() {
		return resource.getResourceSet();
	}

	/** Host side: the project windows the registered window configurators added. */
	public ProjectWindowsManager getProjectWindowsManager() {
		return windowsManager;
	}

	/** Host side: the presentation elements of the diagrams opened so far. */
	public List<DiagramPresentationElement> getOpenedDiagrams() {
		List<DiagramPresentationElement> opened = new ArrayList<>();
		for (DiagramPresentationElement d : diagrams.values()) {
			if (d.isDiagramWindowOpen()) {
				opened.add(d);
			}
		}
		return opened;
	}

	void startRecording() {
		recorded.clear();
		recording = true;
	}

	List<PropertyChangeEvent> stopRecording() {
		recording = false;
		List<PropertyChangeEvent> events = new ArrayList<>(recorded);
		recorded.clear();
		return events;
	}

	@Override
	public String toString() {
		return "Project " + getName();
	}

	public static class Repository {

		private final EventSupport eventSupport = new EventSupport();
		private final TransactionManager transactionManager = new TransactionManager();

		public EventSupport getEventSupport() {
			return eventSupport;
		}

		public TransactionManager getTransactionManager() {
			return transactionManager;
		}
	}

	public static class EventSupport {

		private boolean enableEventFiring = true;

		/**
		 * Always true in this stub because nothing can change the flag, unlike MagicDraw's
		 * EventSupport, where setEnableEventFiring(false) turns event firing off.
		 */
		public boolean isEnableEventFiring() {
			return enableEventFiring;
		}
	}

	public static class TransactionManager {

		private final List<TransactionCommitListener> listeners = new CopyOnWriteArrayList<>();

		public void addTransactionCommitListener(TransactionCommitListener listener) {
			listeners.add(listener);
		}

		public void removeTransactionCommitListener(TransactionCommitListener listener) {
			listeners.remove(listener);
		}

		/** Tells every listener of the commit, then runs the Runnables they returned. */
		void commit(List<PropertyChangeEvent> events) {
			List<Runnable> after = new ArrayList<>();
			for (TransactionCommitListener listener : listeners) {
				Runnable r = listener.transactionCommited(events);
				if (r != null) {
					after.add(r);
				}
			}
			for (Runnable r : after) {
				r.run();
			}
		}
	}
}
