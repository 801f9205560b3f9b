/*
 * Builds and shows right-click menus for model elements and query specification strings. Each
 * public entry builds an ActionsManager with one category holding two actions: select in
 * containment tree and open specification, both bound to the given element. The private
 * showPopupMenu then displays the menu at the mouse point. Enter is the shortcut of the open
 * action only.
 */
package com.garratix.instaschema.patternmatching.ui;

import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.instaschema.patternmatching.ui.actions.OpenSpecificationInExternalEditorAction;
import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.actions.MDActionsCategory;
import com.nomagic.magicdraw.actions.MDActionsManager;
import com.nomagic.magicdraw.actions.MenuCreatorFactory;
import com.nomagic.magicdraw.ui.EnvironmentLockManager;
import com.nomagic.magicdraw.ui.dialogs.specifications.OpenSpecificationAction;
import com.nomagic.magicdraw.uml.ModelElementProvider;
import com.nomagic.magicdraw.uml.actions.SelectInContainmentTreeAction;
import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;

import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class QueryResultsUtil {
	
	public static void showPopupMenu(MouseEvent event, Element element, Component treeComponent) {
		showPopupMenu(event, createElementContextMenuActionManager(event, element), treeComponent);
	}
	
	public static void showPopupMenuQuerySpec(MouseEvent event, LiteralString element, Component treeComponent) {
		showPopupMenu(event, createQuerySpecContextMenuActionManager(event, element), treeComponent);
	}
	
	/**
	 * Nothing is shown while the environment lock is held or when the manager has no categories.
	 */
	private static void showPopupMenu(MouseEvent event, ActionsManager actionsManager, Component treeComponent) {
		if (!EnvironmentLockManager.isLocked()) {
			Point p = event.getPoint();
			// Finds the component under the click point so the menu can be anchored on it.
			Component comp = treeComponent.getComponentAt(p.x, p.y);
			if (!actionsManager.getCategories().isEmpty()) {
				JPopupMenu popupMenu = MenuCreatorFactory.getMenuCreator().createPopupMenu(actionsManager);
				// Display is deferred to the event queue. It is skipped if the tree has stopped
				// showing by then, so no menu appears for a component that is no longer on screen.
				SwingUtilities.invokeLater(() -> {
					if (treeComponent.isShowing()) {
						popupMenu.show(comp, p.x, p.y);
					}
				});
			}
		}
	}

	private static ActionsManager createQuerySpecContextMenuActionManager(MouseEvent event, LiteralString querySpec) {
		ActionsManager actions = new MDActionsManager(null);
		MDActionsCategory actionsCategory = new MDActionsCategory("", "");
		// For a query spec string, the external-editor action is used unconditionally.
		SingleModelElementAction openSpecAction = new OpenSpecificationInExternalEditorAction();
		SingleModelElementAction selectAction = new SelectInContainmentTreeAction();
		// Both actions share one provider, so they always act on the same element.
		ModelElementProvider provider = new ModelElementProvider() {

			@Override
			public Element getElement() {
				return querySpec;
			}
		};
		openSpecAction.setProvider(provider);
		openSpecAction.setShortcuts(Collections.singletonList(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)));
		selectAction.setProvider(provider);
		selectAction.setShortcuts(Collections.emptyList());
		actionsCategory.addAction(selectAction);
		actionsCategory.addAction(openSpecAction);
		actions.addCategory(actionsCategory);
		return actions;
	}

	/**
	 * This builder is public, unlike the query-spec one, so callers can get the manager without
	 * showing a menu.
	 */
	public static ActionsManager createElementContextMenuActionManager(MouseEvent event, Element element) {
		ActionsManager actions = new MDActionsManager(null);
		MDActionsCategory actionsCategory = new MDActionsCategory("", "");
		SingleModelElementAction openSpecAction = null;
		// Elements that carry the QUERY_DEFINITION stereotype open in the external VQL editor; any
		// other element opens the standard specification dialog.
		if (StereotypesHelper.hasStereotype(element, CustomQueryDefinitionProfile.QUERY_DEFINITION)) {
			openSpecAction = new OpenSpecificationInExternalEditorAction();
		}  else {
			openSpecAction = new OpenSpecificationAction();
		}
		SingleModelElementAction selectAction = new SelectInContainmentTreeAction();
		ModelElementProvider provider = new ModelElementProvider() {

			@Override
			public Element getElement() {
				return element;
			}
		};
		openSpecAction.setProvider(provider);
		openSpecAction.setShortcuts(Collections.singletonList(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)));
		selectAction.setProvider(provider);
		selectAction.setShortcuts(Collections.emptyList());
		actionsCategory.addAction(selectAction);
		actionsCategory.addAction(openSpecAction);
		actions.addCategory(actionsCategory);
		return actions;
	}
}
