/*
 * Quick-fix action that applies a given stereotype to a class acting as an endpoint, inside one
 * model session. The constructor fixes the class and the stereotype and uses both names for the
 * menu label. actionPerformed opens a session when none is active, adds the stereotype, closes the
 * session and refreshes action states.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;

public class AddStereotypeToEndpointAction extends MDAction {

	private static final long serialVersionUID = 396713340597141648L;
	private Class endpoint;
	private Stereotype stereotype; 
	
	public AddStereotypeToEndpointAction(Class subject, Stereotype stereotype) {
		super("Add missing <<" + stereotype.getName() + ">> stereotype to endpoint: " + subject.getName(), 
				"Add missing <<" + stereotype.getName() + ">> stereotype to endpoint: " + subject.getName(), null, null);
		this.endpoint = subject;
		this.stereotype = stereotype;
	}

    public void actionPerformed(ActionEvent ev) {
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Add <<" + stereotype.getName() + ">> to " + endpoint.getName());
		}
    	// The class passed as subject is the element that receives the stereotype; the labels call
    	// it an endpoint.
    	StereotypesHelper.addStereotype(endpoint, stereotype);
    	SessionManager.getInstance().closeSession();
    	ActionsStateUpdater.updateActionsState();
    }
}
