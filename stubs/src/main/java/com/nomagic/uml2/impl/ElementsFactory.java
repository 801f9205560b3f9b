// Stand-in for MagicDraw's ElementsFactory (Project.getElementsFactory()): creates new model elements of
// the UML stand-in package, without an owner (give them one with setOwner or getOwnedElement().add).
package com.nomagic.uml2.impl;

import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.*;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.compositestructures.mdports.Port;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLFactory;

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

	public DataType createDataTypeInstance() {
		return UMLFactory.create("DataType");
	}

	public PrimitiveType createPrimitiveTypeInstance() {
		return UMLFactory.create("PrimitiveType");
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

	public Model createModelInstance() {
		return UMLFactory.create("Model");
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

	public InformationFlow createInformationFlowInstance() {
		return UMLFactory.create("InformationFlow");
	}

	public InstanceSpecification createInstanceSpecificationInstance() {
		return UMLFactory.create("InstanceSpecification");
	}

	public Slot createSlotInstance() {
		return UMLFactory.create("Slot");
	}

	public Property createPropertyInstance() {
		return UMLFactory.create("Property");
	}

	public Port createPortInstance() {
		return UMLFactory.create("Port");
	}

	public LiteralBoolean createLiteralBooleanInstance() {
		return UMLFactory.create("LiteralBoolean");
	}

	public LiteralInteger createLiteralIntegerInstance() {
		return UMLFactory.create("LiteralInteger");
	}

	public LiteralReal createLiteralRealInstance() {
		return UMLFactory.create("LiteralReal");
	}

	public LiteralString createLiteralStringInstance() {
		return UMLFactory.create("LiteralString");
	}

	public LiteralUnlimitedNatural createLiteralUnlimitedNaturalInstance() {
		return UMLFactory.create("LiteralUnlimitedNatural");
	}

	public LiteralNull createLiteralNullInstance() {
		return UMLFactory.create("LiteralNull");
	}

	public InstanceValue createInstanceValueInstance() {
		return UMLFactory.create("InstanceValue");
	}

	public ElementValue createElementValueInstance() {
		return UMLFactory.create("ElementValue");
	}

	public OpaqueExpression createOpaqueExpressionInstance() {
		return UMLFactory.create("OpaqueExpression");
	}
}
