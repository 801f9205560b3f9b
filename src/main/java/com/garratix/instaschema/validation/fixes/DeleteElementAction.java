/*
 * Quick-fix action labelled Delete element that disposes the element given at construction inside
 * a model session and then refreshes action states.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.event.ActionEvent;

public class DeleteElementAction extends MDAction {

	private static final long serialVersionUID = 396713340597141648L;
	private Element element;
	
	public DeleteElementAction(Element subject) {
		super("Delete element", 
				"Delete element", null, null);
		this.element = subject;
	}

    public void actionPerformed(ActionEvent ev) {
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Delete element");
		}
    	// Disposal happens inside the session, which is closed right after so the deletion is
    	// committed as one change.
    	element.dispose();
    	SessionManager.getInstance().closeSession();
    	ActionsStateUpdater.updateActionsState();
    }
}
