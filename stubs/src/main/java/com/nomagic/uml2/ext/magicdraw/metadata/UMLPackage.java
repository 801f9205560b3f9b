// Stand-in for MagicDraw's UML 2.5 metamodel package: an EMF EPackage (nsURI
// http://www.nomagic.com/magicdraw/UML/2.5.0) built in code with EcoreFactory. It holds the classes,
// data types and features that the plug-in's queries and code use, with their supertypes and
// containments, and registers itself in EPackage.Registry.INSTANCE when the class is initialized.
package com.nomagic.uml2.ext.magicdraw.metadata;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKindEnum;

/**
 * Only the classes, data types and features that build() adds exist in this stub, so classifier or
 * eClass with any other UML metaclass name throws IllegalArgumentException, whereas MagicDraw's
 * package holds the full UML 2.5 metamodel.
 */
public class UMLPackage extends EPackageImpl {

	public static final String eNS_URI = "http://www.nomagic.com/magicdraw/UML/2.5.0";

	private static final EcoreFactory F = EcoreFactory.eINSTANCE;

	public static final UMLPackage eINSTANCE = new UMLPackage();

	static {
		EPackage.Registry.INSTANCE.put(eNS_URI, eINSTANCE);
	}

	private UMLPackage() {
		setName("uml");
		setNsPrefix("uml");
		setNsURI(eNS_URI);
		build();
		setEFactoryInstance(new UMLFactory());
		freeze();
	}

	/** The EClass or EDataType of that name. */
	public static EClassifier classifier(String name) {
		EClassifier c = eINSTANCE.getEClassifier(name);
		if (c == null) {
			throw new IllegalArgumentException("no UML metaclass " + name);
		}
		return c;
	}

	public static EClass eClass(String name) {
		return (EClass) classifier(name);
	}

	private EClass cls(String name, boolean isAbstract, EClass... supers) {
		EClass c = F.createEClass();
		c.setName(name);
		c.setAbstract(isAbstract);
		for (EClass s : supers) {
			c.getESuperTypes().add(s);
		}
		getEClassifiers().add(c);
		return c;
	}

	private EDataType dataType(String name, java.lang.Class<?> instanceClass) {
		EDataType d = F.createEDataType();
		d.setName(name);
		d.setInstanceClass(instanceClass);
		getEClassifiers().add(d);
		return d;
	}

	private EAttribute attr(EClass owner, String name, EDataType type, int upper) {
		EAttribute a = F.createEAttribute();
		a.setName(name);
		a.setEType(type);
		a.setUpperBound(upper);
		a.setUnique(false);
		owner.getEStructuralFeatures().add(a);
		return a;
	}

	private EReference ref(EClass owner, String name, EClass type, int upper, boolean containment) {
		EReference r = F.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setUpperBound(upper);
		r.setContainment(containment);
		r.setResolveProxies(!containment);
		owner.getEStructuralFeatures().add(r);
		return r;
	}

	private static void opposites(EReference a, EReference b) {
		a.setEOpposite(b);
		b.setEOpposite(a);
	}

	private void build() {
		final int MANY = -1;
		EDataType tBoolean = dataType("Boolean", boolean.class);
		EDataType tInteger = dataType("Integer", int.class);
		EDataType tReal = dataType("Real", double.class);
		EDataType tString = dataType("String", String.class);
		EDataType tUnlimitedNatural = dataType("UnlimitedNatural", int.class);
		EEnum tVisibility = F.createEEnum();
		tVisibility.setName("VisibilityKind");
		tVisibility.setInstanceClass(VisibilityKindEnum.class);
		for (VisibilityKindEnum v : VisibilityKindEnum.values()) {
			EEnumLiteral l = F.createEEnumLiteral();
			l.setName(v.getName());
			l.setLiteral(v.getLiteral());
			l.setValue(v.getValue());
			l.setInstance(v);
			tVisibility.getELiterals().add(l);
		}
		getEClassifiers().add(tVisibility);

		EClass element = cls("Element", true);
		EClass namedElement = cls("NamedElement", true, element);
		EClass namespace = cls("Namespace", true, namedElement);
		EClass packageableElement = cls("PackageableElement", true, namedElement);
		EClass type = cls("Type", true, packageableElement);
		EClass classifier = cls("Classifier", true, namespace, type);
		EClass generalization = cls("Generalization", false, element);
		EClass structuredClassifier = cls("StructuredClassifier", true, classifier);
		EClass umlClass = cls("Class", false, structuredClassifier);
		cls("Stereotype", false, umlClass);
		EClass association = cls("Association", false, classifier);
		EClass dataType = cls("DataType", false, classifier);
		cls("PrimitiveType", false, dataType);
		EClass enumeration = cls("Enumeration", false, dataType);
		EClass umlPackage = cls("Package", false, namespace, packageableElement);
		cls("Model", false, umlPackage);
		cls("Profile", false, umlPackage);
		EClass diagram = cls("Diagram", false, namedElement);
		EClass constraint = cls("Constraint", false, packageableElement);
		EClass dependency = cls("Dependency", false, packageableElement);
		EClass informationFlow = cls("InformationFlow", false, packageableElement);
		EClass instanceSpecification = cls("InstanceSpecification", false, packageableElement);
		EClass enumerationLiteral = cls("EnumerationLiteral", false, instanceSpecification);
		EClass slot = cls("Slot", false, element);
		EClass typedElement = cls("TypedElement", true, namedElement);
		EClass multiplicityElement = cls("MultiplicityElement", true, element);
		EClass structuralFeature = cls("StructuralFeature", true, typedElement, multiplicityElement);
		EClass property = cls("Property", false, structuralFeature);
		cls("Port", false, property);
		EClass valueSpecification = cls("ValueSpecification", true, packageableElement, typedElement);
		EClass literalSpecification = cls("LiteralSpecification", true, valueSpecification);
		EClass literalBoolean = cls("LiteralBoolean", false, literalSpecification);
		EClass literalInteger = cls("LiteralInteger", false, literalSpecification);
		EClass literalReal = cls("LiteralReal", false, literalSpecification);
		EClass literalString = cls("LiteralString", false, literalSpecification);
		EClass literalUnlimitedNatural = cls("LiteralUnlimitedNatural", false, literalSpecification);
		cls("LiteralNull", false, literalSpecification);
		EClass instanceValue = cls("InstanceValue", false, valueSpecification);
		EClass elementValue = cls("ElementValue", false, valueSpecification);
		EClass opaqueExpression = cls("OpaqueExpression", false, valueSpecification);

		// Element: the applied stereotypes' instance (see StereotypesHelper)
		ref(element, "appliedStereotypeInstance", instanceSpecification, 1, true);
		// NamedElement
		EAttribute name = attr(namedElement, "name", tString, 1);
		name.setDefaultValueLiteral("");
		attr(namedElement, "visibility", tVisibility, 1);
		EReference clientDependency = ref(namedElement, "clientDependency", dependency, MANY, false);
		clientDependency.setTransient(true);
		// Namespace
		ref(namespace, "ownedRule", constraint, MANY, true);
		ref(namespace, "ownedDiagram", diagram, MANY, true);
		// Package
		opposites(ref(umlPackage, "packagedElement", packageableElement, MANY, true),
				ref(packageableElement, "owningPackage", umlPackage, 1, false));
		// Classifier
		opposites(ref(classifier, "generalization", generalization, MANY, true),
				ref(generalization, "specific", classifier, 1, false));
		ref(generalization, "general", classifier, 1, false);
		// Classifier.general: derived from the generalizations (computed in UMLFactory.ElementImpl)
		EReference general = ref(classifier, "general", classifier, MANY, false);
		general.setDerived(true);
		general.setTransient(true);
		general.setVolatile(true);
		general.setChangeable(false);
		opposites(ref(umlClass, "nestedClassifier", classifier, MANY, true),
				ref(classifier, "UMLClass", umlClass, 1, false));
		ref(structuredClassifier, "ownedAttribute", property, MANY, true);
		attr(classifier, "isAbstract", tBoolean, 1);
		// Association
		EReference memberEnd = ref(association, "memberEnd", property, MANY, false);
		opposites(memberEnd, ref(property, "association", association, 1, false));
		ref(association, "ownedEnd", property, MANY, true);
		// Enumeration
		opposites(ref(enumeration, "ownedLiteral", enumerationLiteral, MANY, true),
				ref(enumerationLiteral, "enumeration", enumeration, 1, false));
		// Constraint
		ref(constraint, "constrainedElement", element, MANY, false);
		ref(constraint, "specification", valueSpecification, 1, true);
		// Dependency
		opposites(ref(dependency, "client", namedElement, MANY, false), clientDependency);
		ref(dependency, "supplier", namedElement, MANY, false);
		// InformationFlow
		ref(informationFlow, "informationSource", namedElement, MANY, false);
		ref(informationFlow, "informationTarget", namedElement, MANY, false);
		// InstanceSpecification and Slot
		ref(instanceSpecification, "classifier", classifier, MANY, false);
		opposites(ref(instanceSpecification, "slot", slot, MANY, true),
				ref(slot, "owningInstance", instanceSpecification, 1, false));
		ref(slot, "definingFeature", structuralFeature, 1, false);
		ref(slot, "value", valueSpecification, MANY, true);
		// TypedElement, MultiplicityElement, Property
		ref(typedElement, "type", type, 1, false);
		ref(multiplicityElement, "lowerValue", valueSpecification, 1, true);
		ref(multiplicityElement, "upperValue", valueSpecification, 1, true);
		attr(property, "isID", tBoolean, 1);
		ref(property, "defaultValue", valueSpecification, 1, true);
		// Value specifications
		attr(literalBoolean, "value", tBoolean, 1);
		attr(literalInteger, "value", tInteger, 1);
		attr(literalReal, "value", tReal, 1);
		attr(literalString, "value", tString, 1);
		attr(literalUnlimitedNatural, "value", tUnlimitedNatural, 1);
		ref(instanceValue, "instance", instanceSpecification, 1, false);
		ref(elementValue, "element", element, 1, false);
		attr(opaqueExpression, "body", tString, MANY);
		attr(opaqueExpression, "language", tString, MANY);
	}
}
