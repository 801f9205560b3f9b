// Stand-in for MagicDraw's MDDialogParentProvider: gives the parent frame for dialogs (the host's main frame,
// null while none is shown).
package com.nomagic.magicdraw.ui.dialogs;

import java.awt.Frame;

import com.nomagic.magicdraw.core.Application;

public class MDDialogParentProvider {

	private static final MDDialogParentProvider PROVIDER = new MDDialogParentProvider();

	public static MDDialogParentProvider getProvider() {
		return PROVIDER;
	}

	public Frame getDialogParent() {
		return Application.getInstance().getMainFrame();
	}
}
