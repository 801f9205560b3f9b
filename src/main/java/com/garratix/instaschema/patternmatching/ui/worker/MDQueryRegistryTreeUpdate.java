/*
 * Rebuilds the query registry tree off the event thread and swaps it into the visible tree,
 * keeping the user's checked query specifications and expanded class nodes. doInBackground first
 * reads the current checkbox selection and expansion from the tree. It then builds a fresh node
 * hierarchy from the registry map, recording in two fields which new nodes to check and which
 * paths to expand. The finished root is published, and process, on the event thread, installs it
 * as the model root and replays the recorded expansion and selection onto it.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.garratix.instaschema.patternmatching.MDQueryRegistry;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.components.QueryRegistryTree;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingWorker;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class MDQueryRegistryTreeUpdate extends SwingWorker<DefaultMutableTreeNode, DefaultMutableTreeNode> {

	private final QueryRegistryTree tree;
	/**
	 * Filled by doInBackground and read by process. Each path is built only after its node is
	 * attached, so it runs from the new root down.
	 */
	private Set<TreePath> pathsToExpand = Sets.newHashSet();
	/**
	 * Nodes of the new tree whose query specification matched, by fully qualified name, one that
	 * was checked in the old tree.
	 */
	private Set<DefaultMutableTreeNode> nodesToCheck = Sets.newHashSet();

	public MDQueryRegistryTreeUpdate(QueryRegistryTree tree) {
		this.tree = tree;
	}

	@Override
	protected DefaultMutableTreeNode doInBackground() throws Exception {
		MDQueryRegistry registry = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject())
				.getRegistry();

		// Both sets are read from the tree before its root is replaced, so they describe the state
		// the rebuild has to restore.
		Set<IQuerySpecification> selectedQuerySpecifications = getSelectedQuerySpecifications();
		Set<Class> openedQueryDefinitions = getOpenedQueryDefinitions();

		Multimap<Class, IQuerySpecification<?>> registryMap = registry.getRegistryMap();
		Set<Class> classes = registryMap.keySet();

		// The root's user object is the project model, so the tree always has a single root above
		// every class node.
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(Application.getInstance().getProject().getModel());

		// Keeps exactly one node per owning class: two registry classes nested in the same class
		// end up as siblings under a single owner node.
		Map<Class, DefaultMutableTreeNode> ownerNodes = Maps.newHashMap();
		List<DefaultMutableTreeNode> topLevelNodes = Lists.newArrayList();

		// constructing querydefinition & patternspecification nodes
		for (Class clazz : classes) {
			EObject owner = clazz.eContainer();
			DefaultMutableTreeNode classNode;

			classNode = new DefaultMutableTreeNode(clazz);

			for (IQuerySpecification<?> querySpecification : registryMap.get(clazz)) {
				DefaultMutableTreeNode querySpecificationNode = new DefaultMutableTreeNode(querySpecification);
				classNode.add(querySpecificationNode);
				
				// Matching is by name rather than by object, so a specification object newly
				// loaded from the registry is still checked.
				if (isSelectedQuerySpecification(selectedQuerySpecifications, querySpecification)) {
					nodesToCheck.add(querySpecificationNode);
				}
			}

			// add node under owning class, if there is one
			if (owner instanceof Class) {
				// An owner node is created and attached to the root the first time one of its
				// nested classes is seen, so owner nodes appear in encounter order.
				DefaultMutableTreeNode ownerNode = ownerNodes.get(owner);
				if (ownerNode == null) {
					ownerNode = new DefaultMutableTreeNode(owner);
					rootNode.add(ownerNode);
					ownerNodes.put((Class) owner, ownerNode);
				}
				ownerNode.add(classNode);
				
				if (openedQueryDefinitions.contains(clazz)) {
					// Taken after ownerNode.add and after the owner was attached to the root, so
					// the path is [root, owner, class]; taken earlier, it would stop short of the
					// root.
					pathsToExpand.add(getPath(classNode));
				}
			} else {
				// Classes without an owning class are held back and appended after the loop, so
				// under the root they follow all owner nodes.
				topLevelNodes.add(classNode);
			}
		}
		for (DefaultMutableTreeNode classNode : topLevelNodes) {
			rootNode.add(classNode);
			
			// Here the lookup uses the node's user object, which is the class itself, because only
			// the node was kept in the list.
			if (openedQueryDefinitions.contains(classNode.getUserObject())) {
				pathsToExpand.add(getPath(classNode));
			}
		}

		// The root is handed to process on the event thread, because only there may the Swing
		// model and selection be changed. The same root is also returned as the worker's result.
		publish(rootNode);

		return rootNode;
	}

	@Override
	protected void process(List<DefaultMutableTreeNode> nodes) {
		// publish is called once, so the list normally holds the single root; the check guards
		// against an empty batch.
		if (!nodes.isEmpty()) {
			DefaultMutableTreeNode root = nodes.get(0);
			
			((DefaultTreeModel) tree.getModel()).setRoot(root);
			for (TreePath path : pathsToExpand) {
				tree.expandPath(path);
			}
			
			// The old selection is cleared first, so that no paths into the discarded tree remain;
			// only the recorded nodes are checked again.
			tree.getCheckBoxTreeSelectionModel().clearSelection();
			for (DefaultMutableTreeNode checkedNode : nodesToCheck) {
				TreePath path = new TreePath(checkedNode.getPath());
				tree.getCheckBoxTreeSelectionModel().addSelectionPath(path);
			}
	        
			tree.repaint();
		}
	}

	/**
	 * Walks parent links upward and inserts each ancestor at the front, so a class under an owner
	 * yields [root, owner, class]. Returns null for a null node.
	 */
	private TreePath getPath(TreeNode node) {
		List<Object> nodes = new ArrayList<Object>();
		if (node != null) {
			nodes.add(node);
			node = node.getParent();
			while (node != null) {
				nodes.add(0, node);
				node = node.getParent();
			}
		}

		return nodes.isEmpty() ? null : new TreePath(nodes.toArray());
	}
	
	/**
	 * True when any selected specification has the same fully qualified name. An empty set gives
	 * false.
	 */
	private boolean isSelectedQuerySpecification(Set<IQuerySpecification> selectedQuerySpecifications, IQuerySpecification querySpecification) {		
		boolean result = false;
		for (IQuerySpecification selectedQuerySpecification : selectedQuerySpecifications) {
			if (selectedQuerySpecification.getFullyQualifiedName().equals(querySpecification.getFullyQualifiedName())) {
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Collects the user objects of expanded nodes that are classes, which covers both owner
	 * classes and registry classes, under the current root.
	 */
	@SuppressWarnings("unchecked")
	private Set<Class> getOpenedQueryDefinitions() {
		Set<Class> queryDefinitions = Sets.newHashSet();
		
		Enumeration<TreePath> expandedDescendants = 
				tree.getExpandedDescendants(new TreePath(tree.getModel().getRoot()));
		
		// A null enumeration is treated as no expanded nodes, leaving the set empty.
		if (expandedDescendants != null) {
			while (expandedDescendants.hasMoreElements()) {
				Object lastPathComponent = expandedDescendants.nextElement().getLastPathComponent();
				if (lastPathComponent instanceof DefaultMutableTreeNode) {
					Object nodeObject = ((DefaultMutableTreeNode) lastPathComponent).getUserObject();
					if (nodeObject instanceof Class) {
						queryDefinitions.add((Class) nodeObject);
					}
				}
			}
		}
		
		return queryDefinitions;
	}
	
	/**
	 * A specification node yields itself. Any other node recurses into its children, so a checked
	 * class node stands for all the specifications beneath it.
	 */
	@SuppressWarnings("unchecked")
	private Set<IQuerySpecification> getQuerySpecifications(DefaultMutableTreeNode node) {
		Set<IQuerySpecification> querySpecificationNodes = Sets.newHashSet();
		
		Object nodeObject = node.getUserObject();
		if (nodeObject instanceof IQuerySpecification) {
			querySpecificationNodes.add((IQuerySpecification) nodeObject);
		} else {
			Enumeration<?> children = node.children();
			while (children.hasMoreElements()) {
				Object child = children.nextElement();
				if (child instanceof DefaultMutableTreeNode) {
					querySpecificationNodes.addAll(getQuerySpecifications((DefaultMutableTreeNode) child));
				}
		    }
		}
		
		return querySpecificationNodes;
	}
	
	private Set<IQuerySpecification> getSelectedQuerySpecifications() {
		Set<IQuerySpecification> querySpecifications = Sets.newHashSet();
		
		// Each selected path contributes the specifications at or below its last node; duplicates
		// merge in the set.
		for (TreePath path : tree.getCheckBoxTreeSelectionModel().getSelectionPaths()) {
			Object lastPathComponent = path.getLastPathComponent();
			if (lastPathComponent instanceof DefaultMutableTreeNode) {
				querySpecifications.addAll(getQuerySpecifications((DefaultMutableTreeNode) lastPathComponent));
			}
		}
		
		return querySpecifications;
	}

}
