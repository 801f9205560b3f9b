// Stand-in for MagicDraw's UML InstanceValue: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.stub.UMLSupport;

public interface InstanceValue extends ValueSpecification {

	default InstanceSpecification getInstance() {
		return (InstanceSpecification) UMLSupport.get(this, "instance");
	}

	default void setInstance(InstanceSpecification instance) {
		UMLSupport.set(this, "instance", instance);
	}
}
