// Stand-in for MagicDraw's ActionsConfiguratorsManager: keeps the main-menu and containment-tree context-menu
// configurators that plug-ins register; the host applies them (in ascending priority) whenever it builds those menus.
package com.nomagic.magicdraw.actions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.nomagic.actions.AMConfigurator;
import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.ui.browser.Tree;

public class ActionsConfiguratorsManager {

	private static final ActionsConfiguratorsManager INSTANCE = new ActionsConfiguratorsManager();

	private final List<AMConfigurator> mainMenuConfigurators = new ArrayList<>();
	private final List<BrowserContextAMConfigurator> containmentBrowserContextConfigurators = new ArrayList<>();

	public static ActionsConfiguratorsManager getInstance() {
		return INSTANCE;
	}

	public void addMainMenuConfigurator(AMConfigurator configurator) {
		mainMenuConfigurators.add(configurator);
	}

	public void addContainmentBrowserContextConfigurator(BrowserContextAMConfigurator configurator) {
		containmentBrowserContextConfigurators.add(configurator);
	}

	/** Host side: lets every main-menu configurator add to the given manager. */
	public void configureMainMenu(ActionsManager manager) {
		List<AMConfigurator> sorted = new ArrayList<>(mainMenuConfigurators);
		sorted.sort(Comparator.comparingInt(AMConfigurator::getPriority));
		for (AMConfigurator configurator : sorted) {
			configurator.configure(manager);
		}
	}

	/** Host side: lets every containment-tree context configurator add to the given manager. */
	public void configureContainmentBrowserContext(ActionsManager manager, Tree tree) {
		List<BrowserContextAMConfigurator> sorted = new ArrayList<>(containmentBrowserContextConfigurators);
		sorted.sort(Comparator.comparingInt(BrowserContextAMConfigurator::getPriority));
		for (BrowserContextAMConfigurator configurator : sorted) {
			configurator.configure(manager, tree);
		}
	}
}
