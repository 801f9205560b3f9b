// Stand-in for MagicDraw's UML Package: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.Collection;
import java.util.List;

import com.nomagic.uml2.stub.UMLSupport;

public interface Package extends PackageableElement {

	default List<PackageableElement> getPackagedElement() {
		return UMLSupport.list(this, "packagedElement");
	}

	default Collection<Diagram> getOwnedDiagram() {
		return UMLSupport.list(this, "ownedDiagram");
	}
}
