// Stand-in for MagicDraw's StereotypesHelper: applies stereotypes the way MagicDraw stores them, as an
// InstanceSpecification in Element.appliedStereotypeInstance whose classifier lists the applied
// stereotypes and whose slots (definingFeature = the stereotype's attribute) hold the tag values as
// value specifications. Finds stereotypes and profiles by name in every resource of the project's
// ResourceSet, reads tag values as plain Java values and writes Java values as value specifications.
package com.nomagic.uml2.ext.jmi.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ElementValue;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Generalization;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceValue;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralBoolean;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralReal;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.PrimitiveType;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLFactory;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage;
import com.nomagic.uml2.stub.UMLSupport;

public class StereotypesHelper {

	/** Name of the standard profile package holding one Class per metaclass. */
	private static final String METAMODEL_PACKAGE = "UML2 Metamodel";

	// ---- finding stereotypes and profiles

	/** Every model object of the project: all resources of its ResourceSet (or the model's tree). */
	private static Iterator<EObject> allObjects(Project project) {
		return UMLSupport.allObjects(project.getModel()).iterator();
	}

	private static <T> T find(Iterator<EObject> objects, java.lang.Class<T> type, String name) {
		while (objects.hasNext()) {
			EObject o = objects.next();
			if (type.isInstance(o) && name.equals(((NamedElement) o).getName())) {
				return type.cast(o);
			}
		}
		return null;
	}

	/** The first stereotype of that name in the project and its profiles. */
	public static Stereotype getStereotype(Project project, String name) {
		return find(allObjects(project), Stereotype.class, name);
	}

	/** The stereotype of that name inside the given profile (or package); null if profile is null. */
	public static Stereotype getStereotype(Project project, String name, Package profile) {
		if (profile == null) {
			return null;
		}
		TreeIterator<EObject> it = profile.eAllContents();
		return find(it, Stereotype.class, name);
	}

	/** The profile whose qualified name (e.g. "UML Standard Profile::MagicDraw Profile") or else name is given. */
	public static Profile getProfile(Project project, String name) {
		Profile byName = null;
		for (Iterator<EObject> it = allObjects(project); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof Profile) {
				Profile p = (Profile) o;
				if (name.equals(p.getQualifiedName())) {
					return p;
				}
				if (byName == null && name.equals(p.getName())) {
					byName = p;
				}
			}
		}
		return byName;
	}

	// ---- applying stereotypes

	/** The stereotypes applied to the element. */
	public static List<Stereotype> getStereotypes(Element element) {
		List<Stereotype> result = new ArrayList<>();
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		if (instance != null) {
			for (Classifier c : instance.getClassifier()) {
				if (c instanceof Stereotype) {
					result.add((Stereotype) c);
				}
			}
		}
		return result;
	}

	/** The classifier and all its general classifiers (through generalizations). */
	private static Set<Classifier> selfAndGenerals(Classifier c) {
		Set<Classifier> result = new HashSet<>();
		List<Classifier> todo = new ArrayList<>(Collections.singletonList(c));
		while (!todo.isEmpty()) {
			Classifier next = todo.remove(todo.size() - 1);
			if (next != null && result.add(next)) {
				for (Generalization g : next.getGeneralization()) {
					todo.add(g.getGeneral());
				}
			}
		}
		return result;
	}

	/** Whether the stereotype, or one specializing it, is applied to the element. */
	public static boolean hasStereotype(Element element, Stereotype stereotype) {
		if (element == null || stereotype == null) {
			return false;
		}
		for (Stereotype s : getStereotypes(element)) {
			if (selfAndGenerals(s).contains(stereotype)) {
				return true;
			}
		}
		return false;
	}

	/** Whether a stereotype of that name, or one specializing it, is applied to the element. */
	public static boolean hasStereotype(Element element, String stereotypeName) {
		if (element == null) {
			return false;
		}
		for (Stereotype s : getStereotypes(element)) {
			for (Classifier c : selfAndGenerals(s)) {
				if (stereotypeName.equals(c.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Applies the stereotype (creating the element's stereotype instance when it has none). */
	public static void addStereotype(Element element, Stereotype stereotype) {
		if (stereotype == null) {
			throw new IllegalArgumentException("no stereotype to apply to " + element);
		}
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		if (instance == null) {
			instance = UMLFactory.create("InstanceSpecification");
			element.setAppliedStereotypeInstance(instance);
		}
		if (!instance.getClassifier().contains(stereotype)) {
			instance.getClassifier().add(stereotype);
		}
	}

	/** Removes the stereotype and its tag values; the stereotype instance goes when no stereotype is left. */
	public static void removeStereotype(Element element, Stereotype stereotype) {
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		if (instance == null || !instance.getClassifier().remove(stereotype)) {
			return;
		}
		List<Property> attributes = getAttributes(stereotype);
		for (Slot slot : new ArrayList<>(instance.getSlot())) {
			if (attributes.contains(slot.getDefiningFeature())) {
				EcoreUtil.remove(slot);
			}
		}
		if (instance.getClassifier().isEmpty()) {
			element.setAppliedStereotypeInstance(null);
		}
	}

	// ---- tags

	/** The stereotype's attributes, its general stereotypes' ones included. */
	private static List<Property> getAttributes(Stereotype stereotype) {
		List<Property> result = new ArrayList<>();
		for (Classifier c : selfAndGenerals(stereotype)) {
			if (c instanceof Class) {
				result.addAll(((Class) c).getOwnedAttribute());
			}
		}
		return result;
	}

	/** The stereotype's attribute (tag definition) of that name, or null. */
	public static Property getPropertyByName(Stereotype stereotype, String name) {
		if (stereotype == null) {
			return null;
		}
		for (Property p : getAttributes(stereotype)) {
			if (name.equals(p.getName())) {
				return p;
			}
		}
		return null;
	}

	/**
	 * The element's slot for the tag of the stereotype; when it has none and create is true, a new
	 * empty slot if the stereotype is applied. Null when there is no such tag or slot.
	 */
	public static Slot getSlot(Element element, Stereotype stereotype, String tag, boolean create) {
		Property property = getPropertyByName(stereotype, tag);
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		if (property == null || instance == null) {
			return null;
		}
		for (Slot slot : instance.getSlot()) {
			if (slot.getDefiningFeature() == property) {
				return slot;
			}
		}
		if (!create || !hasStereotype(element, stereotype)) {
			return null;
		}
		Slot slot = UMLFactory.create("Slot");
		slot.setDefiningFeature(property);
		instance.getSlot().add(slot);
		return slot;
	}

	/** The tag's values as plain Java values (see getValue); empty when unset. */
	public static List<Object> getStereotypePropertyValue(Element element, Stereotype stereotype, String tag) {
		List<Object> result = new ArrayList<>();
		Slot slot = getSlot(element, stereotype, tag, false);
		if (slot != null) {
			for (ValueSpecification v : slot.getValue()) {
				result.add(getValue(v));
			}
		}
		return result;
	}

	/** The tag's first value as a plain Java value, or null. */
	public static Object getStereotypePropertyFirst(Element element, Stereotype stereotype, String tag) {
		List<Object> values = getStereotypePropertyValue(element, stereotype, tag);
		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * Sets the tag's values (a Collection gives several), applying the stereotype first when it is
	 * not applied.
	 */
	public static void setStereotypePropertyValue(Element element, Stereotype stereotype, String tag, Object value) {
		if (!hasStereotype(element, stereotype)) {
			addStereotype(element, stereotype);
		}
		Slot slot = getSlot(element, stereotype, tag, true);
		if (slot == null) {
			throw new IllegalArgumentException("stereotype " + stereotype.getName() + " has no tag " + tag);
		}
		setSlotValue(slot, value, false, false);
	}

	/**
	 * Replaces the slot's values by the value (a Collection gives several). The flags of the real API
	 * (how values are added and checked) change nothing here.
	 */
	public static void setSlotValue(Slot slot, Object value, boolean append, boolean check) {
		slot.getValue().clear();
		if (value instanceof Collection) {
			for (Object v : (Collection<?>) value) {
				addSlotValue(slot, v, true);
			}
		} else if (value != null) {
			addSlotValue(slot, value, true);
		}
	}

	/**
	 * Adds the value to the slot as a value specification; false (and nothing added) when the value
	 * does not fit the tag's type. The flag of the real API changes nothing here.
	 */
	public static boolean addSlotValue(Slot slot, Object value, boolean append) {
		ValueSpecification spec = toValueSpecification(value, slot.getDefiningFeature());
		if (spec == null) {
			return false;
		}
		slot.getValue().add(spec);
		return true;
	}

	/** The plain Java value of a value specification. */
	public static Object getValue(ValueSpecification v) {
		if (v instanceof LiteralString) {
			return ((LiteralString) v).getValue();
		}
		if (v instanceof LiteralInteger) {
			return ((LiteralInteger) v).getValue();
		}
		if (v instanceof LiteralUnlimitedNatural) {
			return ((LiteralUnlimitedNatural) v).getValue();
		}
		if (v instanceof LiteralBoolean) {
			return ((LiteralBoolean) v).isValue();
		}
		if (v instanceof LiteralReal) {
			return ((LiteralReal) v).getValue();
		}
		if (v instanceof InstanceValue) {
			return ((InstanceValue) v).getInstance();
		}
		if (v instanceof ElementValue) {
			return ((ElementValue) v).getElement();
		}
		return v;
	}

	/** The value as a value specification fitting the tag's type, or null when it does not fit. */
	private static ValueSpecification toValueSpecification(Object value, Property tag) {
		if (value instanceof ValueSpecification) {
			return (ValueSpecification) value;
		}
		Type type = tag == null ? null : tag.getType();
		String typeName = type == null ? "" : type.getName();
		if (type instanceof Enumeration && value instanceof String) {
			for (EnumerationLiteral l : ((Enumeration) type).getOwnedLiteral()) {
				if (value.equals(l.getName())) {
					value = l;
				}
			}
		}
		if (value instanceof Element) {
			Element element = (Element) value;
			if (type instanceof Enumeration && !((Enumeration) type).getOwnedLiteral().contains(element)
					|| type instanceof PrimitiveType
					|| type instanceof Stereotype && !hasStereotype(element, (Stereotype) type)
					|| isMetaclass(type) && !conformsTo(element, typeName)) {
				return null;
			}
			boolean instanceTyped = element instanceof EnumerationLiteral || element instanceof InstanceSpecification
					&& type instanceof Classifier && !(type instanceof Stereotype) && !isMetaclass(type);
			if (instanceTyped) {
				InstanceValue v = UMLFactory.create("InstanceValue");
				v.setInstance((InstanceSpecification) element);
				return v;
			}
			ElementValue v = UMLFactory.create("ElementValue");
			v.setElement(element);
			return v;
		}
		boolean anyType = type == null || !(type instanceof PrimitiveType);
		if (value instanceof String && (anyType || typeName.equals("String"))) {
			LiteralString v = UMLFactory.create("LiteralString");
			v.setValue((String) value);
			return v;
		}
		if (value instanceof Boolean && (anyType || typeName.equals("Boolean"))) {
			LiteralBoolean v = UMLFactory.create("LiteralBoolean");
			v.setValue((Boolean) value);
			return v;
		}
		boolean integral = value instanceof Integer || value instanceof Long || value instanceof Short
				|| value instanceof Byte;
		if (integral && typeName.equals("UnlimitedNatural")) {
			LiteralUnlimitedNatural v = UMLFactory.create("LiteralUnlimitedNatural");
			v.setValue(((Number) value).intValue());
			return v;
		}
		if (integral && (anyType || typeName.equals("Integer"))) {
			LiteralInteger v = UMLFactory.create("LiteralInteger");
			v.setValue(((Number) value).intValue());
			return v;
		}
		if (value instanceof Number && (anyType || typeName.equals("Real"))) {
			LiteralReal v = UMLFactory.create("LiteralReal");
			v.setValue(((Number) value).doubleValue());
			return v;
		}
		return null;
	}

	/** A type that is a metaclass: a plain Class of the standard profile's "UML2 Metamodel" package. */
	private static boolean isMetaclass(Type type) {
		return type instanceof Class && !(type instanceof Stereotype) && type.getOwner() instanceof Package
				&& METAMODEL_PACKAGE.equals(((Package) type.getOwner()).getName());
	}

	private static boolean conformsTo(Element element, String metaclass) {
		EClassifier c = UMLPackage.eINSTANCE.getEClassifier(metaclass);
		return c == null || c.isInstance(element);
	}
}
