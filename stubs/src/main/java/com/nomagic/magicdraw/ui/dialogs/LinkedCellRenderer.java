// Stand-in for MagicDraw's LinkedCellRenderer: renders a LinkedCell with its text and icon (the table model's
// CellStyle text and icon instead, when the model is a StyleModel with styles on).
package com.nomagic.magicdraw.ui.dialogs;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;
import com.nomagic.ui.LinkedCell;

public class LinkedCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setIcon(null);
		if (value instanceof LinkedCell) {
			LinkedCell cell = (LinkedCell) value;
			setText(cell.toString());
			setIcon(cell.getIcon());
			if (table.getModel() instanceof StyleModel && ((StyleModel) table.getModel()).isCellStyleOn()) {
				CellStyle style = ((StyleModel) table.getModel()).getCellStyleAt(table.convertRowIndexToModel(row),
						table.convertColumnIndexToModel(column));
				if (style != null && style.getText() != null) {
					setText(style.getText());
				}
				if (style != null && style.getIcon() != null) {
					setIcon(style.getIcon());
				}
			}
		}
		return this;
	}
}
