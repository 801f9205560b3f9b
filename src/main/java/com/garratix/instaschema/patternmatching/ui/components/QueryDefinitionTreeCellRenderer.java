/*
 * Renders the nodes of a query tree, building on the default Swing renderer and then replacing the
 * text and icon of the label it returns. Model elements show their human name and element icon,
 * and query specifications show their fully qualified name. Either kind switches to the error icon
 * when a related query's internal representation has ERROR status.
 */
package com.garratix.instaschema.patternmatching.ui.components;

import com.garratix.instaschema.InstaSchemaPlugin;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.ElementIcon;
import com.nomagic.ui.ScalableImageIcon;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery.PQueryStatus;

/**
 * Returns the rendered component for different trees
 *
 */
public class QueryDefinitionTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 6055383687961333783L;
	/**
	 * Marks any node tied to a failed query; the image resource is resolved relative to the
	 * InstaSchemaPlugin class.
	 */
	public static final ScalableImageIcon ERROR_ICON = new ScalableImageIcon(InstaSchemaPlugin.class, "error_small.png");

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {

		// Assumes every node is a DefaultMutableTreeNode; any other node type throws
		// ClassCastException here.
		Object userObject = ((DefaultMutableTreeNode) value).getUserObject();

		// Calling super first keeps the default selection colours and focus border. The cast holds
		// because DefaultTreeCellRenderer is itself a JLabel and returns itself.
		JLabel leaf2 = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row,
				hasFocus);

		if (userObject instanceof BaseElement) {
			leaf2.setText(((BaseElement) userObject).getHumanName());
			leaf2.setIcon(ElementIcon.getIcon((BaseElement) userObject));

			// For a Class, each query specification the registry holds for it is checked, and one
			// ERROR is enough: a class with three queries, one failing, shows the error icon.
			if (userObject instanceof Class) {
				// The registry is looked up from the current project on every call, so this runs
				// for each painted row.
				for (IQuerySpecification<?> specification : ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getRegistry()
						.getQuerySpecifications((Class) userObject)) {
					if (specification.getInternalQueryRepresentation().getStatus() == PQueryStatus.ERROR) {
						leaf2.setIcon(ERROR_ICON);
					}
				}
			}
		} else if (userObject instanceof IQuerySpecification<?>) {
			
			PQueryStatus status = ((IQuerySpecification<?>) userObject).getInternalQueryRepresentation().getStatus();			
			leaf2.setText(((IQuerySpecification<?>) userObject).getFullyQualifiedName());
			
			// Every status other than ERROR gets the pattern-matching window icon.
			if (status == PQueryStatus.ERROR) {
				leaf2.setIcon(ERROR_ICON);
			} else {
				leaf2.setIcon(PatternMatchingWindowConfigurator.WINDOW_ICON);
			}
		}

		// Any other user object keeps the text and icon chosen by super.
		return leaf2;
	}
}
