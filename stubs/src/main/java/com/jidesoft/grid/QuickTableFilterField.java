// Stand-in for JIDE Grids' QuickTableFilterField: a text field above a table; its display model shows the rows
// of the actual model that contain the typed text (case-insensitive) in any cell, and follows changes of the
// actual model.
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class QuickTableFilterField extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField field = new JTextField();
	private final FilterTableModel displayModel;

	public QuickTableFilterField(TableModel model) {
		super(new BorderLayout());
		displayModel = new FilterTableModel(model);
		add(field, BorderLayout.CENTER);
		field.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				displayModel.setFilterText(field.getText());
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				displayModel.setFilterText(field.getText());
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				displayModel.setFilterText(field.getText());
			}
		});
	}

	/**
	 * The table is ignored in this stub, unlike JIDE's QuickTableFilterField, which keeps the
	 * table it is given.
	 */
	public void setTable(JTable table) {
	}

	/**
	 * The hint only becomes a tooltip in this stub, unlike JIDE, which shows the hint text inside
	 * the field while it is empty.
	 */
	public void setHintText(String hint) {
		field.setToolTipText(hint);
	}

	public TableModel getDisplayTableModel() {
		return displayModel;
	}

	/** The filtered view of the actual model. */
	public static class FilterTableModel extends AbstractTableModel implements StyleModel {

		private static final long serialVersionUID = 1L;

		private final TableModel actual;
		private final List<Integer> rows = new ArrayList<>();
		private String filterText = "";

		FilterTableModel(TableModel actual) {
			this.actual = actual;
			actual.addTableModelListener(e -> {
				refilter();
				if (e.getFirstRow() == javax.swing.event.TableModelEvent.HEADER_ROW) {
					fireTableStructureChanged();
				} else {
					fireTableDataChanged();
				}
			});
			refilter();
		}

		public TableModel getActualModel() {
			return actual;
		}

		void setFilterText(String text) {
			filterText = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
			refilter();
			fireTableDataChanged();
		}

		private void refilter() {
			rows.clear();
			for (int row = 0; row < actual.getRowCount(); row++) {
				if (filterText.isEmpty() || rowMatches(row)) {
					rows.add(row);
				}
			}
		}

		private boolean rowMatches(int row) {
			for (int column = 0; column < actual.getColumnCount(); column++) {
				Object value = actual.getValueAt(row, column);
				if (value != null && value.toString().toLowerCase(Locale.ROOT).contains(filterText)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public int getRowCount() {
			return rows.size();
		}

		@Override
		public int getColumnCount() {
			return actual.getColumnCount();
		}

		@Override
		public String getColumnName(int column) {
			return actual.getColumnName(column);
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return actual.getColumnClass(column);
		}

		@Override
		public Object getValueAt(int row, int column) {
			return actual.getValueAt(rows.get(row), column);
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return actual.isCellEditable(rows.get(row), column);
		}

		@Override
		public CellStyle getCellStyleAt(int row, int column) {
			return actual instanceof StyleModel ? ((StyleModel) actual).getCellStyleAt(rows.get(row), column) : null;
		}

		@Override
		public boolean isCellStyleOn() {
			return actual instanceof StyleModel && ((StyleModel) actual).isCellStyleOn();
		}
	}
}
