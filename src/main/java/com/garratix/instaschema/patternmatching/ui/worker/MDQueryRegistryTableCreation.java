/*
 * Builds the results tab for one query. On the worker thread it first runs the remove task, then,
 * if the query definition has no errors, runs the loading task to show a placeholder and prepares
 * the query group in the engine before publishing the matcher. A query in error status instead
 * runs the spec-error task. process then, on the event dispatch thread, swaps the placeholder for
 * a filterable table filled from all current matches and subscribes the table to match updates.
 * The nested tasks are started with run, so their background steps execute on this worker's thread
 * in sequence.
 */
package com.garratix.instaschema.patternmatching.ui.worker;

import com.garratix.instaschema.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTable;
import com.garratix.instaschema.patternmatching.ui.components.QueryResultTableModel;
import com.garratix.instaschema.patternmatching.ui.components.actions.QueryResultViewMouseAdapter;
import com.jidesoft.grid.QuickTableFilterField;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.ui.dialogs.LinkedCellRenderer;
import com.nomagic.magicdraw.uml.ElementIcon;
import com.nomagic.ui.LinkedCell;
import com.nomagic.ui.PredefinedConstraints;
import com.nomagic.ui.ResizableIcon;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutionException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.GenericQueryGroup;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public class MDQueryRegistryTableCreation extends SwingWorker<ViatraQueryMatcher, ViatraQueryMatcher>{
	private final JideTabbedPane pane;
	private final AdvancedViatraQueryEngine engine;
	private final IQuerySpecification spec;
	
	public MDQueryRegistryTableCreation(JideTabbedPane pane, IQuerySpecification spec, AdvancedViatraQueryEngine engine) {
		this.pane = pane;
		this.engine = engine;
		this.spec = spec;
	}
	
	@Override
	protected ViatraQueryMatcher doInBackground() {
		new MDQueryRegistryTableRemove(pane, spec, engine).run();
		ViatraQueryMatcher matcher = null;
		PQuery pquery = spec.getInternalQueryRepresentation();
		if (pquery.getStatus() != PQuery.PQueryStatus.ERROR) {
			try {
				MDQueryRegistryLoading mdQueryRegistryLoading = new MDQueryRegistryLoading(pane, spec, engine);
				mdQueryRegistryLoading.run();
				// get waits for the loading task's result and rethrows its failure as an
				// ExecutionException; that exception, like a query exception, is only printed,
				// leaving the matcher null.
				mdQueryRegistryLoading.get();
				engine.prepareGroup(GenericQueryGroup.of(spec), null);
				matcher = engine.getMatcher(spec);
				publish(matcher);
				return matcher;
			} catch (ViatraQueryException | InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}
		} else {
			MDQueryRegistrySpecError specErrTask = new MDQueryRegistrySpecError(pane, pquery);
			specErrTask.run();
		}
		return matcher;		
	}
	
	@Override
	protected void process(List<ViatraQueryMatcher> chunks) {
		if (!chunks.isEmpty()) {
			ViatraQueryMatcher matcher = chunks.get(0);		
			removeTabWithTitle(spec.getFullyQualifiedName());
			QueryResultTableModel defaultTableModel = new QueryResultTableModel();
			QueryResultTable table = new QueryResultTable();
			table.setModel(defaultTableModel);
			LinkedCellRenderer renderer = new LinkedCellRenderer();
			
			table.addMouseListener(new QueryResultViewMouseAdapter(pane));
			// The filter field wraps the base model and the table then shows the filter's display
			// model, so rows are added to defaultTableModel and view indices can differ from model
			// indices.
			QuickTableFilterField filterField = new QuickTableFilterField(defaultTableModel);
			filterField.setTable(table);
			filterField.setHintText("Type here to filter results");
			table.setModel(filterField.getDisplayTableModel());
			JScrollPane sp = new JScrollPane(table);
			
			GridBagLayout mgr = new GridBagLayout();
			JPanel tablePanel = new JPanel(mgr);
			PredefinedConstraints pc = new PredefinedConstraints(mgr);
			pc.setXY(0, 0).setAnchorFill(GridBagConstraints.CENTER, GridBagConstraints.BOTH).setWeightXY(1,1).setWidthHeight(2, 1).setInsets(3,3,3,3).setConstraintsFor(filterField);
			// Both components get extra space with vertical weights 1 and 75, so of 76 spare
			// pixels 1 goes to the filter field and 75 to the table.
			pc.setXY(0, 3).setAnchorFill(GridBagConstraints.CENTER, GridBagConstraints.BOTH).setWeightXY(1,75).setWidthHeight(2, 2).setInsets(3,3,3,3).setConstraintsFor(sp);

			tablePanel.add(filterField);
			tablePanel.add(sp);
			pane.addTab(spec.getFullyQualifiedName(),PatternMatchingWindowConfigurator.WINDOW_ICON, tablePanel);
			
			TableColumnModel columnModel = table.getColumnModel();
			// Columns are built by hand, one per parameter name, with model index i holding
			// parameter i, so auto-creation is turned off to keep the model from replacing them.
			table.setAutoCreateColumnsFromModel(false);
			int columnIndex = 0;
			for (String column : (List<String>) spec.getParameterNames()) {
				TableColumn c = new TableColumn(columnIndex++);
				c.setHeaderValue(column);
				c.setCellRenderer(renderer);
				columnModel.addColumn(c);
				defaultTableModel.addColumn(column, new Vector());
			}
			
			Collection<IPatternMatch> allMatches = matcher.getAllMatches();
			
			for (IPatternMatch iPatternMatch : allMatches) {
				Vector vector = new Vector();
				for (Object contentElement : iPatternMatch.toArray()) {
					ResizableIcon icon = ElementIcon.getIconByClassType(contentElement.getClass());
					LinkedCell linkedCell = null;
					if (contentElement instanceof NamedElement) {
						linkedCell = new LinkedCell(contentElement, ((NamedElement) contentElement).getName(), icon);
					} else {
						// Unlike named elements, these use their toString text as the label.
						linkedCell = new LinkedCell(contentElement, contentElement.toString(), icon);
					}
					vector.add(linkedCell);
				}
				defaultTableModel.addRow(vector);
			}
			table.doLayout();
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.resizeColumnWidth();
			table.repaint();
			// With fireNow false the listener is not sent the matches already present, which were
			// added as rows above; it is told only about later appearances and disappearances.
			engine.addMatchUpdateListener(matcher, table, false);
		}
	}
	
	/**
	 * Removes only the first tab with this title.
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
