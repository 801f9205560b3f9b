// Stand-in for MagicDraw's UML OpaqueExpression (bodies with their languages; language "binary" names a Java rule class): a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.List;

import com.nomagic.uml2.stub.UMLSupport;

public interface OpaqueExpression extends ValueSpecification {

	default List<String> getBody() {
		return UMLSupport.list(this, "body");
	}

	default List<String> getLanguage() {
		return UMLSupport.list(this, "language");
	}
}
