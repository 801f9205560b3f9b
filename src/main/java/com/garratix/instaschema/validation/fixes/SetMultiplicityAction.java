/*
 * A menu action that, when run, replaces a property's lower and upper multiplicity values with new
 * literals built from the two bounds captured at construction. It joins the open model-editing
 * session or creates one, and edits the property only if it is non-null and editable. It then
 * closes the session and refreshes the enabled state of actions.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;
import com.nomagic.uml2.impl.ElementsFactory;

import java.awt.event.ActionEvent;

public class SetMultiplicityAction extends MDAction {

	private static final long serialVersionUID = -6118759864115774562L;

	/**
	 * The bound literals are read only in actionPerformed, so their values at run time decide the
	 * result.
	 */
	private LiteralUnlimitedNatural lowerBound;
	  private LiteralUnlimitedNatural upperBound;
	  private Property property;
	  
	  public SetMultiplicityAction(Property property, LiteralUnlimitedNatural lowerBound, LiteralUnlimitedNatural upperBound) {
	    // The same text serves as the action id and display name, with no shortcut and no group.
	    super("Fix property multiplicity", "Fix property multiplicity", null, null);
	    this.property = property;
	    this.lowerBound = lowerBound;
	    this.upperBound = upperBound;
	  }
	  
	  @Override
	  public void actionPerformed(ActionEvent e) {
	    
	    // An already open session is reused, and closeSession below ends whichever session is open
	    // at that point.
	    if (!SessionManager.getInstance().isSessionCreated()) {
	      SessionManager.getInstance().createSession("Fix property multiplicity");
	    }
	    
	    // Literals are created by the elements factory of the application's current project.
	    ElementsFactory ef = Application.getInstance().getProject().getElementsFactory();
	    
	    // A null or read-only property leaves the model unchanged, but the session is still
	    // closed.
	    if(property != null && property.isEditable()){
	    	
	      ValueSpecification lValue;
	      
	      // -1 stands for the unlimited bound, which needs an unlimited natural literal
	      if (lowerBound.getValue() == -1) {
	        lValue = ef.createLiteralUnlimitedNaturalInstance();
	        ((LiteralUnlimitedNatural) lValue).setValue(lowerBound.getValue());
	      } else {
	        lValue = ef.createLiteralIntegerInstance();
	        ((LiteralInteger) lValue).setValue(lowerBound.getValue());
	      }
	      
	      ValueSpecification uValue;
	      
	      // Example: bounds 1 and -1 give a LiteralInteger 1 as the lower value and a
	      // LiteralUnlimitedNatural -1 as the upper value, a multiplicity of 1..*.
	      if (upperBound.getValue() == -1) {
	        uValue = ef.createLiteralUnlimitedNaturalInstance();
	        ((LiteralUnlimitedNatural) uValue).setValue(upperBound.getValue());
	      } else {
	        uValue = ef.createLiteralIntegerInstance();
	        ((LiteralInteger) uValue).setValue(upperBound.getValue());
	      }
	      // The new literals replace any value specifications the property held before.
	      property.setLowerValue(lValue);
	        property.setUpperValue(uValue);
	    }
	    
	    SessionManager.getInstance().closeSession();
	    // Refreshes action enablement so the menus reflect the changed model.
	    ActionsStateUpdater.updateActionsState();
	  }

}
