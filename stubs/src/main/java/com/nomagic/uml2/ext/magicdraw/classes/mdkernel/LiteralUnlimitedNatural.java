// Stand-in for MagicDraw's UML LiteralUnlimitedNatural: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

/** The value; -1 stands for the unlimited value "*". */
public interface LiteralUnlimitedNatural extends ValueSpecification {

	default int getValue() {
		return (Integer) UMLSupport.get(this, "value");
	}

	default void setValue(int value) {
		UMLSupport.set(this, "value", value);
	}
}
