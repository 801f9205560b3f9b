/*
 * Mouse handling for query result views: a right-button release on a result table or query tree
 * selects the item under the pointer and opens a context menu for the model element or query
 * definition behind it. A plain double left-click either selects the cell's element in the
 * containment browser or brings forward the results tab of the clicked query. Tabs in the shared
 * tabbed pane are matched by title, which must equal the query's fully qualified name as used by
 * the tab-building workers.
 */
package com.garratix.instaschema.patternmatching.ui.components.actions;

import com.google.common.collect.Lists;
import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.instaschema.patternmatching.MDQueryRegistry;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.QueryResultsUtil;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.actions.SelectInContainmentTreeAction;
import com.nomagic.ui.LinkedCell;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public final class QueryResultViewMouseAdapter extends MouseAdapter {

	/**
	 * Tabbed pane holding the results tabs; it is only read here, to switch tabs on a double-click
	 * in the tree.
	 */
	private final JideTabbedPane pane;
	
	public QueryResultViewMouseAdapter(JideTabbedPane pane) {
		super();
		this.pane = pane;
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		Object component = e.getSource();
		if (component instanceof JTable) {
			JTable table = (JTable) component;
			// isPopupTrigger is reported on press rather than release on some platforms, so a
			// button-3 release is accepted as well.
			if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3){
                int r = table.rowAtPoint(e.getPoint());
                int c = table.columnAtPoint(e.getPoint());
                // rowAtPoint and columnAtPoint return -1 outside the table, so the pointer is in a
                // real cell only when both indices are in range; otherwise the selection is
                // cleared instead.
                if (r >= 0 && r < table.getRowCount() && c >= 0 && c < table.getColumnCount()) {
                    // Selecting the clicked cell first makes the popup act on the cell under the
                    // pointer rather than on an earlier selection.
                    table.setRowSelectionInterval(r, r);
                    table.setColumnSelectionInterval(c,c);
                    Object object = ((JTable) component).getValueAt(r, c);
                    if(object instanceof LinkedCell){
                        Object element = ((LinkedCell) object).getTarget();
                        if (element instanceof Element){
                            QueryResultsUtil.showPopupMenu(e, (Element)element, table);
                        }
                    }
                } else {
                    table.clearSelection();
                }
			}
		} 
		else if (component instanceof JTree) {
			JTree tree = (JTree) component;
			// The registry maps each query-definition class to the query specifications it
			// defines; it is fetched for the current project on every release, whether or not a
			// popup follows.
			MDQueryRegistry registry = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getRegistry();
			if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
				TreePath path = tree.getClosestPathForLocation(e.getPoint().x, e.getPoint().y);
				tree.setSelectionPath(path);
				Object node = path.getLastPathComponent();
				if (node instanceof DefaultMutableTreeNode) {
					Object object = ((DefaultMutableTreeNode) node).getUserObject();
					if (object instanceof Element) {
						QueryResultsUtil.showPopupMenu(e, (Element)object, tree);
					} else if (object instanceof IQuerySpecification) {
						// Searches every registered class for one whose specifications include the
						// clicked one, then reads that class's pattern slot from the
						// query-definition stereotype; the menu is shown for the first slot value,
						// cast to LiteralString.
						Set<Class> concernedSet = (Set) registry.getRegistryMap().keySet();
						for (Class concerned : concernedSet) {
							if (Lists.newArrayList(registry.getQuerySpecifications(concerned)).contains(object)) {
								List<?> values = StereotypesHelper.getSlot(concerned, 
										StereotypesHelper.getStereotype(Application.getInstance().getProject(), CustomQueryDefinitionProfile.QUERY_DEFINITION), 
										CustomQueryDefinitionProfile.QUERY_DEFINITION_PATTERN, true).getValue();
								if (!values.isEmpty()) {
									for (Object value : values) {
										QueryResultsUtil.showPopupMenuQuerySpec(e, (LiteralString) value, tree);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		Object component = e.getSource();
		if (component instanceof JTable) {
			JTable table = (JTable) component;
			// Only an unmodified double-click with the left button acts; any Alt, Shift or Control
			// press makes the click ignored.
			if (e.getClickCount() > 1 && !e.isAltDown() && !e.isShiftDown() && !e.isControlDown()) {
				if (e.getButton() == MouseEvent.BUTTON1) {
					int c = table.getSelectedColumn();
					// Uses the current selection, which the first click of the double-click has
					// already set, rather than the pointer position.
					Object object = table.getValueAt(table.getSelectedRow(), c);
					if(object instanceof LinkedCell){
						Object element = ((LinkedCell) object).getTarget();
						if (element instanceof BaseElement){
							SelectInContainmentTreeAction.selectInBrowser((BaseElement)element);
						}
					}
				}
			}
		} else if (component instanceof JTree) {
			JTree tree = (JTree) component;
			if (e.getClickCount() > 1 && !e.isAltDown() && !e.isShiftDown() && !e.isControlDown()) {
				if (e.getButton() == MouseEvent.BUTTON1) {
					TreePath tp = tree.getClosestPathForLocation(e.getPoint().x, e.getPoint().y); 
					Object node = tp.getLastPathComponent();
					if (node instanceof DefaultMutableTreeNode) {
						Object object = ((DefaultMutableTreeNode) node).getUserObject();
						if (object instanceof IQuerySpecification) {
							String name = ((IQuerySpecification<?>) object).getFullyQualifiedName();
							int tabCount = this.pane.getTabCount();
							// Compares every tab title with the query's fully qualified name; if
							// several match, the last one ends up selected.
							for (int i=0; i < tabCount; i++) {
								if (this.pane.getTitleAt(i).equals(name)) {
									this.pane.setSelectedIndex(i);
								}
							}
						}
					}
				}				
			}
		}
	}
}
