// Stand-in for MagicDraw's OpenSpecificationAction: opens the specification dialog of the action's element.
package com.nomagic.magicdraw.ui.dialogs.specifications;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;

public class OpenSpecificationAction extends SingleModelElementAction {

	private static final long serialVersionUID = 1L;

	public OpenSpecificationAction() {
		super("OPEN_SPECIFICATION", "Open Specification", (KeyStroke) null, null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (getElement() != null) {
			SpecificationDialogManager.getManager().editSpecification(getElement());
		}
	}
}
