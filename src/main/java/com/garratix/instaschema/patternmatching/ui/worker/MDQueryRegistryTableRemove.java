/*
 * Removes the results tab of one query from the tabbed pane. For a query that is not in error
 * status, the background step first asks the engine for the query's matcher. The result is
 * discarded and a ViatraQueryException is only printed, so the tab is removed even when that call
 * fails. The removal itself runs in process on the event dispatch thread.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.jidesoft.swing.JideTabbedPane;

import java.util.List;

import javax.swing.SwingWorker;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public class MDQueryRegistryTableRemove extends SwingWorker<IQuerySpecification, IQuerySpecification> {
	private final JideTabbedPane pane;
	private final AdvancedViatraQueryEngine engine;
	private final IQuerySpecification spec;

	public MDQueryRegistryTableRemove(JideTabbedPane pane, IQuerySpecification spec, AdvancedViatraQueryEngine engine) {
		this.pane = pane;
		this.engine = engine;
		this.spec = spec;
	}

	@Override
	protected IQuerySpecification doInBackground() {
		if (spec.getInternalQueryRepresentation().getStatus() != PQuery.PQueryStatus.ERROR) {
			try {
				engine.getMatcher(spec);
			} catch (ViatraQueryException e) {
				e.printStackTrace();
			}
		}
		publish(spec);
		return spec;
	}

	@Override
	protected void process(List<IQuerySpecification> chunks) {
		if (!chunks.isEmpty()) {
			removeTabWithTitle(spec.getFullyQualifiedName());
		}
	}

	/**
	 * Only the first matching tab is removed.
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
