// Stand-in for MagicDraw's ReadOnlyElementException: thrown when an element that cannot be edited (e.g. one of a
// mounted profile) would be changed.
package com.nomagic.magicdraw.openapi.uml;

import com.nomagic.magicdraw.uml.BaseElement;

public class ReadOnlyElementException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReadOnlyElementException(BaseElement element) {
		super(element.getHumanName() + " is read-only");
	}
}
