// Stand-in for MagicDraw's DefaultBrowserAction: a containment tree context menu action; the host gives it the
// tree, and it acts on the tree's selection.
package com.nomagic.magicdraw.ui.browser.actions;

import java.util.List;

import javax.swing.KeyStroke;

import com.nomagic.magicdraw.actions.MDAction;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.uml.BaseElement;

public abstract class DefaultBrowserAction extends MDAction {

	private static final long serialVersionUID = 1L;

	private Tree tree;

	public DefaultBrowserAction(String id, String name, KeyStroke stroke, String group) {
		super(id, name, stroke, group);
	}

	public void setTree(Tree tree) {
		this.tree = tree;
	}

	/** The first selected element of the tree, or null. */
	public BaseElement getFirstElement() {
		if (tree == null) {
			return null;
		}
		List<BaseElement> selected = tree.getSelectedElements();
		return selected.isEmpty() ? null : selected.get(0);
	}
}
