// Part of the MagicDraw host stand-in (no counterpart class in MagicDraw): the Swing tree model of a project's
// containment tree: root = the project's Model, children = the contained model elements (stereotype instances
// left out). It follows model changes: a change of an element refreshes that element's subtree.
package com.nomagic.magicdraw.ui.browser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EContentAdapter;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.uml.BaseElement;

public class ContainmentTreeModel implements TreeModel {

	private final EObject root;
	private final List<TreeModelListener> listeners = new CopyOnWriteArrayList<>();

	public ContainmentTreeModel(Project project) {
		this.root = project.getModel();
		root.eAdapters().add(new EContentAdapter() {
			@Override
			public void notifyChanged(Notification n) {
				super.notifyChanged(n);
				if (!n.isTouch() && n.getNotifier() instanceof EObject) {
					refresh((EObject) n.getNotifier());
				}
			}
		});
	}

	/** The contained elements shown under an element. */
	public static List<BaseElement> children(EObject parent) {
		List<BaseElement> children = new ArrayList<>();
		for (EReference containment : parent.eClass().getEAllContainments()) {
			if (containment.getName().equals("appliedStereotypeInstance")) {
				continue;
			}
			Object value = parent.eGet(containment);
			if (value instanceof List) {
				for (Object o : (List<?>) value) {
					if (o instanceof BaseElement) {
						children.add((BaseElement) o);
					}
				}
			} else if (value instanceof BaseElement) {
				children.add((BaseElement) value);
			}
		}
		return children;
	}

	/** The tree path of an element shown in this tree, or null. */
	public TreePath pathTo(EObject element) {
		List<Object> path = new ArrayList<>();
		EObject e = element;
		while (e != null && e != root) {
			if (e.eContainmentFeature() != null && e.eContainmentFeature().getName().equals("appliedStereotypeInstance")) {
				return null;
			}
			path.add(0, e);
			e = e.eContainer();
		}
		if (e == null) {
			return null;
		}
		path.add(0, root);
		return new TreePath(path.toArray());
	}

	private void refresh(EObject changed) {
		Runnable fire = () -> {
			TreePath path = pathTo(changed);
			if (path == null) {
				path = new TreePath(root);
			}
			TreeModelEvent event = new TreeModelEvent(this, path);
			for (TreeModelListener l : listeners) {
				l.treeStructureChanged(event);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			fire.run();
		} else {
			SwingUtilities.invokeLater(fire);
		}
	}

	@Override
	public Object getRoot() {
		return root;
	}

	@Override
	public Object getChild(Object parent, int index) {
		return children((EObject) parent).get(index);
	}

	@Override
	public int getChildCount(Object parent) {
		return children((EObject) parent).size();
	}

	@Override
	public boolean isLeaf(Object node) {
		return getChildCount(node) == 0;
	}

	/**
	 * Unlike MagicDraw's containment tree, where an element can be renamed in place, an edit
	 * committed in this tree is dropped: no element changes and no event is fired.
	 */
	@Override
	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		return children((EObject) parent).indexOf(child);
	}

	@Override
	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(l);
	}

	@Override
	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(l);
	}
}
