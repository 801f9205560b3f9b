// Stand-in for MagicDraw's UML Slot: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.List;

import com.nomagic.uml2.stub.UMLSupport;

public interface Slot extends Element {

	default List<ValueSpecification> getValue() {
		return UMLSupport.list(this, "value");
	}

	default Property getDefiningFeature() {
		return (Property) UMLSupport.get(this, "definingFeature");
	}

	default void setDefiningFeature(Property feature) {
		UMLSupport.set(this, "definingFeature", feature);
	}

	default void setOwningInstance(InstanceSpecification instance) {
		UMLSupport.setOwner(this, instance);
	}
}
