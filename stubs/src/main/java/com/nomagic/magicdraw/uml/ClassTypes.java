// Stand-in for MagicDraw's ClassTypes: the UML Java interfaces that are subtypes of a given one (itself
// included), taken from the interfaces implemented by the objects of the UML stand-in package.
package com.nomagic.magicdraw.uml;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;

import com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage;

public class ClassTypes {

	public static List<java.lang.Class<?>> getSubtypes(java.lang.Class<?> type) {
		Set<java.lang.Class<?>> result = new LinkedHashSet<>();
		result.add(type);
		for (EClassifier c : UMLPackage.eINSTANCE.getEClassifiers()) {
			if (c instanceof EClass && !((EClass) c).isAbstract()) {
				collect(UMLPackage.eINSTANCE.getEFactoryInstance().create((EClass) c).getClass(), type, result);
			}
		}
		return new ArrayList<>(result);
	}

	private static void collect(java.lang.Class<?> c, java.lang.Class<?> type, Set<java.lang.Class<?>> result) {
		for (java.lang.Class<?> i : c.getInterfaces()) {
			if (type.isAssignableFrom(i) && i.getName().startsWith("com.nomagic.")) {
				result.add(i);
				collect(i, type, result);
			}
		}
		if (c.getSuperclass() != null) {
			collect(c.getSuperclass(), type, result);
		}
	}
}
