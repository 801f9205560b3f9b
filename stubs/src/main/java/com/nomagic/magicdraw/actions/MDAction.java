// Stand-in for MagicDraw's MDAction: an NMAction of the host's UML tool (a Swing action).
package com.nomagic.magicdraw.actions;

import javax.swing.KeyStroke;

import com.nomagic.actions.NMAction;

public abstract class MDAction extends NMAction {

	private static final long serialVersionUID = 1L;

	public MDAction(String id, String name, KeyStroke stroke, String group) {
		super(id, name, stroke, group);
	}
}
