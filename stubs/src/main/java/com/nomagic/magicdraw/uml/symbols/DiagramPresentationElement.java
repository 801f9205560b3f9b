// Stand-in for MagicDraw's DiagramPresentationElement: the presentation of a diagram (here: a generic table) in
// its project; open() opens its window in the host (a tab with the table, when the main window is shown).
package com.nomagic.magicdraw.uml.symbols;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;

public class DiagramPresentationElement {

	private static final List<Consumer<DiagramPresentationElement>> OPEN_LISTENERS = new CopyOnWriteArrayList<>();

	private final Project project;
	private final Diagram diagram;
	private boolean open;

	public DiagramPresentationElement(Project project, Diagram diagram) {
		this.project = project;
		this.diagram = diagram;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public Project getProject() {
		return project;
	}

	public boolean isDiagramWindowOpen() {
		return open;
	}

	public void open() {
		if (!open) {
			open = true;
			for (Consumer<DiagramPresentationElement> listener : OPEN_LISTENERS) {
				listener.accept(this);
			}
		}
	}

	/** Host side: told whenever a diagram is opened. */
	public static void addOpenListener(Consumer<DiagramPresentationElement> listener) {
		OPEN_LISTENERS.add(listener);
	}
}
