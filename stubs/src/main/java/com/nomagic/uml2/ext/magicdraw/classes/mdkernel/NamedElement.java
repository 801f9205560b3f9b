// Stand-in for MagicDraw's UML NamedElement: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.Collection;

import com.nomagic.uml2.stub.UMLSupport;

public interface NamedElement extends Element {

	default String getName() {
		return (String) UMLSupport.get(this, "name");
	}

	default void setName(String name) {
		UMLSupport.set(this, "name", name);
	}

	/** Owner names from the top down joined by "::" (a root Model left out). */
	default String getQualifiedName() {
		return UMLSupport.qualifiedName(this);
	}

	/** Dependencies that have this element as a client. */
	default Collection<com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency> getClientDependency() {
		return UMLSupport.list(this, "clientDependency");
	}
}
