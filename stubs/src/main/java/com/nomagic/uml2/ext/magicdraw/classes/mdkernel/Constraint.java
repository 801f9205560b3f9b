// Stand-in for MagicDraw's UML Constraint: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.List;

import com.nomagic.uml2.stub.UMLSupport;

public interface Constraint extends PackageableElement {

	default ValueSpecification getSpecification() {
		return (ValueSpecification) UMLSupport.get(this, "specification");
	}

	default List<Element> getConstrainedElement() {
		return UMLSupport.list(this, "constrainedElement");
	}
}
