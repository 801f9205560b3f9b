// Stand-in for MagicDraw's WindowComponentInfo: title and icon of a project window (the host shows it as a tab;
// id, side, state and remove-on-hide are ignored).
package com.nomagic.magicdraw.ui;

import javax.swing.Icon;

public class WindowComponentInfo {

	private final String name;
	private final Icon icon;

	public WindowComponentInfo(String id, String name, Icon icon, int side, int state, boolean removeOnHide) {
		this.name = name;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public Icon getIcon() {
		return icon;
	}
}
