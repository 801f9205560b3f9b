// Stand-in for MagicDraw's SelectElementTypes: the element types (Java interfaces) an element selection dialog
// lets select, lets create and uses as types (the types it displays are not kept).
package com.nomagic.magicdraw.ui.dialogs;

import java.util.List;

@SuppressWarnings("rawtypes")
public class SelectElementTypes {

	public final List select;
	public final List create;
	public final List usedAsTypes;

	public SelectElementTypes(List display, List select, List create, List usedAsTypes) {
		this.select = select;
		this.create = create;
		this.usedAsTypes = usedAsTypes;
	}
}
