// Stand-in for MagicDraw's SelectInContainmentTreeAction: selects the action's element in the host's containment
// tree (of the element's project).
package com.nomagic.magicdraw.uml.actions;

import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.KeyStroke;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.uml.BaseElement;

public class SelectInContainmentTreeAction extends SingleModelElementAction {

	private static final long serialVersionUID = 1L;

	public SelectInContainmentTreeAction() {
		super("SELECT_IN_CONTAINMENT_TREE", "Select in Containment Tree", (KeyStroke) null, null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		selectInBrowser(getElement());
	}

	public static void selectInBrowser(BaseElement element) {
		if (element != null) {
			Tree.getContainmentTree(Project.getProject(element)).setSelectedElements(Collections.singletonList(element));
		}
	}
}
