// Stand-in for MagicDraw's SingleModelElementAction: an action on one model element, given by its provider.
package com.nomagic.magicdraw.uml.actions;

import javax.swing.KeyStroke;

import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.uml.ModelElementProvider;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

public abstract class SingleModelElementAction extends MDAction {

	private static final long serialVersionUID = 1L;

	private ModelElementProvider provider;

	public SingleModelElementAction(String id, String name, KeyStroke stroke, String group) {
		super(id, name, stroke, group);
	}

	public void setProvider(ModelElementProvider provider) {
		this.provider = provider;
	}

	public Element getElement() {
		return provider == null ? null : provider.getElement();
	}
}
