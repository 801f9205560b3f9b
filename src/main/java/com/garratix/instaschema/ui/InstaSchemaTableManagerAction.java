/*
 * A browser action that, for a selected package, reuses or creates a generic table named
 * "InstaSchema Customization Definition". It configures the table to list Customization elements
 * scoped to that package, adds a fixed set of property columns, and opens it. The steps run in
 * order inside one session: find or create, set row type, set scope, add columns, open. The
 * session is closed in a finally block. A selection that is not a package only opens and closes an
 * empty session.
 */
package com.garratix.instaschema.ui;

import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.ReadOnlyElementException;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.browser.actions.DefaultBrowserAction;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.symbols.DiagramPresentationElement;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class InstaSchemaTableManagerAction extends DefaultBrowserAction {

	/**
	 * Used both to look up and to create the table, so a second run on the same package reuses the
	 * existing table instead of adding another.
	 */
	private static final String customizationDiagramName = "InstaSchema Customization Definition";
	/**
	 * <p>
	 * Represents the serial version UID for
	 * serialization/deserialization purposes.</p>
	 */
	private static final long serialVersionUID = 2858734367639758614L;

	public InstaSchemaTableManagerAction() {
		super("INSTASCHEMA_TABLE_MANAGER", "Define InstaSchema Customization Model", null, null);
	}

	/**
	 * Searches only the diagrams the package directly owns. Objects.equals tolerates diagrams with
	 * a null name. If several share the name, findAny returns any one of them.
	 */
	private Diagram getOrCreateDiagram(Project project, Package schemaPackage, String diagramName) {
		Optional<Diagram> existingDiagram = schemaPackage.getOwnedDiagram().stream()
				.filter(diag -> Objects.equals(diag.getName(), diagramName)).findAny();

		if (existingDiagram.isPresent()) {
			return existingDiagram.get();
		} else {
			Diagram d = GenericTableManager.createGenericTable(project, diagramName);
			// Adding the new table to the package's owned elements lets the next lookup on this
			// package find it. Without this, each run would create a fresh table.
			schemaPackage.getOwnedElement().add(d);
			return d;
		}
	}

	public void actionPerformed(final ActionEvent e) {
		SessionManager sm = SessionManager.getInstance();
		try {
			sm.createSession("Create InstaSchema Validation Table");
			// Acts only on the first selected browser element; further selections are ignored.
			BaseElement element = getFirstElement();

			if (element instanceof Package) {
				Package pkg = (Package) element;

				Project project = Project.getProject(pkg);
				try {
					Diagram d = getOrCreateDiagram(project, pkg, customizationDiagramName);
					
					List<Object> types = new ArrayList<>();
					// Sets the table's row type to the Customization stereotype from the DSL
					// Customization profile.
					types.add(StereotypesHelper.getStereotype(project,"Customization",StereotypesHelper.getProfile(project,"UML Standard Profile::MagicDraw Profile::DSL Customization")));
					GenericTableManager.setTableElementTypes(d, types);

					// Points the DiagramTable stereotype's scope tag at the selected package.
					StereotypesHelper.setStereotypePropertyValue(d, StereotypesHelper.getStereotype(project,
							"DiagramTable",
							StereotypesHelper.getProfile(project, "UML Standard Profile::MagicDraw Profile")),
							"scope", pkg);

					// Column ids are matched by name; the stereotypeTags entries need the
					// SchemaCustomization stereotype of InstaSchema_Insta_Validation to resolve.
					GenericTableManager.addColumnsById(d, Arrays.asList("QPROP:Element:name",
							"QPROP:Element:APPLIED_STEREOTYPES", "QPROP:Element:customizationTarget",
							"QPROP:Element:hideMetatype", "QPROP:Element:keyword", "QPROP:Element:possibleOwners",
							"QPROP:Element:typesForTarget", "QPROP:Element:typesForSource",
							"QPROP:Element:suggestedOwnedTypes", "QPROP:Element:suggestedOwnedDiagrams",
							"QPROP:stereotypeTags:<<InstaSchema_Insta_Validation::SchemaCustomization>>.undirected",
							"QPROP:stereotypeTags:<<InstaSchema_Insta_Validation::SchemaCustomization>>.targetLowerMultiplicity",
							"QPROP:stereotypeTags:<<InstaSchema_Insta_Validation::SchemaCustomization>>.targetUpperMultiplicity",
							"QPROP:stereotypeTags:<<InstaSchema_Insta_Validation::SchemaCustomization>>.ownerLowerMultiplicity",
							"QPROP:stereotypeTags:<<InstaSchema_Insta_Validation::SchemaCustomization>>.ownerUpperMultiplicity"));

					DiagramPresentationElement dp = project.getDiagram(d);
					// Opens the table only when its window is not already open.
					if (!dp.isDiagramWindowOpen()) {
						dp.open();
					}

				} catch (ReadOnlyElementException e2) {
					// A read-only element is reported on standard error. The remaining steps for
					// the table are skipped, but the outer finally still closes the session.
					e2.printStackTrace();
				}
			}
		} finally {
			// Closes the session in every case, including when the selection is not a package.
			sm.closeSession();
		}
		
	}
}
