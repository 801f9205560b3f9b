// Stand-in for MagicDraw's ToolTip: a plain JToolTip.
package com.nomagic.ui;

import javax.swing.JToolTip;

public class ToolTip extends JToolTip {

	private static final long serialVersionUID = 1L;
}
