// Stand-in for MagicDraw's NMAction: a Swing action (AbstractAction) with an id, a name and an optional
// accelerator or mnemonic (shortcut keys: the first is the accelerator; the group is kept only); the host puts
// these actions in menus and toolbars.
package com.nomagic.actions;

import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public abstract class NMAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final String id;

	public NMAction(String id, String name, KeyStroke stroke, String group) {
		super(name);
		this.id = id;
		putValue(ACCELERATOR_KEY, stroke);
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

	public void setShortcuts(List<KeyStroke> shortcuts) {
		putValue(ACCELERATOR_KEY, shortcuts.isEmpty() ? null : shortcuts.get(0));
	}

	@Override
	public String toString() {
		return getName();
	}
}
