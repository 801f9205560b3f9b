/*
 * Sortable, searchable table listing the matches of a pattern, where LinkedCell values are drawn
 * with LinkedCellRenderer. As an IMatchUpdateListener it turns each match appearance or
 * disappearance into an MDQueryRegistryTableAddRow or MDQueryRegistryTableRemoveRow worker and
 * starts it. Both are skipped while the project repository has event firing disabled. Setting a
 * model turns off auto-resize and sizes columns to their content, and Enter on a single cell opens
 * the specification of the element that cell links to.
 */
package com.garratix.instaschema.patternmatching.ui.components;

import com.garratix.instaschema.patternmatching.ui.worker.MDQueryRegistryTableAddRow;
import com.garratix.instaschema.patternmatching.ui.worker.MDQueryRegistryTableRemoveRow;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.nomagic.awt.JideSearchableUtils;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.ui.dialogs.LinkedCellRenderer;
import com.nomagic.magicdraw.ui.dialogs.specifications.SpecificationDialogManager;
import com.nomagic.ui.HiDPISortableTable;
import com.nomagic.ui.LinkedCell;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.eclipse.viatra.query.runtime.api.IMatchUpdateListener;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * The table for matches of a pattern
 *
 */
public class QueryResultTable extends HiDPISortableTable implements IMatchUpdateListener {

	private static final long serialVersionUID = -1137884020889093043L;

	public QueryResultTable() {
		super();

		this.setSortable(true);
		this.setCellEditor((TableCellEditor) null);
		// Cell selection combined with single selection mode lets Enter resolve to exactly one
		// cell.
		this.setCellSelectionEnabled(true);
		this.setRowSelectionAllowed(true);
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.setShowHorizontalLines(false);
		this.getTableHeader().setReorderingAllowed(false);

		JideSearchableUtils.installSearchable(this);

		// Row height never drops below 18 pixels; a larger default height is kept.
		this.setRowHeight(Math.max(getRowHeight(), 18));

		LinkedCellRenderer renderer = new LinkedCellRenderer();
		// Applies only to columns whose class is reported as LinkedCell.
		this.setDefaultRenderer(LinkedCell.class, renderer);
		createTableKeybindings();
	}

	/**
	 * Each column's preferred width is its widest rendered cell plus 5 pixels, at least 15 and at
	 * most 250. For example, cells 40 and 300 wide give max(45, 305, 15) = 305, which is capped to
	 * 250. Header text is not measured, and an empty table gives every column 15.
	 */
	public void resizeColumnWidth() {
		final TableColumnModel columnModel = this.getColumnModel();

		for (int column = 0; column < this.getColumnCount(); column++) {
			int width = 15;
			for (int row = 0; row < this.getRowCount(); row++) {
				TableCellRenderer renderer = getCellRenderer(row, column);
				// prepareRenderer fills in the real cell value, so the preferred size reflects the
				// actual content.
				Component comp = prepareRenderer(renderer, row, column);
				final int cellWidth = comp.getPreferredSize().width + 5;
				width = Math.max(cellWidth, width);
			}
			final int maxCellWidth = 250;
			if (width > maxCellWidth) {
				width = maxCellWidth;
			}
			columnModel.getColumn(column).setPreferredWidth(width);
		}
	}

	private void createTableKeybindings() {
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
		this.getActionMap().put("Enter", new AbstractAction() {
			private static final long serialVersionUID = 2239432471723831369L;

			@Override
			public void actionPerformed(ActionEvent e) {
				Object selectedComponent = e.getSource();
				if (selectedComponent instanceof JTable) {
					JTable localTable = (JTable) selectedComponent;
					// Proceeds only when exactly one row and one column are selected, meaning a
					// single cell.
					if (localTable.getSelectedColumnCount() == 1 && localTable.getSelectedRowCount() == 1) {
						int columnIndex = localTable.getSelectedColumn();
						int rowIndex = localTable.getSelectedRow();
						// Uses view indices, so the lookup stays correct after the table is
						// sorted.
						Object object = ((JTable) selectedComponent).getValueAt(rowIndex, columnIndex);
						if (object instanceof LinkedCell) {
							Object target = ((LinkedCell) object).getTarget();
							if (target instanceof Element) {
								SpecificationDialogManager.getManager().editSpecification((Element) target);
							}
						}
					}
				}
			}
		});
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		// With rows present, the table stretches to the viewport only while its preferred width is
		// narrower than the parent; otherwise it keeps its width and can scroll horizontally. An
		// empty table defers to super.
		return (getRowCount() != 0) ? (getPreferredSize().width < getParent().getWidth())
				: super.getScrollableTracksViewportWidth();
	}

	@Override
	public void setModel(TableModel dataModel) {
		super.setModel(dataModel);
		doLayout();
		// With auto-resize off, the preferred widths set by resizeColumnWidth are kept instead of
		// being squeezed to fit.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Must run after super.setModel because it measures the new model's rows.
		resizeColumnWidth();
	}
	

	@Override
	public void notifyAppearance(IPatternMatch match) {
		if (Application.getInstance().getProject().getRepository().getEventSupport().isEnableEventFiring()) {
			// The model may be wrapped, for example for sorting, so it is unwrapped first. The
			// underlying model must be a DefaultTableModel or the cast fails.
			DefaultTableModel tablemodel = (DefaultTableModel) TableModelWrapperUtils.getActualTableModel(getModel());
			new MDQueryRegistryTableAddRow(this, match, tablemodel).execute();
		}
	}

	@Override
	public void notifyDisappearance(IPatternMatch match) {
		if (Application.getInstance().getProject().getRepository().getEventSupport().isEnableEventFiring()) {
			// Unlike adding a row, the removal worker receives only the table and the match.
			new MDQueryRegistryTableRemoveRow(this, match).execute();
		}
	}

}
