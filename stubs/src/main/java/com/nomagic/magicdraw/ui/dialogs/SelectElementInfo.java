// Stand-in for MagicDraw's SelectElementInfo: options of an element selection dialog (kept only; the stand-in
// dialog offers the filtered elements in a plain list).
package com.nomagic.magicdraw.ui.dialogs;

public class SelectElementInfo {

	public final boolean showNone;
	public final boolean showDiagrams;
	public final Object root;
	public final boolean sortable;

	public SelectElementInfo(boolean showNone, boolean showDiagrams, Object root, boolean sortable) {
		this.showNone = showNone;
		this.showDiagrams = showDiagrams;
		this.root = root;
		this.sortable = sortable;
	}
}
