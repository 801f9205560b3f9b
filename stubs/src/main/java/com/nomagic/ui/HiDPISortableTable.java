// Stand-in for MagicDraw's HiDPISortableTable: a JTable whose rows can be sorted by clicking a column header
// (setSortable turns Swing's row sorter on or off).
package com.nomagic.ui;

import javax.swing.JTable;

public class HiDPISortableTable extends JTable {

	private static final long serialVersionUID = 1L;

	public void setSortable(boolean sortable) {
		setAutoCreateRowSorter(sortable);
		if (!sortable) {
			setRowSorter(null);
		}
	}
}
