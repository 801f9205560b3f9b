/*
 * Check-box tree over the current project's query registry that draws its nodes with
 * QueryDefinitionTreeCellRenderer and opens the selected node when Enter is pressed. An element
 * stereotyped as a query definition opens through OpenSpecificationInExternalEditorAction, and any
 * other element opens the standard specification dialog. A query specification is mapped back to
 * the first registry class that provides it, and that class is opened externally. The registry is
 * captured once, at construction.
 */
package com.garratix.instaschema.patternmatching.ui.components;

import com.google.common.collect.Lists;
import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.instaschema.patternmatching.MDQueryRegistry;
import com.garratix.instaschema.patternmatching.ViatraQueryAdapter;
import com.garratix.instaschema.patternmatching.ui.actions.OpenSpecificationInExternalEditorAction;
import com.jidesoft.swing.CheckBoxTree;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.ui.dialogs.specifications.SpecificationDialogManager;
import com.nomagic.magicdraw.uml.ModelElementProvider;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Optional;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class QueryRegistryTree extends CheckBoxTree {

	private static final long serialVersionUID = 4302293299095771647L;
	/**
	 * Registry of the project that was current at construction; the Enter handler searches it to
	 * find a specification's defining class.
	 */
	private final MDQueryRegistry registry;

	public QueryRegistryTree() {

		// The field is final, so later project switches do not change which registry this tree
		// searches.
		registry = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getRegistry();

		this.setCellRenderer(new QueryDefinitionTreeCellRenderer());

		createKeybindings();
	}

	private void createKeybindings() {
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Enter fire while the tree or anything inside it
		// has focus. The "Enter" key name links this entry to the action-map entry below, so both
		// strings must match.
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
		this.getActionMap().put("Enter", new AbstractAction() {
			private static final long serialVersionUID = -7374847610553260209L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Acts on the tree that received the key, read from the event, rather than on this
				// instance directly.
				Object selectedComponent = e.getSource();
				if (selectedComponent instanceof CheckBoxTree) {
					// With no selected path, getSelectionPath returns null and Enter does
					// nothing.
					TreePath selectionPath = ((CheckBoxTree) selectedComponent).getSelectionPath();
					if (selectionPath == null) {
						return;
					}
					// The last path component is the selected node itself.
					Object component = selectionPath.getLastPathComponent();
					if (component instanceof DefaultMutableTreeNode) {
						Object userObject = ((DefaultMutableTreeNode) component).getUserObject();
						if (userObject instanceof Element) {
							// The stereotype decides between the external editor and the built-in
							// specification dialog.
							if (StereotypesHelper.hasStereotype((Element) userObject,
									CustomQueryDefinitionProfile.QUERY_DEFINITION)) {
								// The action is handed its element through a provider, then
								// invoked directly with a null event.
								ModelElementProvider modelElementProvider = new ModelElementProvider() {
									@Override
									public Element getElement() {
										return (Element) userObject;
									}
								};
								OpenSpecificationInExternalEditorAction action = new OpenSpecificationInExternalEditorAction();
								action.setProvider(modelElementProvider);
								action.actionPerformed(null);
							} else {
								SpecificationDialogManager.getManager().editSpecification((Element) userObject);
							}
						} else if (userObject instanceof IQuerySpecification) {
							// Linear search over every class key in the registry map, copying each
							// class's specifications into a list to test membership. If two
							// classes held the same specification, the one met first in key-set
							// order wins.
							Optional<Class> definingClass = registry.getRegistryMap().keySet().stream()
									.filter(c -> Lists.newArrayList(registry.getQuerySpecifications(c))
											.contains(userObject))
									.findFirst();
							// When no class provides the specification, Enter does nothing.
							if (definingClass.isPresent()) {
								ModelElementProvider modelElementProvider = new ModelElementProvider() {
									@Override
									public Element getElement() {
										return definingClass.get();
									}
								};
								OpenSpecificationInExternalEditorAction action = new OpenSpecificationInExternalEditorAction();
								action.setProvider(modelElementProvider);
								action.actionPerformed(null);
							}
						}
					}
				}
			}
		});
	}

}
