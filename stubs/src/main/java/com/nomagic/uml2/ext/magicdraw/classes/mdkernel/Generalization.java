// Stand-in for MagicDraw's UML Generalization: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface Generalization extends Element {

	default Classifier getGeneral() {
		return (Classifier) UMLSupport.get(this, "general");
	}

	default void setGeneral(Classifier general) {
		UMLSupport.set(this, "general", general);
	}
}
