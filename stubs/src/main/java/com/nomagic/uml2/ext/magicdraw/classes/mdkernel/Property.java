// Stand-in for MagicDraw's UML Property: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface Property extends NamedElement {

	default Type getType() {
		return (Type) UMLSupport.get(this, "type");
	}

	default void setType(Type type) {
		UMLSupport.set(this, "type", type);
	}

	default ValueSpecification getLowerValue() {
		return (ValueSpecification) UMLSupport.get(this, "lowerValue");
	}

	default void setLowerValue(ValueSpecification value) {
		UMLSupport.set(this, "lowerValue", value);
	}

	default ValueSpecification getUpperValue() {
		return (ValueSpecification) UMLSupport.get(this, "upperValue");
	}

	default void setUpperValue(ValueSpecification value) {
		UMLSupport.set(this, "upperValue", value);
	}

	/** The lower bound (1 when no lower value is given). */
	default int getLower() {
		return UMLSupport.bound(getLowerValue());
	}

	/** The upper bound, -1 for unlimited (1 when no upper value is given). */
	default int getUpper() {
		return UMLSupport.bound(getUpperValue());
	}

	default void setID(boolean id) {
		UMLSupport.set(this, "isID", id);
	}
}
