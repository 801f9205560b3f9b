// Stand-in for MagicDraw's ElementSelectionDlgFactory: creates an element selection dialog and sets it up for
// single or multiple choice among the active project's elements that both filters accept.
package com.nomagic.magicdraw.ui.dialogs.selection;

import java.awt.Frame;
import java.util.Collection;

import com.nomagic.magicdraw.ui.dialogs.SelectElementInfo;

public class ElementSelectionDlgFactory {

	public static ElementSelectionDlg create(Frame parent) {
		return new ElementSelectionDlg(parent);
	}

	public static void initSingle(ElementSelectionDlg dialog, SelectElementInfo info, TypeFilterImpl displayFilter,
			TypeFilterImpl selectFilter, Collection<?> usedAsTypes, Collection<?> createTypes, Object initial) {
		dialog.init(false, info, displayFilter, selectFilter, initial == null ? new Object[0] : new Object[] { initial });
	}

	public static void initMultiple(ElementSelectionDlg dialog, SelectElementInfo info, TypeFilterImpl displayFilter,
			TypeFilterImpl selectFilter, Collection<?> usedAsTypes, Collection<?> createTypes, Object[] initial) {
		dialog.init(true, info, displayFilter, selectFilter, initial);
	}
}
