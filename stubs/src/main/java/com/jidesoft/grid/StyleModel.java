// Stand-in for JIDE Grids' StyleModel: a table model that gives each cell a CellStyle; the stand-in tables
// (QuickTableFilterField's display model, LinkedCellRenderer) use the style's text and icon when it is on.
package com.jidesoft.grid;

public interface StyleModel {

	CellStyle getCellStyleAt(int rowIndex, int columnIndex);

	boolean isCellStyleOn();
}
