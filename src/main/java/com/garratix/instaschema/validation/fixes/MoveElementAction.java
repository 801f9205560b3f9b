/*
 * A menu action that moves one named model element under a new owner and is labelled with both
 * names and the owner's type. When run, it makes the ownership change inside a MagicDraw session
 * and then refreshes the enabled state of actions.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.awt.event.ActionEvent;

public class MoveElementAction extends MDAction{

	private static final long serialVersionUID = -4763991258250957780L;
	private NamedElement movedElement;
	private NamedElement newOwner;
	
	public MoveElementAction(NamedElement movedElement, NamedElement newOwner) {
		// The same text serves as both the action's id and its display name, e.g. "Move Address to
		// Class: Customer"; no shortcut or group is given.
		super("Move "+ movedElement.getName() +" to " + newOwner.getHumanType() +": "+ newOwner.getName() , "Move "+ movedElement.getName() + " to " + newOwner.getHumanType() +": "+ newOwner.getName(), null, null);
		this.movedElement = movedElement;
		this.newOwner = newOwner;
	}
	
	public void actionPerformed(ActionEvent ev) {
		// Model changes must happen inside a session, so an already open one is reused; the
		// session closed afterwards is whichever one is open, even one a caller started.
		if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Move "+ movedElement.getName()+" to " + newOwner.getHumanType() +": "+ newOwner.getName());
		}
		
		this.movedElement.setOwner(newOwner);	
		
		SessionManager.getInstance().closeSession();
		// Refreshes the state of actions now that the model has changed.
		ActionsStateUpdater.updateActionsState();
	}
}
