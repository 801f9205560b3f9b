// Stand-in for MagicDraw's diagram table: a generic table shown by the host, given by its diagram element.
package com.nomagic.diagramtable;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;

public class Table {

	private final Diagram diagram;

	public Table(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagramElement() {
		return diagram;
	}
}
