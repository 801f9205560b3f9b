// Stand-in for MagicDraw's ProgressStatusRunner: runs a task and returns when it ends. Called on the Swing event
// thread of a shown window, it runs the task on a worker thread behind a modal progress dialog titled with the
// given text; otherwise (headless, or off the event thread) it runs the task in the calling thread.
package com.nomagic.ui;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.task.ProgressStatus;
import com.nomagic.task.RunnableWithProgress;

public class ProgressStatusRunner {

	/**
	 * cancelable and delay are ignored (no Cancel button, no wait), unlike MagicDraw, which
	 * honours both.
	 */
	public static void runWithProgressStatus(RunnableWithProgress runnable, String title, boolean cancelable,
			int delay) {
		ProgressStatus status = new ProgressStatus() {
		};
		if (GraphicsEnvironment.isHeadless() || !SwingUtilities.isEventDispatchThread()) {
			runnable.run(status);
			return;
		}
		JDialog dialog = new JDialog(Application.getInstance().getMainFrame(), title, true);
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		JLabel label = new JLabel(title);
		label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		dialog.getContentPane().add(label, BorderLayout.NORTH);
		dialog.getContentPane().add(bar, BorderLayout.CENTER);
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		Thread worker = new Thread(() -> {
			try {
				runnable.run(status);
			} finally {
				SwingUtilities.invokeLater(dialog::dispose);
			}
		}, title);
		worker.start();
		dialog.setVisible(true);
	}
}
