// Stand-in for MagicDraw's UML Model (the root package of a project): a Java interface implemented by the EMF objects of the UML
// stand-in package (UMLPackage); its members read and write the EMF features through eGet/eSet.
package com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

public interface Model extends Package {
}
