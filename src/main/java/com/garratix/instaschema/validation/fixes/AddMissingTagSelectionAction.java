/*
 * Quick-fix action that lets the user pick model elements in a selection dialog and stores them as
 * the value of a missing stereotype tag. actionPerformed opens a session and builds a chooser
 * whose candidates pass SlotValueTypeFilter, which reads this action's package-visible property
 * and engine fields. It then creates a slot for the property on the stereotype instance and adds
 * the chosen elements. The property's upper bound decides between single and multiple selection.
 * When no owner was given, no dialog appears.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.dialogs.MDDialogParentProvider;
import com.nomagic.magicdraw.ui.dialogs.SelectElementInfo;
import com.nomagic.magicdraw.ui.dialogs.SelectElementTypes;
import com.nomagic.magicdraw.ui.dialogs.selection.ElementSelectionDlg;
import com.nomagic.magicdraw.ui.dialogs.selection.ElementSelectionDlgFactory;
import com.nomagic.magicdraw.ui.dialogs.selection.TypeFilterImpl;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.ClassTypes;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.impl.ElementsFactory;

import java.awt.event.ActionEvent;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

public class AddMissingTagSelectionAction extends MDAction{
	
	private static final long serialVersionUID = 8647769630874268999L;
	private Classifier owner;
	/**
	 * Package-visible so SlotValueTypeFilter can read the property's type when it decides which
	 * elements to offer.
	 */
	Property property;
	private InstanceSpecification instance;
	/**
	 * The query engine that SlotValueTypeFilter reads directly to look up stereotypes related to
	 * the property's type.
	 */
	ViatraQueryEngine engine;
	
	public AddMissingTagSelectionAction(Classifier owner, Property property, InstanceSpecification instanceSpecification, ViatraQueryEngine engine) {
		super("Add missing tag for stereotype property: " + property.getName(), 
				"Add missing tag for stereotype property: " + property.getName(), null, null);
		this.property = property;
		this.owner = owner;
		this.instance = instanceSpecification;
		this.engine = engine;
	}

    public void actionPerformed(ActionEvent ev) {
    	if (!SessionManager.getInstance().isSessionCreated()) {
			SessionManager.getInstance().createSession("Add missing tag for stereotype property: " + property.getName());
		}
    	
    	ElementsFactory factory = Application.getInstance().getProject().getElementsFactory();
    	if (owner != null) {
    		ElementSelectionDlg chooser = ElementSelectionDlgFactory.create(MDDialogParentProvider.getProvider().getDialogParent());
    		// Every Element subtype is offered as selectable, usable as a type and creatable, so
    		// narrowing the candidates is left entirely to the filter's accept method.
    		final List allTypes = ClassTypes.getSubtypes(Element.class);
    		final SelectElementTypes filteredTypes = new SelectElementTypes(allTypes, allTypes, null, allTypes);
    		final SelectElementInfo selectElementInfo = new SelectElementInfo(true, false, null, true);
    		final TypeFilterImpl typeFilter = new SlotValueTypeFilter(this, filteredTypes.select);
	    	Slot slot;
	    	final int upper = property.getUpper();
			// An upper bound of exactly 1 gets a single-choice dialog; any other bound, for
			// example 3, gets a multi-choice dialog that starts with nothing preselected.
			if(upper == 1) {
				ElementSelectionDlgFactory.initSingle(chooser, selectElementInfo, typeFilter, typeFilter, filteredTypes.usedAsTypes, filteredTypes.create, null);
				chooser.show();
				// The slot is created only after OK, so a cancelled dialog leaves the instance
				// unchanged.
				if(chooser.isOkClicked()) {
			    	slot = factory.createSlotInstance();
			    	slot.setDefiningFeature(property);
			    	slot.setOwningInstance(instance);
			    	slot.setOwner(instance);
			    	// If the helper rejects the chosen element, the new slot is disposed so that
			    	// no empty slot stays on the instance.
			    	if(!StereotypesHelper.addSlotValue(slot, chooser.getSelectedElement(), true)) {
			    		slot.dispose();
			    	};
				}
			} else {
				ElementSelectionDlgFactory.initMultiple(chooser, selectElementInfo, typeFilter, typeFilter, filteredTypes.usedAsTypes, filteredTypes.create, new Object[0]);
				chooser.show();
				if(chooser.isOkClicked()) {
			    	slot = factory.createSlotInstance();
			    	slot.setDefiningFeature(property);
			    	slot.setOwningInstance(instance);
			    	slot.setOwner(instance);
					for(BaseElement e : chooser.getSelectedElements()) {
						// One rejected element disposes the whole slot and stops the loop, so
						// values already added go away with it.
						if(!StereotypesHelper.addSlotValue(slot, e, true)) {
				    		slot.dispose();
				    		break;
				    	};
					}
				}
			}
			
			// Closing runs on both branches, whether or not OK was pressed, and ends the session
			// opened at the start.
			SessionManager.getInstance().closeSession();
			ActionsStateUpdater.updateActionsState();
    	}
    }
}
