// Stand-in for MagicDraw's UML Association: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.List;

import com.nomagic.uml2.stub.UMLSupport;

public interface Association extends Classifier {

	default List<Property> getMemberEnd() {
		return UMLSupport.list(this, "memberEnd");
	}

	default List<Property> getOwnedEnd() {
		return UMLSupport.list(this, "ownedEnd");
	}
}
