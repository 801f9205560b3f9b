/*
 * Quick-fix action that applies a given stereotype to a UML class as one model change, with the
 * stereotype and class names in both its menu label and session title. Class and stereotype are
 * fixed at construction. actionPerformed opens a session if none is active, applies the
 * stereotype, closes the session and refreshes action states.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;

public class AddStereotypeToClassAction extends MDAction {

	private static final long serialVersionUID = 8126600965467714743L;
	private Class umlClass;
	private Stereotype stereotype; 
	
	public AddStereotypeToClassAction(Class cls, Stereotype stereotype) {
		super("Add missing <<" + stereotype.getName() + ">> stereotype to class: " + cls.getName(), 
				"Add missing <<" + stereotype.getName() + ">> stereotype to class: " + cls.getName(), null, null);
		this.umlClass = cls;
		this.stereotype = stereotype;
	}

    public void actionPerformed(ActionEvent ev) {
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Add <<" + stereotype.getName() + ">> to " + umlClass.getName());
		}
    	// Only this stereotype is added, and any stereotypes already on the class stay applied.
    	StereotypesHelper.addStereotype(umlClass, stereotype);
    	SessionManager.getInstance().closeSession();
    	ActionsStateUpdater.updateActionsState();
    }
}
