// Stand-in for MagicDraw's UML PackageableElement: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface PackageableElement extends NamedElement {

	default Package getOwningPackage() {
		return (Package) UMLSupport.get(this, "owningPackage");
	}
}
