// Stand-in for MagicDraw's browser Tree: the containment tree of the active project (a JTree over
// ContainmentTreeModel, labelled with the elements' human names) and its selection. The host keeps one; context
// menu actions read its selection, "select in containment tree" selects an element in it.
package com.nomagic.magicdraw.ui.browser;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.ElementIcon;

public class Tree {

	private static Tree containmentTree;

	private final JTree tree = new JTree();
	private Project project;

	private Tree() {
		tree.setModel(null);
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getTreeCellRendererComponent(JTree t, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(t, value, selected, expanded, leaf, row, hasFocus);
				if (value instanceof BaseElement) {
					setText(((BaseElement) value).getHumanName());
					setIcon(ElementIcon.getIcon((BaseElement) value));
				}
				return this;
			}
		});
	}

	/** Host side: the containment tree, showing the given project (null: none). */
	public static synchronized Tree getContainmentTree(Project project) {
		if (containmentTree == null) {
			containmentTree = new Tree();
		}
		if (containmentTree.project != project) {
			containmentTree.project = project;
			containmentTree.tree.setModel(project == null ? null : new ContainmentTreeModel(project));
		}
		return containmentTree;
	}

	public JTree getTree() {
		return tree;
	}

	/** The selected elements, in selection order. */
	public List<BaseElement> getSelectedElements() {
		List<BaseElement> selected = new ArrayList<>();
		TreePath[] paths = tree.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				if (path.getLastPathComponent() instanceof BaseElement) {
					selected.add((BaseElement) path.getLastPathComponent());
				}
			}
		}
		return selected;
	}

	/** Selects the elements (those shown in this tree), expanding and scrolling to them. */
	public void setSelectedElements(List<? extends BaseElement> elements) {
		List<TreePath> paths = new ArrayList<>();
		if (tree.getModel() instanceof ContainmentTreeModel) {
			for (BaseElement e : elements) {
				TreePath path = ((ContainmentTreeModel) tree.getModel()).pathTo(e);
				if (path != null) {
					paths.add(path);
				}
			}
		}
		tree.setSelectionPaths(paths.toArray(new TreePath[0]));
		if (!paths.isEmpty()) {
			tree.scrollPathToVisible(paths.get(0));
		}
	}
}
