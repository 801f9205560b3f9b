// Stand-in for MagicDraw's UML Enumeration: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.List;

import com.nomagic.uml2.stub.UMLSupport;

public interface Enumeration extends DataType {

	default List<EnumerationLiteral> getOwnedLiteral() {
		return UMLSupport.list(this, "ownedLiteral");
	}
}
