// Stand-in for MagicDraw's DTConfigurator: adds actions to the toolbar of a generic table.
package com.nomagic.diagramtable;

import com.nomagic.actions.ActionsManager;

public interface DTConfigurator {

	void configure(ActionsManager manager);
}
