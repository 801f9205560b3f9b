/*
 * Quick-fix action that strips one stereotype from an element inside a model session, with the
 * stereotype name in both its menu label and session title. Element and stereotype are fixed at
 * construction. actionPerformed opens a session if none is active, removes the stereotype, closes
 * the session and refreshes action states.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;

public class RemoveStereotypeAction extends MDAction {

	private static final long serialVersionUID = 396713340597141648L;
	private Element element;
	private Stereotype stereotype; 
	
	public RemoveStereotypeAction(Element subject, Stereotype stereotype) {
		super("Remove <<" + stereotype.getName() + ">> stereotype from element", 
				"Remove <<" + stereotype.getName() + ">> stereotype from element", null, null);
		this.element = subject;
		this.stereotype = stereotype;
	}

    public void actionPerformed(ActionEvent ev) {
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Remove <<" + stereotype.getName() + ">> stereotype from element");
		}
    	// Only the given stereotype is removed; any other stereotypes applied to the element stay
    	// in place.
    	StereotypesHelper.removeStereotype(element, stereotype);
    	SessionManager.getInstance().closeSession();
    	ActionsStateUpdater.updateActionsState();
    }
}
