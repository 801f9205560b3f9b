// Stand-in for MagicDraw's UML ElementValue (a value that refers to any model element): a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface ElementValue extends ValueSpecification {

	default Element getElement() {
		return (Element) UMLSupport.get(this, "element");
	}

	default void setElement(Element element) {
		UMLSupport.set(this, "element", element);
	}
}
