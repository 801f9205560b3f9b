// Stand-in for MagicDraw's EnvironmentLockManager: locked while the host opens, saves or closes a project
// (popups are not offered then).
package com.nomagic.magicdraw.ui;

public class EnvironmentLockManager {

	private static volatile int locks;

	public static boolean isLocked() {
		return locks > 0;
	}

	/** Host side: runs the task with the environment locked. */
	public static <T> T runLocked(java.util.function.Supplier<T> task) {
		synchronized (EnvironmentLockManager.class) {
			locks++;
		}
		try {
			return task.get();
		} finally {
			synchronized (EnvironmentLockManager.class) {
				locks--;
			}
		}
	}
}
