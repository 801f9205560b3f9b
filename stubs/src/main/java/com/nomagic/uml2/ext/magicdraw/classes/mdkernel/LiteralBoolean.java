// Stand-in for MagicDraw's UML LiteralBoolean: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface LiteralBoolean extends ValueSpecification {

	default boolean isValue() {
		return (Boolean) UMLSupport.get(this, "value");
	}

	default void setValue(boolean value) {
		UMLSupport.set(this, "value", value);
	}
}
