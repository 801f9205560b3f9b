// Stand-in for MagicDraw's UML InformationFlow: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows;

import java.util.Collection;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.PackageableElement;
import com.nomagic.uml2.stub.UMLSupport;

public interface InformationFlow extends PackageableElement {

	default Collection<NamedElement> getInformationSource() {
		return UMLSupport.list(this, "informationSource");
	}
}
