// Stand-in for MagicDraw's ModelElementProvider: something that gives a model element (an action's target).
package com.nomagic.magicdraw.uml;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

public interface ModelElementProvider {

	Element getElement();
}
