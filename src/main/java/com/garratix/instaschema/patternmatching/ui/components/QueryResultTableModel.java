/*
 * Read-only table model whose Jide cell styles give LinkedCell values that point to model elements
 * the element's human name and icon. Editing is refused through both isCellEditable and
 * editCellAt.
 */
package com.garratix.instaschema.patternmatching.ui.components;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.ElementIcon;
import com.nomagic.ui.LinkedCell;
import com.nomagic.ui.ResizableIcon;
import com.nomagic.ui.ToolTip;

import java.util.EventObject;

import javax.swing.JToolTip;
import javax.swing.table.DefaultTableModel;

/**
 * Model for query results table
 *
 */
public class QueryResultTableModel extends DefaultTableModel implements StyleModel{

	private static final long serialVersionUID = -7541891154044045819L;

	@Override
	public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
		// A fresh style is built on every call; a cell without a BaseElement target gets an empty
		// style.
		CellStyle style = new CellStyle();
		
		Object value = getValueAt(rowIndex, columnIndex);
		if (value instanceof LinkedCell) {
			Object target = ((LinkedCell) value).getTarget();
			if (target instanceof BaseElement) {
				ResizableIcon icon = ElementIcon.getIcon((BaseElement) target);
				String humanName = ((BaseElement) target).getHumanName();
				style.setText(humanName);
				style.setIcon(icon);
			} 
		}
		return style;
	}
	
	@Override
	public boolean isCellStyleOn() {
		// Returning true makes Jide consult getCellStyleAt for every cell.
		return true;
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	public JToolTip createToolTip() {

		ToolTip toolTip = new ToolTip();
		toolTip.setComponent(toolTip);
		return toolTip;
	}
	
	/**
	 * Returns false for every cell, matching isCellEditable.
	 */
	public boolean editCellAt(int row, int column, EventObject e) {
		return false;
	}
}
