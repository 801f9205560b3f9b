// Stand-in for MagicDraw's WindowComponentInfo: id, title and icon of a project window (the host shows it as a tab;
// side, state and remove-on-hide are kept only).
package com.nomagic.magicdraw.ui;

import javax.swing.Icon;

public class WindowComponentInfo {

	private final String id;
	private final String name;
	private final Icon icon;
	private final int side;
	private final int state;
	private final boolean removeOnHide;

	public WindowComponentInfo(String id, String name, Icon icon, int side, int state, boolean removeOnHide) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.side = side;
		this.state = state;
		this.removeOnHide = removeOnHide;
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

	public int getSide() {
		return side;
	}

	public int getState() {
		return state;
	}

	public boolean isRemoveOnHide() {
		return removeOnHide;
	}
}
