// Stand-in for the external VQL editor's MBean (the editor is another program): implements
// EditedValueProviderMBean. setEditedString stores the text and sets EDITING before it returns, then hands the
// text to the editor (a window, or nothing when driven by a test); finish(text) stores the edited text and then
// sets FINISHED; cancel() sets CANCELLED. WAITING until the first text arrives; a new text may come after any
// final state.
package com.garratix.vqleditor.stub;

import java.util.function.Consumer;

import com.garratix.vqleditor.application.EditedValueProviderMBean;
import com.garratix.vqleditor.application.EditingStatus;

public class EditedValueProvider implements EditedValueProviderMBean {

	private volatile String editedString;
	private volatile EditingStatus status = EditingStatus.WAITING;
	private final Consumer<String> editor;

	/** @param editor told of each text that arrives (null: none; a test finishes or cancels by itself) */
	public EditedValueProvider(Consumer<String> editor) {
		this.editor = editor;
	}

	@Override
	public synchronized void setEditedString(String s) {
		editedString = s;
		status = EditingStatus.EDITING;
		notifyAll();
		if (editor != null) {
			editor.accept(s);
		}
	}

	@Override
	public String getEditedString() {
		return editedString;
	}

	@Override
	public EditingStatus getStatus() {
		return status;
	}

	/** OK: stores the edited text, then FINISHED. */
	public synchronized void finish(String text) {
		editedString = text;
		status = EditingStatus.FINISHED;
	}

	/** Cancel: CANCELLED (the text is not used). */
	public synchronized void cancel() {
		status = EditingStatus.CANCELLED;
	}

	/** Waits (at most timeoutMillis) until a text arrives and is being edited; the text, or null. */
	public synchronized String awaitEditing(long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (status != EditingStatus.EDITING) {
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				return null;
			}
			wait(left);
		}
		return editedString;
	}
}
