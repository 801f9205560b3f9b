// Stand-in for MagicDraw's LinkedCell: a table cell value that links to a target object, shown with a text and
// an icon.
package com.nomagic.ui;

public class LinkedCell {

	private final Object target;
	private final String text;
	private final ResizableIcon icon;

	public LinkedCell(Object target, String text, ResizableIcon icon) {
		this.target = target;
		this.text = text;
		this.icon = icon;
	}

	public Object getTarget() {
		return target;
	}

	public ResizableIcon getIcon() {
		return icon;
	}

	@Override
	public String toString() {
		return text == null ? String.valueOf(target) : text;
	}
}
