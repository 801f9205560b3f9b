/*
 * Lays out the query-results view, with a tabbed pane for result tables above a scrollable query
 * registry tree. A QueryResultsController ties the tree's checkbox selection to the tabs.
 */
package com.garratix.instaschema.patternmatching.ui;

import com.garratix.instaschema.patternmatching.ui.components.QueryRegistryTree;
import com.garratix.instaschema.patternmatching.ui.components.actions.QueryResultViewMouseAdapter;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.ui.ExtendedPanel;
import com.nomagic.ui.PredefinedConstraints;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JScrollPane;

public  class QueryResultsPanel extends ExtendedPanel {
	private static final long serialVersionUID = -4568933885395701766L;
	private JideTabbedPane resultsTabbedPane;
	private JScrollPane queryRegistryPane;
	private QueryRegistryTree queryRegistryTree;
	private QueryResultsController controller;
	
	public QueryResultsPanel() {
		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);
		resultsTabbedPane = new JideTabbedPane();
		queryRegistryTree = new QueryRegistryTree();
		// The controller registers itself with the registry here, so registry changes reach the
		// tree from this point on.
		controller = new QueryResultsController(resultsTabbedPane, queryRegistryTree);
	    queryRegistryTree.addMouseListener(new QueryResultViewMouseAdapter(resultsTabbedPane));
		queryRegistryPane = new JScrollPane(queryRegistryTree);
		queryRegistryTree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(controller);
		
//		Configure
		PredefinedConstraints pc = new PredefinedConstraints(layout);
		pc.setXY(0, 0).setAnchorFill(GridBagConstraints.CENTER, GridBagConstraints.BOTH)
			.setWeightXY(1.0f, 1.0f).setWidthHeight(2, 2)
			.setInsets(3, 3, 3, 3)
			.setConstraintsFor(resultsTabbedPane);
		this.add(resultsTabbedPane);
		
		// The registry starts at row 3, below the two rows taken by the tabbed pane. Equal weights
		// let both areas share extra space equally.
		pc.setXY(0, 3).setAnchorFill(GridBagConstraints.CENTER, GridBagConstraints.BOTH)
										.setWeightXY(1.0f, 1.0f).setWidthHeight(2, 2)
										.setInsets(3, 3, 3, 3)
										.setConstraintsFor(queryRegistryPane);
	    this.add(queryRegistryPane);
	    // Runs the tree update once at construction, under the same event-firing check, rather
	    // than waiting for a registry change.
	    controller.queryDefinitionsChanged();
	}
}
