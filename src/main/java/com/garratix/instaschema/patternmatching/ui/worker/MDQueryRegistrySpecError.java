/*
 * Replaces the results tab of a query whose definition has errors with a scrollable text listing
 * each problem, shown under the error icon. The background step only publishes the pane, and the
 * Swing changes run in process on the event dispatch thread.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.garratix.instaschema.patternmatching.ui.components.QueryDefinitionTreeCellRenderer;
import com.jidesoft.swing.JideTabbedPane;

import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PProblem;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public class MDQueryRegistrySpecError extends SwingWorker<JideTabbedPane, JideTabbedPane>{
	private final JideTabbedPane pane;
	private final PQuery pquery;
	
	public MDQueryRegistrySpecError(JideTabbedPane pane, PQuery pquery) {
		this.pane = pane;
		this.pquery = pquery;
	}
	
	@Override
	protected JideTabbedPane doInBackground() {
		publish(pane);
		return pane;
	}
	
	@Override
	protected void process(List<JideTabbedPane> chunks) {
		removeTabWithTitle(pquery.getFullyQualifiedName());
		JTextArea textArea = new JTextArea();
		StringBuilder errorMsg = new StringBuilder();
		errorMsg.append("The following errors were found in this query:");
		errorMsg.append("\n");
		errorMsg.append("\n");
		// Each short message is followed by a blank line; for two problems the text is the
		// heading, a blank line, the first message, a blank line, the second message and a final
		// blank line.
		for (PProblem pProblem : pquery.getPProblems()) {
			errorMsg.append(pProblem.getShortMessage());
			errorMsg.append("\n");
			errorMsg.append("\n");
		}
		textArea.setText(errorMsg.toString());
		JScrollPane sp = new JScrollPane(textArea);
		pane.addTab(pquery.getFullyQualifiedName(),QueryDefinitionTreeCellRenderer.ERROR_ICON, sp);
	}
	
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
