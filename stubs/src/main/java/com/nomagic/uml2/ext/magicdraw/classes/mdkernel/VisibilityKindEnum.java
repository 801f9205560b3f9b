// Stand-in for MagicDraw's VisibilityKindEnum: the visibility values, which are the values of the
// EEnum VisibilityKind of the UML stand-in package (NamedElement.visibility).
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import org.eclipse.emf.common.util.Enumerator;

public enum VisibilityKindEnum implements VisibilityKind, Enumerator {
	PUBLIC, PRIVATE, PROTECTED, PACKAGE;

	@Override
	public int getValue() {
		return ordinal();
	}

	@Override
	public String getName() {
		return name().toLowerCase();
	}

	@Override
	public String getLiteral() {
		return getName();
	}
}
