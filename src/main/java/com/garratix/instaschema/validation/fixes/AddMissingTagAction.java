/*
 * Quick-fix action that fills a missing stereotype tag. It creates a slot for the given property
 * on the given stereotype instance, stores the preset value in it and then opens the specification
 * dialog of that value. Owner, property, value and instance are fixed at construction.
 * actionPerformed does the work in one session, and only when an owner was given.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.dialogs.specifications.SpecificationDialogManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.impl.ElementsFactory;

import java.awt.event.ActionEvent;

public class AddMissingTagAction extends MDAction {

	private static final long serialVersionUID = -2458363645968035742L;
	private Classifier owner;
	private Property property;
	private Object value;
	private InstanceSpecification instance;
	
	public AddMissingTagAction(Classifier owner, Property property, Object value, InstanceSpecification instanceSpecification) {
		// The property name appears in both the menu label and the session title, so the property
		// must not be null.
		super("Add missing tag for stereotype property: " + property.getName(), "Add missing tag for stereotype property: " + property.getName(), null, null);
		this.property = property;
		this.owner = owner;
		this.value = value;
		this.instance = instanceSpecification;
	}

    public void actionPerformed(ActionEvent ev) {
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Add missing tag for stereotype property: " + property.getName());
		}
    	// A null owner skips every model change.
    	if (owner != null) {
	    	ElementsFactory factory = Application.getInstance().getProject().getElementsFactory();
	    	Slot slot = factory.createSlotInstance();
        	slot.setDefiningFeature(property);
        	slot.setOwningInstance(instance);
        	slot.setOwner(instance);
	    	// The third argument asks the helper to add the value to the slot it was just given.
	    	StereotypesHelper.addSlotValue(slot, value, true);
	    	SessionManager.getInstance().closeSession();
	    	ActionsStateUpdater.updateActionsState();
	    	// The slot's first value is cast to Element before its specification dialog opens, so
	    	// a value that is not stored as a model element fails the cast.
	    	SpecificationDialogManager.getManager().editSpecification((Element) slot.getValue().get(0));
    	}
    }
}
