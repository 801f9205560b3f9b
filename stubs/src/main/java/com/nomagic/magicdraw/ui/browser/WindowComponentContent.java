// Stand-in for MagicDraw's WindowComponentContent: the Swing component of a project window.
package com.nomagic.magicdraw.ui.browser;

import java.awt.Component;

public interface WindowComponentContent {

	Component getWindowComponent();

	Component getDefaultFocusComponent();
}
