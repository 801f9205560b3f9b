// Stand-in for MagicDraw's SpecificationDialogManager: editSpecification opens the specification dialog of an
// element: a table of its single-valued attributes (editable when the element is; OK writes the
// edits in one session) and its stereotype tag values. Headless, nothing is shown; the last element asked for is
// kept (getLastEdited) in every case. The dialog is shown on the Swing event thread.
package com.nomagic.magicdraw.ui.dialogs.specifications;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

public class SpecificationDialogManager {

	private static final SpecificationDialogManager MANAGER = new SpecificationDialogManager();

	/**
	 * A host-side record that MagicDraw's manager does not keep; it is set before the headless
	 * check, so headless callers can still see what was asked for.
	 */
	private volatile Element lastEdited;

	public static SpecificationDialogManager getManager() {
		return MANAGER;
	}

	/** Host side: the element whose specification was asked for last. */
	public Element getLastEdited() {
		return lastEdited;
	}

	public void editSpecification(Element element) {
		lastEdited = element;
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(() -> editSpecification(element));
			} catch (InterruptedException | InvocationTargetException e) {
				throw new IllegalStateException(e);
			}
			return;
		}
		List<EAttribute> attributes = new ArrayList<>();
		DefaultTableModel model = new DefaultTableModel(new Object[] { "Property", "Value" }, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return column == 1 && row < attributes.size() && element.isEditable();
			}
		};
		// Only single-valued, non-derived attributes are listed and saved, and stereotype tag
		// values are shown as read-only text; MagicDraw's specification window also edits
		// multi-valued properties and tag values.
		for (EAttribute a : element.eClass().getEAllAttributes()) {
			if (!a.isMany() && !a.isDerived()) {
				attributes.add(a);
				Object v = element.eGet(a);
				model.addRow(new Object[] { a.getName(), v == null ? "" : v.toString() });
			}
		}
		for (Stereotype s : StereotypesHelper.getStereotypes(element)) {
			for (Property p : s.getOwnedAttribute()) {
				if (!p.getName().startsWith("base_")) {
					model.addRow(new Object[] { "\u00ab" + s.getName() + "\u00bb " + p.getName(),
							String.valueOf(StereotypesHelper.getStereotypePropertyValue(element, s, p.getName())) });
				}
			}
		}
		JDialog dialog = new JDialog(Application.getInstance().getMainFrame(),
				"Specification of " + element.getHumanName(), true);
		JTable table = new JTable(model);
		dialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		ok.addActionListener(e -> {
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
			SessionManager.getInstance().executeInsideSession(Project.getProject(element), "Edit specification", () -> {
				for (int row = 0; row < attributes.size(); row++) {
					EAttribute a = attributes.get(row);
					String text = (String) model.getValueAt(row, 1);
					Object old = element.eGet(a);
					if (!text.equals(old == null ? "" : old.toString())) {
						EDataType type = a.getEAttributeType();
						element.eSet(a, type.getEPackage().getEFactoryInstance().createFromString(type, text));
					}
				}
			});
			dialog.dispose();
		});
		cancel.addActionListener(e -> dialog.dispose());
		dialog.setSize(500, 350);
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
	}
}
