// Stand-in for MagicDraw's GenericTableManager: a generic table is a Diagram with «DiagramTable» (MagicDraw
// Profile) applied; its tags hold the row element types (elementType), the scope and the column ids (columns).
// The rows are the elements inside the scope elements (default: the whole model) that have one of the row
// stereotypes applied or are instances of one of the row metaclasses. Also keeps the table toolbar configurators
// and gives the text of a cell for the column ids "QPROP:Element:name", "QPROP:Element:APPLIED_STEREOTYPES",
// "QPROP:Element:<tag of an applied stereotype>" and "QPROP:stereotypeTags:<<Profile::Stereotype>>.<tag>".
package com.nomagic.generictable;

import java.util.ArrayList;
import org.eclipse.emf.common.util.TreeIterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;
import com.nomagic.diagramtable.DTConfigurator;
import com.nomagic.diagramtable.Table;
import com.nomagic.diagramtable.actions.base.TableReceiver;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.ReadOnlyElementException;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.ext.magicdraw.metadata.UMLPackage;

public class GenericTableManager {

	private static final String PROFILE = "UML Standard Profile::MagicDraw Profile";
	private static final String METAMODEL = "UML2 Metamodel";
	private static final List<DTConfigurator> TOOLBAR_CONFIGURATORS = new CopyOnWriteArrayList<>();

	public static void addGenericTableToolbarConfigurator(DTConfigurator configurator) {
		TOOLBAR_CONFIGURATORS.add(configurator);
	}

	/** Host side: the toolbar of a table: every toolbar configurator adds to it; its table receivers get the table. */
	public static ActionsManager createToolbar(Table table) {
		ActionsManager manager = new ActionsManager();
		for (DTConfigurator configurator : TOOLBAR_CONFIGURATORS) {
			configurator.configure(manager);
		}
		for (ActionsCategory category : manager.getCategories()) {
			for (NMAction action : category.getActions()) {
				if (action instanceof TableReceiver) {
					((TableReceiver) action).setTable(table);
				}
			}
		}
		return manager;
	}

	private static Stereotype diagramTable(Element element) {
		Project project = Project.getProject(element);
		Stereotype stereotype = StereotypesHelper.getStereotype(project, "DiagramTable",
				StereotypesHelper.getProfile(project, PROFILE));
		if (stereotype == null) {
			throw new IllegalStateException("«DiagramTable» of " + PROFILE + " not found");
		}
		return stereotype;
	}

	/** A new generic table of that name in the project's model. */
	public static Diagram createGenericTable(Project project, String name) {
		Diagram diagram = project.getElementsFactory().createDiagramInstance();
		diagram.setName(name);
		project.getModel().getOwnedElement().add(diagram);
		StereotypesHelper.addStereotype(diagram, diagramTable(diagram));
		return diagram;
	}

	/** Sets the row element types: stereotypes, or metaclasses of the standard profile's UML2 Metamodel. */
	public static void setTableElementTypes(Diagram table, List<Object> types) throws ReadOnlyElementException {
		checkEditable(table);
		StereotypesHelper.setStereotypePropertyValue(table, diagramTable(table), "elementType", types);
	}

	/** Adds the columns (ids not there yet), after the existing ones. */
	public static void addColumnsById(Diagram table, List<String> columnIds) throws ReadOnlyElementException {
		checkEditable(table);
		Set<Object> columns = new LinkedHashSet<>(getColumnIds(table));
		columns.addAll(columnIds);
		StereotypesHelper.setStereotypePropertyValue(table, diagramTable(table), "columns", new ArrayList<>(columns));
	}

	private static void checkEditable(Diagram table) throws ReadOnlyElementException {
		if (!table.isEditable()) {
			throw new ReadOnlyElementException(table);
		}
	}

	/** Host side: the column ids of the table. */
	public static List<String> getColumnIds(Diagram table) {
		return StereotypesHelper.getStereotypePropertyValue(table, diagramTable(table), "columns").stream()
				.map(String::valueOf).collect(Collectors.toList());
	}

	/** The elements the table lists, in containment order. */
	public static List<Element> getRowElements(Diagram table) {
		Stereotype stereotype = diagramTable(table);
		List<Object> types = StereotypesHelper.getStereotypePropertyValue(table, stereotype, "elementType");
		List<Object> scope = StereotypesHelper.getStereotypePropertyValue(table, stereotype, "scope");
		if (scope.isEmpty()) {
			scope.add(Project.getProject(table).getModel());
		}
		Set<Element> rows = new LinkedHashSet<>();
		for (Object s : scope) {
			if (!(s instanceof EObject)) {
				continue;
			}
			for (TreeIterator<EObject> it = ((EObject) s).eAllContents(); it.hasNext();) {
				EObject o = it.next();
				if (o.eContainmentFeature().getName().equals("appliedStereotypeInstance")) {
					it.prune();
				} else if (o instanceof Element && isOfType((Element) o, types)) {
					rows.add((Element) o);
				}
			}
		}
		return new ArrayList<>(rows);
	}

	private static boolean isOfType(Element element, List<Object> types) {
		for (Object type : types) {
			if (type instanceof Stereotype) {
				if (StereotypesHelper.hasStereotype(element, (Stereotype) type)) {
					return true;
				}
			} else if (type instanceof NamedElement && ((EObject) type).eContainer() instanceof NamedElement
					&& METAMODEL.equals(((NamedElement) ((EObject) type).eContainer()).getName())) {
				EClassifier metaclass = UMLPackage.eINSTANCE.getEClassifier(((NamedElement) type).getName());
				if (metaclass != null && metaclass.isInstance(element)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Host side: the text of the table's cell of the element in the column. */
	public static String getCellText(Element element, String columnId) {
		List<Object> values = new ArrayList<>();
		if (columnId.equals("QPROP:Element:name")) {
			values.add(element instanceof NamedElement ? ((NamedElement) element).getName() : "");
		} else if (columnId.equals("QPROP:Element:APPLIED_STEREOTYPES")) {
			values.addAll(StereotypesHelper.getStereotypes(element).stream().map(Stereotype::getName)
					.collect(Collectors.toList()));
		} else if (columnId.startsWith("QPROP:Element:")) {
			String tag = columnId.substring("QPROP:Element:".length());
			for (Stereotype s : StereotypesHelper.getStereotypes(element)) {
				if (StereotypesHelper.getPropertyByName(s, tag) != null) {
					values.addAll(StereotypesHelper.getStereotypePropertyValue(element, s, tag));
				}
			}
		} else if (columnId.startsWith("QPROP:stereotypeTags:<<")) {
			String rest = columnId.substring("QPROP:stereotypeTags:<<".length());
			int end = rest.indexOf(">>.");
			if (end > 0) {
				String qualified = rest.substring(0, end);
				String stereotypeName = qualified.substring(qualified.lastIndexOf(':') + 1);
				String tag = rest.substring(end + 3);
				for (Stereotype s : StereotypesHelper.getStereotypes(element)) {
					if (s.getName().equals(stereotypeName)) {
						values.addAll(StereotypesHelper.getStereotypePropertyValue(element, s, tag));
					}
				}
			}
		}
		return values.stream().map(v -> v instanceof NamedElement ? ((NamedElement) v).getName() : String.valueOf(v))
				.collect(Collectors.joining(", "));
	}

	/** Host side: the header of a column. */
	public static String getColumnName(String columnId) {
		int cut = Math.max(columnId.lastIndexOf(':'), columnId.lastIndexOf('.'));
		return columnId.substring(cut + 1);
	}
}
