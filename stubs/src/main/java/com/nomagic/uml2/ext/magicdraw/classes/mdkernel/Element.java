// Stand-in for MagicDraw's UML Element: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.Collection;

import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.uml2.stub.UMLSupport;

public interface Element extends BaseElement {

	default InstanceSpecification getAppliedStereotypeInstance() {
		return (InstanceSpecification) UMLSupport.get(this, "appliedStereotypeInstance");
	}

	default void setAppliedStereotypeInstance(InstanceSpecification instance) {
		UMLSupport.set(this, "appliedStereotypeInstance", instance);
	}

	/** The containing element (null for a root). */
	default Element getOwner() {
		return UMLSupport.owner(this);
	}

	/** Moves this element into the owner's containment that fits it (null: out of its owner). */
	default void setOwner(Element owner) {
		UMLSupport.setOwner(this, owner);
	}

	/** The contained elements; adding an element to it moves that element under this one. */
	default Collection<Element> getOwnedElement() {
		return UMLSupport.ownedElements(this);
	}

	/** Deletes this element with its contents (stereotype instance included) and references to it. */
	default void dispose() {
		UMLSupport.dispose(this);
	}
}
