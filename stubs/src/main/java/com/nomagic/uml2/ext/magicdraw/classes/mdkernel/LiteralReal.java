// Stand-in for MagicDraw's UML LiteralReal: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface LiteralReal extends ValueSpecification {

	default double getValue() {
		return (Double) UMLSupport.get(this, "value");
	}

	default void setValue(double value) {
		UMLSupport.set(this, "value", value);
	}
}
