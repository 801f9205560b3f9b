// Stand-in support for the MagicDraw UML model stand-in (no counterpart in MagicDraw): the shared
// code behind the UML interfaces' default methods. Reads and writes features by name through
// eGet/eSet, places an element into the right containment of a new owner, and computes owners,
// qualified names and human-readable type names.
package com.nomagic.uml2.stub;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

public final class UMLSupport {

	/** Containments tried first, in this order, when an element is given a new owner. */
	private static final List<String> OWNING_FEATURES = Arrays.asList("packagedElement", "ownedAttribute",
			"ownedEnd", "ownedLiteral", "nestedClassifier", "slot", "value", "ownedDiagram", "ownedRule",
			"generalization", "specification");

	private UMLSupport() {
	}

	private static EStructuralFeature feature(EObject o, String name) {
		EStructuralFeature f = o.eClass().getEStructuralFeature(name);
		if (f == null) {
			throw new IllegalArgumentException(o.eClass().getName() + " has no feature " + name);
		}
		return f;
	}

	public static Object get(EObject o, String name) {
		return o.eGet(feature(o, name));
	}

	public static void set(EObject o, String name, Object value) {
		o.eSet(feature(o, name), value);
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> list(EObject o, String name) {
		return (List<T>) o.eGet(feature(o, name));
	}

	public static Element owner(EObject o) {
		EObject c = o.eContainer();
		return c instanceof Element ? (Element) c : null;
	}

	/** Moves the element into the owner's containment that fits its type (or out of its owner, for null). */
	public static void setOwner(EObject element, EObject owner) {
		if (owner == null) {
			EcoreUtil.remove(element);
			return;
		}
		EReference fit = null;
		for (String name : OWNING_FEATURES) {
			EStructuralFeature f = owner.eClass().getEStructuralFeature(name);
			if (f instanceof EReference && fits((EReference) f, owner, element)) {
				fit = (EReference) f;
				break;
			}
		}
		if (fit == null) {
			for (EReference r : owner.eClass().getEAllContainments()) {
				if (fits(r, owner, element) && !r.getName().equals("appliedStereotypeInstance")) {
					fit = r;
					break;
				}
			}
		}
		if (fit == null) {
			throw new IllegalArgumentException(
					element.eClass().getName() + " cannot be owned by " + owner.eClass().getName());
		}
		if (fit.isMany()) {
			@SuppressWarnings("unchecked")
			List<EObject> l = (List<EObject>) owner.eGet(fit);
			if (!l.contains(element)) {
				l.add(element);
			}
		} else {
			owner.eSet(fit, element);
		}
	}

	private static boolean fits(EReference r, EObject owner, EObject element) {
		return r.isContainment() && r.getEReferenceType().isSuperTypeOf(element.eClass())
				&& (r.isMany() || owner.eGet(r) == null || owner.eGet(r) == element);
	}

	/** The owned elements: a live view of the element's contents; add() gives the added element this owner. */
	public static Collection<Element> ownedElements(EObject owner) {
		return new AbstractCollection<Element>() {
			private List<Element> snapshot() {
				List<Element> l = new ArrayList<>();
				for (EObject c : owner.eContents()) {
					if (c instanceof Element) {
						l.add((Element) c);
					}
				}
				return l;
			}

			@Override
			public Iterator<Element> iterator() {
				return snapshot().iterator();
			}

			@Override
			public int size() {
				return snapshot().size();
			}

			@Override
			public boolean add(Element e) {
				if (e.eContainer() == owner) {
					return false;
				}
				setOwner(e, owner);
				return true;
			}

			@Override
			public boolean remove(Object o) {
				if (o instanceof EObject && ((EObject) o).eContainer() == owner) {
					EcoreUtil.remove((EObject) o);
					return true;
				}
				return false;
			}
		};
	}

	/** Names of the named owners from the top down joined by "::"; a root Model is left out. */
	public static String qualifiedName(NamedElement e) {
		List<String> names = new ArrayList<>();
		for (EObject o = e; o != null; o = o.eContainer()) {
			boolean rootModel = o.eContainer() == null && o.eClass().getName().equals("Model");
			if (o instanceof NamedElement && !rootModel) {
				names.add(0, ((NamedElement) o).getName());
			}
		}
		return String.join("::", names);
	}

	/** The metaclass name in words, e.g. "Instance Specification". */
	public static String humanType(EObject o) {
		return o.eClass().getName().replaceAll("(?<=[a-z])(?=[A-Z])", " ");
	}

	public static String humanName(EObject o) {
		String type = humanType(o);
		if (o instanceof NamedElement) {
			String name = ((NamedElement) o).getName();
			if (name != null && !name.isEmpty()) {
				return type + " " + name;
			}
		}
		return type;
	}

	/** A multiplicity bound: the integer or unlimited natural value (-1 = unlimited), 1 when absent. */
	public static int bound(EObject value) {
		if (value != null && value.eClass().getName().matches("LiteralInteger|LiteralUnlimitedNatural")) {
			return (Integer) get(value, "value");
		}
		return 1;
	}

	/** Elements of mounted profiles (resources loaded under ModelFiles.PROFILES_URI) are read-only. */
	public static boolean editable(EObject o) {
		Resource r = o.eResource();
		return r == null || r.getURI() == null || !r.getURI().toString().startsWith(ModelFiles.PROFILES_URI);
	}

	/**
	 * Every object of the ResourceSet that holds the given object (all its resources), or of the
	 * object's containment tree when it is in no ResourceSet.
	 */
	public static List<EObject> allObjects(EObject root) {
		Resource r = root.eResource();
		Iterator<?> it = r != null && r.getResourceSet() != null
				? EcoreUtil.getAllContents(new ArrayList<>(r.getResourceSet().getResources()), true)
				: EcoreUtil.getAllContents(java.util.Collections.singleton(root), true);
		List<EObject> result = new ArrayList<>();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof EObject) {
				result.add((EObject) o);
			}
		}
		return result;
	}

	/** Removes the element from its owner and removes every reference to it in its resource set. */
	public static void dispose(EObject o) {
		EcoreUtil.delete(o, true);
	}
}
