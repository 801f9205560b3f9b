// Stand-in for MagicDraw's ExtendedPanel: a plain JPanel.
package com.nomagic.ui;

import javax.swing.JPanel;

public class ExtendedPanel extends JPanel {

	private static final long serialVersionUID = 1L;
}
