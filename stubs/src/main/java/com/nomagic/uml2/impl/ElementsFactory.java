// Stand-in for MagicDraw's ElementsFactory (Project.getElementsFactory()): creates new model elements of
// the UML stand-in package, without an owner (give them one with setOwner or getOwnedElement().add).
package com.nomagic.uml2.impl;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.*;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLFactory;

/**
 * This stub offers create methods for only fifteen metaclasses, whereas MagicDraw's
 * ElementsFactory offers one for each concrete UML metaclass.
 */
public class ElementsFactory {

	public Class createClassInstance() {
		return UMLFactory.create("Class");
	}

	public Stereotype createStereotypeInstance() {
		return UMLFactory.create("Stereotype");
	}

	public Association createAssociationInstance() {
		return UMLFactory.create("Association");
	}

	public Enumeration createEnumerationInstance() {
		return UMLFactory.create("Enumeration");
	}

	public EnumerationLiteral createEnumerationLiteralInstance() {
		return UMLFactory.create("EnumerationLiteral");
	}

	public Generalization createGeneralizationInstance() {
		return UMLFactory.create("Generalization");
	}

	public Package createPackageInstance() {
		return UMLFactory.create("Package");
	}

	public Profile createProfileInstance() {
		return UMLFactory.create("Profile");
	}

	public Diagram createDiagramInstance() {
		return UMLFactory.create("Diagram");
	}

	public Constraint createConstraintInstance() {
		return UMLFactory.create("Constraint");
	}

	public Dependency createDependencyInstance() {
		return UMLFactory.create("Dependency");
	}

	public Slot createSlotInstance() {
		return UMLFactory.create("Slot");
	}

	public Property createPropertyInstance() {
		return UMLFactory.create("Property");
	}

	public LiteralInteger createLiteralIntegerInstance() {
		return UMLFactory.create("LiteralInteger");
	}

	public LiteralUnlimitedNatural createLiteralUnlimitedNaturalInstance() {
		return UMLFactory.create("LiteralUnlimitedNatural");
	}
}
