/*
 * Type filter for the element chooser of AddMissingTagSelectionAction that accepts only elements
 * fitting the type of that action's property. For a stereotype type it accepts elements carrying
 * any stereotype the query engine pairs with it. For an enumeration type it accepts only that
 * enumeration's own literals. For any other type it defers to the base filter built from the
 * selectable types.
 */
package com.garratix.instaschema.validation.fixes;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup4;
import com.nomagic.magicdraw.ui.dialogs.selection.TypeFilterImpl;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Collection;
import java.util.Set;

import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

class SlotValueTypeFilter extends TypeFilterImpl {
	final AddMissingTagSelectionAction action;
	
	public SlotValueTypeFilter(AddMissingTagSelectionAction action, Collection selectableTypes) {
		super(selectableTypes);
		this.action = action;
	}

	@Override
	public boolean accept(BaseElement baseElement, boolean fromOpenedContainer) {
		Type type = action.property.getType();
		if(type instanceof Stereotype) {
			// Accept elements that carry one of the stereotypes found for the property's stereotype type
			boolean isBase = false;
			
			try {
				// The pattern's values are read fresh from the action's engine on every accept
				// call.
				Set<Classifier> c = InstaSchemaPatternGroup4.getInstance().getSuperClassOrSelfMatcher(action.engine).getAllValuesOfclass((Stereotype) type);
				// Every returned classifier is checked without stopping at the first hit, and
				// classifiers that are not stereotypes are skipped.
				for(Classifier t : c) {
					if(t instanceof Stereotype) {
						if(StereotypesHelper.hasStereotype((Element) baseElement, (Stereotype) t)) {
							isBase = true;
						}
					}
				}
			} catch (ViatraQueryException e) {
				// A failed query is only printed, and the element is rejected because isBase stays
				// false.
				e.printStackTrace();
			}
			
			return isBase;
		} else if(type instanceof Enumeration) {
			// contains compares the element against this enumeration's own literals, so literals
			// of other enumerations are rejected.
			return ((Enumeration) type).getOwnedLiteral().contains(baseElement);
		}
		return super.accept(baseElement, fromOpenedContainer);
	}
}
