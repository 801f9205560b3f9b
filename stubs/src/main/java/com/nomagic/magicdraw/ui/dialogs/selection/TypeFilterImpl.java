// Stand-in for MagicDraw's TypeFilterImpl: accepts the elements that are instances of one of the given types
// (Java classes or interfaces).
package com.nomagic.magicdraw.ui.dialogs.selection;

import java.util.ArrayList;
import java.util.Collection;

import com.nomagic.magicdraw.uml.BaseElement;

public class TypeFilterImpl {

	private final Collection<?> types;

	public TypeFilterImpl(Collection<?> types) {
		this.types = types == null ? new ArrayList<>() : types;
	}

	public boolean accept(BaseElement element, boolean fromOpenedContainer) {
		for (Object type : types) {
			if (type instanceof Class && ((Class<?>) type).isInstance(element)) {
				return true;
			}
		}
		return false;
	}
}
