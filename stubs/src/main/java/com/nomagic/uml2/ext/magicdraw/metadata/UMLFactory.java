// Stand-in for MagicDraw's UML factory: the EFactory of the UML stand-in package. Creates, for each
// metaclass, an EMF object (DynamicEObjectImpl) that implements the matching UML Java interface, so
// objects made in code and objects read from XMI files both implement the interfaces. Writes the
// unlimited natural -1 as "*" and reads "*" back as -1; reads and writes VisibilityKind values; computes
// the derived Classifier.general (the generals of the classifier's generalizations).
package com.nomagic.uml2.ext.magicdraw.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.util.EcoreEList;

import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.*;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.compositestructures.mdports.Port;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.stub.UMLSupport;

public class UMLFactory extends EFactoryImpl {

	/** Base of the model objects. */
	public static class ElementImpl extends DynamicEObjectImpl implements Element {
		protected ElementImpl(EClass eClass) {
			super(eClass);
		}

		/** Computes the derived Classifier.general from the generalizations. */
		@Override
		public Object eGet(int featureID, boolean resolve, boolean coreType) {
			EStructuralFeature f = eClass().getEStructuralFeature(featureID);
			if (f.isDerived() && f.getName().equals("general")) {
				List<Object> generals = new ArrayList<>();
				for (EObject g : UMLSupport.<EObject>list(this, "generalization")) {
					Object general = g.eGet(g.eClass().getEStructuralFeature("general"), resolve);
					if (general != null) {
						generals.add(general);
					}
				}
				return new EcoreEList.UnmodifiableEList<>(this, f, generals.size(), generals.toArray());
			}
			return super.eGet(featureID, resolve, coreType);
		}

		@Override
		public String toString() {
			return eIsProxy() ? super.toString() : UMLSupport.humanName(this);
		}
	}

	static class ClassImpl extends ElementImpl implements Class { ClassImpl(EClass c) { super(c); } }
	static class StereotypeImpl extends ElementImpl implements Stereotype { StereotypeImpl(EClass c) { super(c); } }
	static class AssociationImpl extends ElementImpl implements Association { AssociationImpl(EClass c) { super(c); } }
	static class DataTypeImpl extends ElementImpl implements DataType { DataTypeImpl(EClass c) { super(c); } }
	static class PrimitiveTypeImpl extends ElementImpl implements PrimitiveType { PrimitiveTypeImpl(EClass c) { super(c); } }
	static class EnumerationImpl extends ElementImpl implements Enumeration { EnumerationImpl(EClass c) { super(c); } }
	static class GeneralizationImpl extends ElementImpl implements Generalization { GeneralizationImpl(EClass c) { super(c); } }
	static class PackageImpl extends ElementImpl implements Package { PackageImpl(EClass c) { super(c); } }
	static class ModelImpl extends ElementImpl implements Model { ModelImpl(EClass c) { super(c); } }
	static class ProfileImpl extends ElementImpl implements Profile { ProfileImpl(EClass c) { super(c); } }
	static class DiagramImpl extends ElementImpl implements Diagram { DiagramImpl(EClass c) { super(c); } }
	static class ConstraintImpl extends ElementImpl implements Constraint { ConstraintImpl(EClass c) { super(c); } }
	static class DependencyImpl extends ElementImpl implements Dependency { DependencyImpl(EClass c) { super(c); } }
	static class InformationFlowImpl extends ElementImpl implements InformationFlow { InformationFlowImpl(EClass c) { super(c); } }
	static class InstanceSpecificationImpl extends ElementImpl implements InstanceSpecification { InstanceSpecificationImpl(EClass c) { super(c); } }
	static class EnumerationLiteralImpl extends ElementImpl implements EnumerationLiteral { EnumerationLiteralImpl(EClass c) { super(c); } }
	static class SlotImpl extends ElementImpl implements Slot { SlotImpl(EClass c) { super(c); } }
	static class PropertyImpl extends ElementImpl implements Property { PropertyImpl(EClass c) { super(c); } }
	static class PortImpl extends ElementImpl implements Port { PortImpl(EClass c) { super(c); } }
	static class LiteralBooleanImpl extends ElementImpl implements LiteralBoolean { LiteralBooleanImpl(EClass c) { super(c); } }
	static class LiteralIntegerImpl extends ElementImpl implements LiteralInteger { LiteralIntegerImpl(EClass c) { super(c); } }
	static class LiteralRealImpl extends ElementImpl implements LiteralReal { LiteralRealImpl(EClass c) { super(c); } }
	static class LiteralStringImpl extends ElementImpl implements LiteralString { LiteralStringImpl(EClass c) { super(c); } }
	static class LiteralUnlimitedNaturalImpl extends ElementImpl implements LiteralUnlimitedNatural { LiteralUnlimitedNaturalImpl(EClass c) { super(c); } }
	static class LiteralNullImpl extends ElementImpl implements LiteralNull { LiteralNullImpl(EClass c) { super(c); } }
	static class InstanceValueImpl extends ElementImpl implements InstanceValue { InstanceValueImpl(EClass c) { super(c); } }
	static class ElementValueImpl extends ElementImpl implements ElementValue { ElementValueImpl(EClass c) { super(c); } }
	static class OpaqueExpressionImpl extends ElementImpl implements OpaqueExpression { OpaqueExpressionImpl(EClass c) { super(c); } }

	/** Constructor of the implementation per concrete metaclass name. */
	private static final Map<String, Function<EClass, ElementImpl>> IMPLS = new LinkedHashMap<>();
	static {
		IMPLS.put("Class", ClassImpl::new);
		IMPLS.put("Stereotype", StereotypeImpl::new);
		IMPLS.put("Association", AssociationImpl::new);
		IMPLS.put("DataType", DataTypeImpl::new);
		IMPLS.put("PrimitiveType", PrimitiveTypeImpl::new);
		IMPLS.put("Enumeration", EnumerationImpl::new);
		IMPLS.put("Generalization", GeneralizationImpl::new);
		IMPLS.put("Package", PackageImpl::new);
		IMPLS.put("Model", ModelImpl::new);
		IMPLS.put("Profile", ProfileImpl::new);
		IMPLS.put("Diagram", DiagramImpl::new);
		IMPLS.put("Constraint", ConstraintImpl::new);
		IMPLS.put("Dependency", DependencyImpl::new);
		IMPLS.put("InformationFlow", InformationFlowImpl::new);
		IMPLS.put("InstanceSpecification", InstanceSpecificationImpl::new);
		IMPLS.put("EnumerationLiteral", EnumerationLiteralImpl::new);
		IMPLS.put("Slot", SlotImpl::new);
		IMPLS.put("Property", PropertyImpl::new);
		IMPLS.put("Port", PortImpl::new);
		IMPLS.put("LiteralBoolean", LiteralBooleanImpl::new);
		IMPLS.put("LiteralInteger", LiteralIntegerImpl::new);
		IMPLS.put("LiteralReal", LiteralRealImpl::new);
		IMPLS.put("LiteralString", LiteralStringImpl::new);
		IMPLS.put("LiteralUnlimitedNatural", LiteralUnlimitedNaturalImpl::new);
		IMPLS.put("LiteralNull", LiteralNullImpl::new);
		IMPLS.put("InstanceValue", InstanceValueImpl::new);
		IMPLS.put("ElementValue", ElementValueImpl::new);
		IMPLS.put("OpaqueExpression", OpaqueExpressionImpl::new);
	}

	UMLFactory() {
	}

	@Override
	public EObject create(EClass eClass) {
		Function<EClass, ElementImpl> impl = IMPLS.get(eClass.getName());
		if (eClass.getEPackage() != getEPackage() || impl == null) {
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
		return impl.apply(eClass);
	}

	/** Creates an object of the concrete metaclass of that name. */
	@SuppressWarnings("unchecked")
	public static <T extends Element> T create(String metaclass) {
		return (T) UMLPackage.eINSTANCE.getEFactoryInstance().create(UMLPackage.eClass(metaclass));
	}

	@Override
	public Object createFromString(EDataType type, String text) {
		if (type.getName().equals("UnlimitedNatural") && text != null && text.trim().equals("*")) {
			return -1;
		}
		if (type.getName().equals("VisibilityKind")) {
			return text == null ? null : VisibilityKindEnum.valueOf(text.trim().toUpperCase());
		}
		return super.createFromString(type, text);
	}

	@Override
	public String convertToString(EDataType type, Object value) {
		if (type.getName().equals("UnlimitedNatural") && Integer.valueOf(-1).equals(value)) {
			return "*";
		}
		if (value instanceof VisibilityKindEnum) {
			return ((VisibilityKindEnum) value).getLiteral();
		}
		return super.convertToString(type, value);
	}
}
