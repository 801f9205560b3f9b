// Stand-in for MagicDraw's UML base element (every model element; an EObject): a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.magicdraw.uml;

import org.eclipse.emf.ecore.EObject;

import com.nomagic.uml2.stub.UMLSupport;

public interface BaseElement extends EObject {

	/** The metaclass in words and the name, e.g. "Class Customer". */
	default String getHumanName() {
		return UMLSupport.humanName(this);
	}

	/** The metaclass in words, e.g. "Instance Specification". */
	default String getHumanType() {
		return UMLSupport.humanType(this);
	}

	/** False for elements of mounted (read-only) profiles. */
	default boolean isEditable() {
		return UMLSupport.editable(this);
	}
}
