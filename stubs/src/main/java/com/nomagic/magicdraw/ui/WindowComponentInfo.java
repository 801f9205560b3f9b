// Stand-in for MagicDraw's WindowComponentInfo: id, title and icon of a project window (the host shows it as a tab;
// side, state and remove-on-hide are ignored).
package com.nomagic.magicdraw.ui;

import javax.swing.Icon;

public class WindowComponentInfo {

	private final String id;
	private final String name;
	private final Icon icon;

	public WindowComponentInfo(String id, String name, Icon icon, int side, int state, boolean removeOnHide) {
		this.id = id;
		this.name = name;
		this.icon = icon;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Icon getIcon() {
		return icon;
	}
}
