// Stand-in for MagicDraw's UML Dependency: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mddependencies;

import java.util.Collection;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.PackageableElement;
import com.nomagic.uml2.stub.UMLSupport;

public interface Dependency extends PackageableElement {

	default Collection<NamedElement> getClient() {
		return UMLSupport.list(this, "client");
	}

	default Collection<NamedElement> getSupplier() {
		return UMLSupport.list(this, "supplier");
	}

	/** The clients. */
	default Collection<Element> getSource() {
		return UMLSupport.list(this, "client");
	}

	/** The suppliers. */
	default Collection<Element> getTarget() {
		return UMLSupport.list(this, "supplier");
	}
}
