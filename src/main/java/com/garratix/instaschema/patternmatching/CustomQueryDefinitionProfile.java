/*
 * Reads and writes the query pattern text of a model element. A LiteralString holds the text
 * directly as its value. Any other element holds it in the patternDefinition tag of the stereotype
 * named QueryDefinition, looked up in the current project. The string constants name the
 * stereotypes and tags used for this lookup.
 */
package com.garratix.instaschema.patternmatching;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.List;
import java.util.Optional;

public class CustomQueryDefinitionProfile {
	public static String QUERY_GROUP = "QueryGroup";
	public static String QUERY_GROUP_DEFINITION = "definition";

	public static String QUERY_DEFINITION = "QueryDefinition";
	public static String QUERY_DEFINITION_PATTERN = "patternDefinition";

	public static String ACTIVE_VAL_RULE = "InstaSchemaActiveValidationRule";
	public static String ACTIVE_VAL_QUERYDEF = "queryDefinition";
	
	
	/**
	 * Returns the element's own value for a LiteralString. Otherwise it returns the first value of
	 * the patternDefinition slot, or empty when that slot or its values are absent.
	 */
	public static Optional<String> extractQuerySpecificationText(Element element) {
		if(element instanceof LiteralString) {
			return Optional.of(((LiteralString) element).getValue());
		}
		
		// The false argument only looks the slot up, so reading never adds a slot to an element
		// that lacks one.
		Slot slot = StereotypesHelper.getSlot(element, StereotypesHelper.getStereotype(Application.getInstance().getProject(), CustomQueryDefinitionProfile.QUERY_DEFINITION), CustomQueryDefinitionProfile.QUERY_DEFINITION_PATTERN, false);
		if (slot == null) {
			return Optional.empty();

		}
		
		List<?> slotValues = slot.getValue();
		if (slotValues == null || slotValues.isEmpty()) {
			return Optional.empty();
		}

		// Only the first slot value is read, and it is cast to LiteralString before its value is
		// taken.
		LiteralString specificationString = (LiteralString) slotValues.get(0);
		return Optional.of(specificationString.getValue());
	}

	/**
	 * A LiteralString parent is written directly; any other element through its patternDefinition
	 * tag.
	 */
	public static void writeEditedQuerySpecificationText(Element parent, String newPatternText) {
		if(parent instanceof LiteralString) {
			((LiteralString) parent).setValue(newPatternText);
			return;
		}
		
		Stereotype stereotype = StereotypesHelper.getStereotype(Application.getInstance().getProject(), CustomQueryDefinitionProfile.QUERY_DEFINITION);
		// Passing true creates the slot when it is missing, so the write below always has a slot
		// to set.
		Slot slot = StereotypesHelper.getSlot(parent, stereotype, CustomQueryDefinitionProfile.QUERY_DEFINITION_PATTERN, true);
		StereotypesHelper.setSlotValue(slot, newPatternText, false, false);
	}
}
