/*
 * Background task that puts a placeholder "Loading query results..." tab for one query into the
 * tabbed pane, replacing any tab already titled with the query's fully qualified name.
 * doInBackground does no work beyond publishing the pane, so the tab change itself happens in
 * process on the event dispatch thread.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.garratix.instaschema.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.jidesoft.swing.JideTabbedPane;

import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingWorker;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class MDQueryRegistryLoading extends SwingWorker<JideTabbedPane, JideTabbedPane> {
	private final JideTabbedPane pane;
	private final AdvancedViatraQueryEngine engine;
	private final IQuerySpecification spec;
	
	public MDQueryRegistryLoading(JideTabbedPane pane, IQuerySpecification spec, AdvancedViatraQueryEngine engine) {
		this.pane = pane;
		this.engine = engine;
		this.spec = spec;
	}
	
	@Override
	protected JideTabbedPane doInBackground() {
		publish(pane);
		return pane;
	}
	
	@Override
	protected void process(List<JideTabbedPane> chunks) {
		removeTabWithTitle(spec.getFullyQualifiedName());
		JTextArea textArea = new JTextArea();
		textArea.setText("Loading query results...");
		pane.addTab(spec.getFullyQualifiedName(),PatternMatchingWindowConfigurator.WINDOW_ICON, textArea);
	}
	
	/**
	 * Removes only the first tab whose title matches; the loop stops after one removal, so the
	 * shifted indices are never read.
	 */
	private void removeTabWithTitle(String title) {
		int tabCount = pane.getTabCount();
		for (int i = 0; i < tabCount; i++) {
			if (pane.getTitleAt(i).equals(title)) {
				pane.remove(i);
				break;
			}
		}
	}
}
