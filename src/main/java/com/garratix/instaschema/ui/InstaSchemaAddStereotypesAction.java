/*
 * A table toolbar action that applies the SchemaCustomization stereotype from the
 * InstaSchema_Insta_Validation profile to each row element of the table it is attached to.
 * setTable must run first, because it records the table and the diagram that actionPerformed reads
 * the rows from. All stereotype changes happen inside one model session.
 */
package com.garratix.instaschema.ui;

import com.nomagic.actions.NMAction;
import com.nomagic.diagramtable.Table;
import com.nomagic.diagramtable.actions.base.TableProvider;
import com.nomagic.diagramtable.actions.base.TableReceiver;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.util.List;

public final class InstaSchemaAddStereotypesAction extends NMAction
		implements TableProvider, TableReceiver {

	/**
	 * Assigned only in setTable and read in actionPerformed.
	 */
	private Diagram diagram;
	private Table table;

	public InstaSchemaAddStereotypesAction() {
		super("INSTASCHEMA_ADD_STEREOTYPES", "Add InstaSchema Stereotype", -1);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		SessionManager sessionManager = SessionManager.getInstance();
		
		try {
			// Groups every stereotype application into one model edit. The finally block closes it
			// even when a step throws.
			sessionManager.createSession("Add SchemaClass Stereotype");
			Project project = Application.getInstance().getProjectsManager().getActiveProject();
			Stereotype customization = StereotypesHelper.getStereotype(
					project,
					"SchemaCustomization",
					StereotypesHelper.getProfile(project,
							"InstaSchema_Insta_Validation"));
		
			List<Element> elements = GenericTableManager.getRowElements(diagram);
			
			for (Element p : elements) {
				// Skips rows that already carry the stereotype, so repeated runs do not apply it
				// twice.
				if(!StereotypesHelper.hasStereotype(p, customization)){
					StereotypesHelper.addStereotype(p, customization);
				}
			}
		} finally {
			sessionManager.closeSession();
		}
		
		
	}


	@Override
	public void setTable(Table table) {
		this.table = table;
		diagram = table.getDiagramElement();
	}

	@Override
	public Table getTable() {
		return table;
	}

}
