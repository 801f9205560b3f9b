// Stand-in for JIDE Grids' TableModelWrapperUtils: unwraps a table model shown through a filter (the display
// model of QuickTableFilterField) down to the model that holds the rows.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public class TableModelWrapperUtils {

	public static TableModel getActualTableModel(TableModel model) {
		TableModel actual = model;
		// Only this stub's filter model is unwrapped, unlike JIDE, which unwraps any
		// TableModelWrapper.
		while (actual instanceof QuickTableFilterField.FilterTableModel) {
			actual = ((QuickTableFilterField.FilterTableModel) actual).getActualModel();
		}
		return actual;
	}
}
