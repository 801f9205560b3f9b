/*
 * Adds one result row for a new pattern match to an existing results table. The row of linked
 * cells is built in doInBackground, one cell per match parameter in order, then handed through
 * publish to process. process appends the row to the given model and refits the column widths on
 * the event dispatch thread.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTable;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTableModel;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.uml.ElementIcon;
import com.nomagic.ui.LinkedCell;
import com.nomagic.ui.ResizableIcon;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.List;
import java.util.Vector;

import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public class MDQueryRegistryTableAddRow extends SwingWorker<TableModel, Vector>{
	private final QueryResultTable table;
	private final AdvancedViatraQueryEngine engine;
	private final IPatternMatch match;
	private DefaultTableModel defaultTableModel;
	
	/**
	 * The model passed in must be a QueryResultTableModel, because doInBackground casts it to that
	 * type for its result.
	 */
	public MDQueryRegistryTableAddRow(QueryResultTable table, IPatternMatch match, DefaultTableModel defaultTableModel) {
		super();
		this.match = match;
		this.engine = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getEngine();
		this.table = table;
		this.defaultTableModel = defaultTableModel;
	}
	
	@Override
	protected QueryResultTableModel doInBackground() {
		Vector vector = new Vector();
		for (Object contentElement : match.toArray()) {
			ResizableIcon icon = ElementIcon.getIconByClassType(contentElement.getClass());
			LinkedCell linkedCell = null;
			if (contentElement instanceof NamedElement) {
				linkedCell = new LinkedCell(contentElement, ((NamedElement) contentElement).getName(), icon);
			} else {
				// Elements that are not named are labelled with their toString text and get no
				// icon.
				linkedCell = new LinkedCell(contentElement, contentElement.toString(), null);
			}
			vector.add(linkedCell);
		}
		publish(vector);
		return (QueryResultTableModel) defaultTableModel;
	}

	@Override
	protected void process(List<Vector> chunks) {
		// doInBackground publishes once, so only the first chunk is read.
		if (!chunks.isEmpty()) {
			Vector result = chunks.get(0);
			defaultTableModel.addRow(result);
			table.resizeColumnWidth();
			table.repaint();
		}
		super.process(chunks);
	}
}
