// Stand-in for MagicDraw's MenuCreatorFactory: builds Swing menus (popup menu, menu bar, toolbar) from an
// ActionsManager: one block per category (a named nested category becomes a submenu), blocks separated.
package com.nomagic.magicdraw.actions;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;

public class MenuCreatorFactory {

	private static final MenuCreator CREATOR = new MenuCreator();

	public static MenuCreator getMenuCreator() {
		return CREATOR;
	}

	public static class MenuCreator {

		public JPopupMenu createPopupMenu(ActionsManager manager) {
			JPopupMenu menu = new JPopupMenu();
			for (ActionsCategory category : manager.getCategories()) {
				if (category.getActions().isEmpty()) {
					continue;
				}
				if (menu.getComponentCount() > 0) {
					menu.addSeparator();
				}
				for (NMAction action : category.getActions()) {
					if (action instanceof ActionsCategory) {
						menu.add(createMenu((ActionsCategory) action));
					} else {
						menu.add(action);
					}
				}
			}
			return menu;
		}

		/** The main menu: each top-level category is a menu. */
		public JMenuBar createMenuBar(ActionsManager manager) {
			JMenuBar bar = new JMenuBar();
			for (ActionsCategory category : manager.getCategories()) {
				bar.add(createMenu(category));
			}
			return bar;
		}

		public JToolBar createToolbar(ActionsManager manager) {
			JToolBar toolbar = new JToolBar();
			toolbar.setFloatable(false);
			for (ActionsCategory category : manager.getCategories()) {
				if (toolbar.getComponentCount() > 0) {
					toolbar.addSeparator();
				}
				for (NMAction action : category.getActions()) {
					toolbar.add(action).setText(action.getName());
				}
			}
			return toolbar;
		}

		private JMenu createMenu(ActionsCategory category) {
			JMenu menu = new JMenu(category.getName());
			for (NMAction action : category.getActions()) {
				if (action instanceof ActionsCategory) {
					ActionsCategory nested = (ActionsCategory) action;
					if (nested.getName() == null || nested.getName().isEmpty()) {
						if (menu.getItemCount() > 0) {
							menu.addSeparator();
						}
						nested.getActions().forEach(menu::add);
					} else {
						menu.add(createMenu(nested));
					}
				} else {
					menu.add(action);
				}
			}
			return menu;
		}
	}
}
