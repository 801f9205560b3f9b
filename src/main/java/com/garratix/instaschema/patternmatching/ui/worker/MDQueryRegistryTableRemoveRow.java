/*
 * Removes from a results table the row that shows a pattern match which no longer holds. The
 * background step unwraps the table's model down to the base DefaultTableModel under any filter
 * wrappers and publishes it. process looks up the row on the event dispatch thread, removes it and
 * refits the columns, and does nothing if no row matches.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.google.common.collect.Lists;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTable;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTableModel;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.nomagic.ui.LinkedCell;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public class MDQueryRegistryTableRemoveRow extends SwingWorker<DefaultTableModel, DefaultTableModel>{
	private final QueryResultTable table;
	private final IPatternMatch match;
	
	public MDQueryRegistryTableRemoveRow(QueryResultTable table, IPatternMatch match) {
		super();
		this.match = match;
		this.table = table;
	}
	
	@Override
	protected QueryResultTableModel doInBackground() {
		// Unwrapping is needed because the table displays a filter model; removeRow needs an index
		// into the base model, and getRowIndexforMatch returns one.
		DefaultTableModel defaultTableModel = (DefaultTableModel) TableModelWrapperUtils.getActualTableModel(table.getModel());
		publish(defaultTableModel);
		return (QueryResultTableModel) defaultTableModel;
	}

	@Override
	protected void process(List<DefaultTableModel> chunks) {
		if (!chunks.isEmpty()) {
			DefaultTableModel tableModel = chunks.get(0);
			Integer rowNumber = getRowIndexforMatch(match, tableModel);
			if (rowNumber >= 0) {
				tableModel.removeRow(rowNumber);
				table.doLayout();
				table.resizeColumnWidth();
				table.repaint();
			}
		}
	}
	
	/**
	 * Compares the targets in the row's cells, in order, with the match's elements, in order.
	 * Only the first such row is found.
	 */
	private Integer getRowIndexforMatch(IPatternMatch iQueryMatch, DefaultTableModel tableModel) {
		Vector vector = tableModel.getDataVector();
		Enumeration enumeration = vector.elements();
		while (enumeration.hasMoreElements()) {
			Object next = enumeration.nextElement();
			if(next instanceof Vector){
				Vector row = (Vector)next;
				Enumeration elements2 = row.elements();
				List elementList = Lists.newArrayList();
				List contentList = Lists.newArrayList(iQueryMatch.toArray());
				while (elements2.hasMoreElements()) {
					Object nextcell = elements2.nextElement();
					if(nextcell instanceof LinkedCell){
						Object target = ((LinkedCell) nextcell).getTarget();
						elementList.add(target);
					}
				}
				// Cells that are not LinkedCells are skipped, so for a match (a, b) a row of cells
				// targeting a and b matches but one targeting b and a does not.
				if (contentList.equals(elementList)) {
					return vector.indexOf(next);
				}
			}
		}
		return -1;
	}
}
