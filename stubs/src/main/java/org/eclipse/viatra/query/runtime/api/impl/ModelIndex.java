/*
 * Stand-in part of VIATRA's EMF model index: a snapshot of the objects in an engine's scope (every
 * object of the ResourceSet that holds the scope root, else the root's containment tree; objects
 * reached only through a filtered containment feature are left out), with the lookups the pattern
 * search needs: instances of an EClass, values of a feature, sources of a value, values of a data
 * type. Made again after each model change.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.viatra.query.runtime.base.api.filters.IBaseIndexFeatureFilter;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;

final class ModelIndex {
	private final IBaseIndexFeatureFilter filter;
	private final List<EObject> objects = new ArrayList<>();
	private final Set<EObject> inScope = new HashSet<>();
	private final Map<EClass, List<EObject>> instances = new HashMap<>();
	private final Map<EStructuralFeature, Map<Object, List<EObject>>> sources = new HashMap<>();
	private final Map<EDataType, List<Object>> dataValues = new HashMap<>();

	ModelIndex(Notifier root, IBaseIndexFeatureFilter filter) {
		this.filter = filter;
		Notifier top = modelOf(root);
		List<EObject> roots = new ArrayList<>();
		if (top instanceof ResourceSet) {
			for (Resource resource : new ArrayList<>(((ResourceSet) top).getResources())) {
				roots.addAll(resource.getContents());
			}
		} else if (top instanceof Resource) {
			roots.addAll(((Resource) top).getContents());
		} else {
			roots.add((EObject) top);
		}
		Deque<EObject> stack = new ArrayDeque<>();
		for (int i = roots.size() - 1; i >= 0; i--) stack.push(roots.get(i));
		while (!stack.isEmpty()) {
			EObject object = stack.pop();
			if (!inScope.add(object)) continue;
			objects.add(object);
			List<EObject> children = new ArrayList<>();
			for (EObject child : object.eContents()) {
				if (!isFiltered(child.eContainmentFeature())) children.add(child);
			}
			for (int i = children.size() - 1; i >= 0; i--) stack.push(children.get(i));
		}
	}

	/** The notifier that holds the engine's model: the root's ResourceSet if any, else the root. */
	static Notifier modelOf(Notifier root) {
		if (root instanceof EObject) {
			Resource resource = ((EObject) root).eResource();
			if (resource != null && resource.getResourceSet() != null) return resource.getResourceSet();
			return root;
		}
		if (root instanceof Resource && ((Resource) root).getResourceSet() != null) {
			return ((Resource) root).getResourceSet();
		}
		return root;
	}

	boolean isFiltered(EStructuralFeature feature) {
		return feature != null && filter != null && filter.isFiltered(feature);
	}

	List<EObject> allObjects() {
		return objects;
	}

	boolean isInstance(EClass eClass, Object value) {
		return value instanceof EObject && inScope.contains(value) && conforms(eClass, ((EObject) value).eClass());
	}

	private static boolean conforms(EClass type, EClass actual) {
		return type == EcorePackage.Literals.EOBJECT || type == actual || type.isSuperTypeOf(actual);
	}

	List<EObject> instancesOf(EClass eClass) {
		return instances.computeIfAbsent(eClass, c -> {
			List<EObject> result = new ArrayList<>();
			for (EObject object : objects) {
				if (conforms(c, object.eClass())) result.add(object);
			}
			return result;
		});
	}

	/** The values of the feature at the source (none if the source is not in the model or lacks it). */
	List<Object> values(Object source, EStructuralFeature feature) {
		if (!(source instanceof EObject) || isFiltered(feature) || !inScope.contains(source)) return Collections.emptyList();
		EObject eObject = (EObject) source;
		if (eObject.eClass().getFeatureID(feature) < 0) return Collections.emptyList();
		Object value = eObject.eGet(feature);
		if (feature.isMany()) {
			List<Object> result = new ArrayList<>();
			for (Object element : (Collection<?>) value) {
				if (element != null) result.add(element);
			}
			return result;
		}
		return value == null ? Collections.emptyList() : Collections.singletonList(value);
	}

	/** The model objects whose feature holds the value. */
	List<EObject> sourcesOf(EStructuralFeature feature, Object value) {
		Map<Object, List<EObject>> byValue = sources.computeIfAbsent(feature, f -> {
			Map<Object, List<EObject>> map = new HashMap<>();
			EClass owner = f.getEContainingClass();
			for (EObject source : owner == null ? objects : instancesOf(owner)) {
				for (Object v : values(source, f)) {
					List<EObject> list = map.computeIfAbsent(v, k -> new ArrayList<>());
					if (!list.contains(source)) list.add(source);
				}
			}
			return map;
		});
		return byValue.getOrDefault(value, Collections.emptyList());
	}

	/** The values of the data type held by attributes of model objects. */
	List<Object> dataValuesOf(EDataType dataType) {
		return dataValues.computeIfAbsent(dataType, dt -> {
			Set<Object> result = new LinkedHashSet<>();
			Map<EClass, List<EAttribute>> attributesByClass = new LinkedHashMap<>();
			for (EObject object : objects) {
				List<EAttribute> attributes = attributesByClass.computeIfAbsent(object.eClass(), c -> {
					List<EAttribute> list = new ArrayList<>();
					for (EAttribute attribute : c.getEAllAttributes()) {
						if (attribute.getEAttributeType() == dt) list.add(attribute);
					}
					return list;
				});
				for (EAttribute attribute : attributes) {
					result.addAll(values(object, attribute));
				}
			}
			return new ArrayList<>(result);
		});
	}

	static boolean isDataInstance(EDataType dataType, Object value) {
		if (value == null) return false;
		if (dataType instanceof EEnum) return dataType.isInstance(value);
		Class<?> instanceClass = dataType.getInstanceClass();
		return instanceClass == null || JavaTransitiveInstancesKey.wrapper(instanceClass).isInstance(value);
	}
}
