/*
 * Links the query registry, its tree view and the result tabs. The controller subscribes to the
 * registry of the current project's ViatraQueryAdapter and rebuilds the tree whenever query
 * definitions change. It also listens to tree selection, so selecting a node opens result tabs and
 * deselecting it removes them. Both callbacks do nothing while the project repository has event
 * firing disabled.
 */
package com.garratix.instaschema.patternmatching.ui;

import com.google.common.collect.Maps;
import com.garratix.instaschema.patternmatching.MDQueryRegistry;
import com.garratix.instaschema.patternmatching.MDQueryRegistrylistener;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.components.QueryRegistryTree;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTable;
import com.garratix.instaschema.patternmatching.ui.worker.MDQueryRegistryTableCreation;
import com.garratix.instaschema.patternmatching.ui.worker.MDQueryRegistryTableRemove;
import com.garratix.instaschema.patternmatching.ui.worker.MDQueryRegistryTreeUpdate;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.core.Application;

import java.util.Enumeration;
import java.util.Map;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class QueryResultsController implements MDQueryRegistrylistener, TreeSelectionListener {

	private final MDQueryRegistry registry;
	private final AdvancedViatraQueryEngine engine;
	private final JideTabbedPane pane;
	private final QueryRegistryTree tree;
	private final Map<String, QueryResultTable> tabTitleCache;
	
	public QueryResultsController(JideTabbedPane tabbedPane, QueryRegistryTree queryRegistryTree) {
		// Registry and engine come from the adapter of whichever project is current when the
		// controller is built. Both fields are final, so they are not re-read if the project
		// changes later.
		this.registry = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getRegistry();
		registry.registerListener(this);
		engine = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getEngine();
		tabTitleCache = Maps.newHashMap();
		pane = tabbedPane;
		tree = queryRegistryTree;
	}

	@Override
	public void queryDefinitionsChanged() {
		if (Application.getInstance().getProject().getRepository().getEventSupport().isEnableEventFiring()) {
			new MDQueryRegistryTreeUpdate(tree).execute();
		}
	}
	
	@Override
	public void valueChanged(TreeSelectionEvent e) {
		if (Application.getInstance().getProject().getRepository().getEventSupport().isEnableEventFiring()) {
			// One event may carry several paths, each either added to or removed from the
			// selection. isAddedPath decides for each path whether its tabs are created or
			// removed.
			TreePath[] paths = e.getPaths();
			for (TreePath path : paths) {
				Object component = path.getLastPathComponent();
				// Only DefaultMutableTreeNode components are handled; any other last path
				// component is ignored.
				if (component instanceof DefaultMutableTreeNode) {
					updateTreeNodeTable((DefaultMutableTreeNode) component, e.isAddedPath(path));
				} 
			}
		}
	}

	/**
	 * Non-query nodes are walked recursively, so selecting a folder node opens or removes a tab
	 * for every query spec beneath it. Whether to create or remove is decided by whether the
	 * selection path being handled, which contains this node, was added.
	 */
	private void updateTreeNodeTable(DefaultMutableTreeNode treeNode, boolean added) {
		Object object = treeNode.getUserObject();
		// A query spec node ends the walk. Creation and removal each run as a separate worker that
		// is given the tab pane, the spec and the engine.
		if (object instanceof IQuerySpecification<?>) {
				IQuerySpecification<?> spec = (IQuerySpecification<?>) object;
				if (added) {
						new MDQueryRegistryTableCreation(pane, spec, engine).execute();
				} else {
					new MDQueryRegistryTableRemove(pane, spec, engine).execute();
				}
		} else {
			Enumeration<?> children = treeNode.children();
			while (children.hasMoreElements()) {
				// The cast assumes every child is a DefaultMutableTreeNode; any other child type
				// throws ClassCastException.
				updateTreeNodeTable((DefaultMutableTreeNode) children.nextElement(), added);
			}
		}
	}
	
}
