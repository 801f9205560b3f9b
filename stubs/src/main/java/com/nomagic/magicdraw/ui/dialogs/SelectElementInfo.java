// Stand-in for MagicDraw's SelectElementInfo: options of an element selection dialog (ignored; the stand-in
// dialog offers the filtered elements in a plain list).
package com.nomagic.magicdraw.ui.dialogs;

public class SelectElementInfo {

	public SelectElementInfo(boolean showNone, boolean showDiagrams, Object root, boolean sortable) {
	}
}
