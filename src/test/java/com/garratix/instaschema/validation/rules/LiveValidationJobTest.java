/*
 * Follows one violation through the live validation job on a stored project fixture. The violation
 * is reported on load, withdrawn by a session that sets the missing tag, and reported again when a
 * second session disposes that tag's slot. It is kept across a save, and after the project is
 * closed the results no longer change. Every check reads the active results through
 * SchemaModel.found. named is a linear search by name, which LiveRulesTest also uses.
 */
package com.garratix.instaschema.validation.rules;

import static com.garratix.instaschema.validation.rules.SchemaModel.found;
import static com.garratix.instaschema.validation.rules.SchemaModel.list;
import static com.garratix.instaschema.validation.rules.SchemaModel.results;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.ProjectsManager;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.standin.MagicDrawStandIn;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

/**
 * The live validation job: a project opened with the plug-in loaded lists its violations in the active validation
 * results, a model change in a session withdraws one and brings it back, a save keeps them, closing stops it.
 */
class LiveValidationJobTest {

	/**
	 * JUnit creates this temporary directory for the save and deletes it afterwards.
	 */
	@TempDir
	Path tmp;

	@Test
	void reportsAndWithdrawsViolationsAsTheModelChanges() throws Exception {
		MagicDrawStandIn.startHeadless();
		ProjectsManager projects = Application.getInstance().getProjectsManager();
		// The fixture is resolved on the classpath beside this class, through file.
		Project project = projects.loadProject(file("customizations.xmi"));

		// On load the fixture holds exactly one violation, on Orphan.
		assertEquals(list("INSTA_MissingTargetStereotype -> Orphan"), found(project));
		Annotation annotation = results(project).get(0).getAnnotation();
		assertEquals("error", annotation.getSeverity().getName());
		assertEquals("Incorrect customization: missing required stereotype tag", annotation.getKind());
		assertEquals("The customization declares no target stereotype.", annotation.getText());

		Class orphan = (Class) named(project, "Orphan");
		Element pet = named(project, "Pet");
		// Setting customizationTarget to Pet gives Orphan a target, so its violation is withdrawn.
		SessionManager.getInstance().executeInsideSession(project, "mend",
				() -> StereotypesHelper.setStereotypePropertyValue(orphan,
						StereotypesHelper.getStereotype(project, "Customization"), "customizationTarget", pet));
		assertEquals(list(), found(project));

		// Disposing the slot removes the tag value completely, which brings the violation back.
		SessionManager.getInstance().executeInsideSession(project, "break",
				() -> StereotypesHelper.getSlot(orphan, StereotypesHelper.getStereotype(project, "Customization"),
						"customizationTarget", false).dispose());
		assertEquals(list("INSTA_MissingTargetStereotype -> Orphan"), found(project));

		projects.saveProject(project, tmp.resolve("saved.xmi").toFile());
		assertEquals(list("INSTA_MissingTargetStereotype -> Orphan"), found(project));

		// After close, a new customization without a target must not be reported; the results stay
		// exactly as they were before close.
		projects.closeProject(project);
		Class another = project.getElementsFactory().createClassInstance();
		another.setName("Orphan2");
		another.setOwner(project.getModel());
		StereotypesHelper.addStereotype(another, StereotypesHelper.getStereotype(project, "Customization"));
		assertEquals(list("INSTA_MissingTargetStereotype -> Orphan"), found(project));
	}

	static File file(String name) throws URISyntaxException {
		// getResource returns null for a missing file, so toURI then throws NullPointerException.
		return new File(LiveValidationJobTest.class.getResource(name).toURI());
	}

	static NamedElement named(Project project, String name) {
		// Walks every object of the resource set and returns the first NamedElement with that
		// name, in iteration order.
		for (var it = project.getResourceSet().getAllContents(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof NamedElement && name.equals(((NamedElement) o).getName())) {
				return (NamedElement) o;
			}
		}
		// The exception message is the name that was not found.
		throw new IllegalArgumentException(name);
	}
}
