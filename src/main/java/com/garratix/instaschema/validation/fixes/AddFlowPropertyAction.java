/*
 * Quick-fix menu action that adds a property of a given type to an owner classifier and marks it
 * as a flow property with direction out. actionPerformed runs two model sessions one after the
 * other. The first creates the property and sets its owner and type. The second applies the
 * FlowProperty stereotype and fills the stereotype's direction slot with the out literal of the
 * FlowDirection enumeration found in the project. Owner, type and project are fixed at
 * construction, and the owner's name appears in both the menu label and the session title.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.uml.Finder;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.impl.ElementsFactory;

import java.awt.event.ActionEvent;

public class AddFlowPropertyAction extends MDAction {
	
	private static final long serialVersionUID = -3981537636987266930L;
	private Classifier owner;
	private Classifier type;
	private Project project;
	
	public AddFlowPropertyAction(Classifier owner, Classifier type, Project project) {
		super("Add missing flow property to element: " + owner.getName(),
				"Add missing flow property to element: " + owner.getName(), null, null);
		this.type = type;
		this.owner = owner;
		this.project = project;
	}

    public void actionPerformed(ActionEvent ev) {
    	// Model edits have to happen inside a session, so one is opened when none is active.
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Add missing flow property to element: " + owner.getName());
		}
    	ElementsFactory factory = Application.getInstance().getProject().getElementsFactory();
    	Property prop = factory.createPropertyInstance();
    	prop.setOwner(owner);
    	prop.setType(type);
    	// Closing here commits the new typed property as its own change before the stereotype work
    	// begins in a second session.
    	SessionManager.getInstance().closeSession();
    	
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Add flow property stereotype: " + owner.getName());
		}
    	Stereotype stereotype = StereotypesHelper.getStereotype(project, "FlowProperty");
    	// Applying the stereotype creates the stereotype instance that the direction slot below is
    	// attached to, so this step must come before the slot is created.
    	StereotypesHelper.addStereotype(prop, stereotype);
    	prop.getAppliedStereotypeInstance().getClassifier();
    	// Find the FlowDirection enumeration
    	Enumeration e = Finder.byTypeRecursively().find(project, new Class[]{Enumeration.class}).stream().filter(Enumeration.class::isInstance).map(Enumeration.class::cast).filter(enumeration -> enumeration.getName().equals("FlowDirection")).findFirst().get();
    	// We need to get the "out" Enumeration literal
    	EnumerationLiteral outLiteral = e.getOwnedLiteral().stream().filter(literal -> literal.getName().equals("out")).findFirst().get();
    	// We want to set the direction property to the value "out"
    	Property dirProperty = stereotype.getOwnedAttribute().stream().filter(attribute -> attribute.getName().equals("direction")).findFirst().get();
    	// Each lookup above calls get() on an Optional, so a project without a FlowDirection
    	// enumeration, an out literal or a direction attribute ends in NoSuchElementException
    	// before this slot exists; otherwise the slot binds direction to out on the property's
    	// stereotype instance.
    	Slot slot = factory.createSlotInstance();
    	slot.setDefiningFeature(dirProperty);
    	slot.setOwningInstance(prop.getAppliedStereotypeInstance());
    	slot.setOwner(prop.getAppliedStereotypeInstance());
    	StereotypesHelper.addSlotValue(slot, outLiteral, true);
    	SessionManager.getInstance().closeSession();
    	// Refreshes the enabled state of actions now that the model has changed.
    	ActionsStateUpdater.updateActionsState();
    }
}
