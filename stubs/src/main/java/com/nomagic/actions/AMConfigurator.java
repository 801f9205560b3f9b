// Stand-in for MagicDraw's AMConfigurator: adds actions to an ActionsManager (main menu); configurators run in
// ascending priority order.
package com.nomagic.actions;

public interface AMConfigurator {

	void configure(ActionsManager manager);

	int getPriority();
}
