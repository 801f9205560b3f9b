// Stand-in for JIDE Grids' CellStyle: the text and icon a StyleModel gives a table cell.
package com.jidesoft.grid;

import javax.swing.Icon;

/**
 * Only text and icon are kept here, unlike JIDE's CellStyle, which also holds colors and font.
 */
public class CellStyle {

	private String text;
	private Icon icon;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public Icon getIcon() {
		return icon;
	}
}
