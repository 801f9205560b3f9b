// Stand-in for MagicDraw's UML EnumerationLiteral: a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface EnumerationLiteral extends InstanceSpecification {
}
