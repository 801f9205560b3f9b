// Stand-in for MagicDraw's NMAction: a Swing action (AbstractAction) with an id, a name, an optional
// accelerator or mnemonic, a group and shortcut keys; the host puts these actions in menus and toolbars.
package com.nomagic.actions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public abstract class NMAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String group;
	private List<KeyStroke> shortcuts = new ArrayList<>();

	public NMAction(String id, String name, KeyStroke stroke, String group) {
		super(name);
		this.id = id;
		this.group = group;
		if (stroke != null) {
			putValue(ACCELERATOR_KEY, stroke);
			shortcuts.add(stroke);
		}
	}

	public NMAction(String id, String name, int mnemonic) {
		this(id, name, (KeyStroke) null, null);
		if (mnemonic >= 0) {
			putValue(MNEMONIC_KEY, mnemonic);
		}
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return (String) getValue(NAME);
	}

	public String getGroup() {
		return group;
	}

	public void setShortcuts(List<KeyStroke> shortcuts) {
		this.shortcuts = new ArrayList<>(shortcuts);
		putValue(ACCELERATOR_KEY, shortcuts.isEmpty() ? null : shortcuts.get(0));
	}

	public List<KeyStroke> getShortcuts() {
		return shortcuts;
	}

	@Override
	public String toString() {
		return getName();
	}
}
