// Stand-in for MagicDraw's GUILog: messages for the user; printed, kept (getMessages) and shown in the main
// window's log when it is open.
package com.nomagic.magicdraw.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class GUILog {

	private final List<String> messages = new CopyOnWriteArrayList<>();
	private final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Only prints and logs the message here, whereas MagicDraw's showMessage shows it in a dialog.
	 */
	public void showMessage(String message) {
		messages.add(message);
		System.out.println("[GUI log] " + message);
		for (Consumer<String> listener : listeners) {
			listener.accept(message);
		}
	}

	/** Host side: the messages shown so far. */
	public List<String> getMessages() {
		return messages;
	}

	/** Host side: a view that shows each new message. */
	public void addListener(Consumer<String> listener) {
		listeners.add(listener);
	}
}
