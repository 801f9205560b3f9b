// Stand-in for MagicDraw's Finder: finds model elements. byTypeRecursively().find(project, types) returns
// every element of the project's ResourceSet (the project's model and its mounted profiles) that is an
// instance of one of the given UML interfaces.
package com.nomagic.magicdraw.uml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.stub.UMLSupport;

public class Finder {

	public static ByTypeRecursivelyFinder byTypeRecursively() {
		return new ByTypeRecursivelyFinder();
	}

	public static class ByTypeRecursivelyFinder {

		public Collection<Element> find(Project project, java.lang.Class<?>[] types) {
			List<Element> result = new ArrayList<>();
			for (EObject o : UMLSupport.allObjects(project.getModel())) {
				for (java.lang.Class<?> type : types) {
					if (type.isInstance(o)) {
						result.add((Element) o);
						break;
					}
				}
			}
			return result;
		}
	}
}
