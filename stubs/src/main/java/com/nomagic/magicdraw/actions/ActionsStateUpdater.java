// Stand-in for MagicDraw's ActionsStateUpdater: after a model change made by an action, tells the host's
// views (registered listeners) to bring themselves and their actions up to date.
package com.nomagic.magicdraw.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionsStateUpdater {

	private static final List<Runnable> LISTENERS = new CopyOnWriteArrayList<>();

	public static void updateActionsState() {
		for (Runnable listener : LISTENERS) {
			listener.run();
		}
	}

	/** Host side: a view that refreshes on updateActionsState(). */
	public static void addListener(Runnable listener) {
		LISTENERS.add(listener);
	}
}
