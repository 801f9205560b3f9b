package com.garratix.instaschema.validation.active;

import java.util.Set;

import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.standin.MagicDrawStandIn;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.impl.ElementsFactory;

/** Small models for the active rule and quick fix tests, in a project opened through the host stand-in. */
public class RuleTestModel {
	public final Project project;
	public final ElementsFactory factory;

	/**
	 * The host must be started before the projects manager is asked for a project.
	 */
	public RuleTestModel() {
		MagicDrawStandIn.startHeadless();
		project = Application.getInstance().getProjectsManager().createProject();
		factory = project.getElementsFactory();
	}

	public void close() {
		Application.getInstance().getProjectsManager().closeProject(project);
	}

	/**
	 * Setting the owner is what places the element in the model. Nothing else here adds it.
	 */
	public <T extends NamedElement> T add(T element, String name, Element owner) {
		element.setName(name);
		element.setOwner(owner);
		return element;
	}

	public Class clazz(String name) {
		return add(factory.createClassInstance(), name, project.getModel());
	}

	/** The stereotype of that name the project already has (profiles), else a new one in the model. */
	public Stereotype stereotype(String name) {
		// The lookup by name finds profile stereotypes such as Customization and validationRule,
		// so those are never created anew.
		Stereotype s = StereotypesHelper.getStereotype(project, name);
		return s != null ? s : add(factory.createStereotypeInstance(), name, project.getModel());
	}

	/**
	 * Only the lower bound is written, as a LiteralInteger. The upper value is left as the factory
	 * made it.
	 */
	public Property attribute(Class owner, String name, Type type, int lower) {
		Property p = add(factory.createPropertyInstance(), name, owner);
		p.setType(type);
		LiteralInteger l = factory.createLiteralIntegerInstance();
		l.setValue(lower);
		p.setLowerValue(l);
		return p;
	}

	/** A «Person» stereotype with a required String tag "fullName", customized with a schema. */
	public Stereotype person() {
		Stereotype person = stereotype("Person");
		// fullName gets the type of validationRule's errorMessage property. The lower bound of 1
		// makes the tag required, which the missing-tag rule checks.
		attribute(person, "fullName", (Type) StereotypesHelper.getPropertyByName(stereotype("validationRule"), "errorMessage").getType(), 1);
		customization("PersonCustomization", person, true);
		return person;
	}

	/** The metaclass of that name in the standard profile data's "UML2 Metamodel" package. */
	public Class metaclass(String name) {
		for (java.util.Iterator<?> it = project.getResourceSet().getAllContents(); it.hasNext();) {
			Object o = it.next();
			// Only a class owned by a package named "UML2 Metamodel" counts, so a model class with
			// the same name is never returned.
			if (o instanceof Class && name.equals(((Class) o).getName()) && ((Class) o).getOwner() instanceof NamedElement
					&& "UML2 Metamodel".equals(((NamedElement) ((Class) o).getOwner()).getName())) {
				return (Class) o;
			}
		}
		throw new IllegalStateException("no metaclass " + name);
	}

	/** A stereotype of the metaclass (Association, Dependency) with a schema customization whose ends are source and target. */
	public Class relationCustomization(String name, String metaclass, Stereotype source, Stereotype target) {
		Stereotype relation = stereotype(name);
		// The base_<metaclass> attribute, typed by the metaclass, is what ties the stereotype to
		// Association or Dependency. Its lower bound is 0.
		attribute(relation, "base_" + metaclass, metaclass(metaclass), 0);
		Class customization = customization(name + "Customization", relation, true);
		// Both ends are written as Customization tags, not SchemaCustomization ones.
		tag(customization, "Customization", "typesForSource", source);
		tag(customization, "Customization", "typesForTarget", target);
		return customization;
	}

	public <T extends Element> T apply(T element, Stereotype stereotype) {
		StereotypesHelper.addStereotype(element, stereotype);
		return element;
	}

	public void tag(Element element, String stereotype, String tag, Object value) {
		StereotypesHelper.setStereotypePropertyValue(element, stereotype(stereotype), tag, value);
	}

	/** A «Customization» of the target (none when null), with «SchemaCustomization» when schema is true. */
	public Class customization(String name, Stereotype target, boolean schema) {
		// «Customization» is applied first because the customizationTarget tag below is written
		// through it.
		Class c = apply(clazz(name), stereotype("Customization"));
		if (target != null) {
			tag(c, "Customization", "customizationTarget", target);
		}
		if (schema) {
			apply(c, stereotype("SchemaCustomization"));
		}
		return c;
	}

	/** A class with «QueryDefinition» holding the pattern text. */
	public Class queryDefinition(String name, String patternText) {
		Class definition = apply(clazz(name), stereotype(CustomQueryDefinitionProfile.QUERY_DEFINITION));
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(definition, patternText);
		return definition;
	}

	public Dependency dependency(NamedElement client, NamedElement supplier) {
		Dependency d = factory.createDependencyInstance();
		d.setOwner(project.getModel());
		d.getClient().add(client);
		d.getSupplier().add(supplier);
		return d;
	}

	/** A «validationRule» constraint; severity (a SeverityKind literal name) and message are set when not null. */
	public Constraint rule(String name, String severity, String message) {
		Constraint c = apply(add(factory.createConstraintInstance(), name, project.getModel()), stereotype("validationRule"));
		if (severity != null) {
			// Stored as the project's severity level for that name, not as the string itself.
			tag(c, "validationRule", "severity", Annotation.getSeverityLevel(project, severity));
		}
		if (message != null) {
			tag(c, "validationRule", "errorMessage", message);
		}
		return c;
	}

	/** Runs a rule class as the host does: new instance, init, run (on the given elements), dispose. */
	public Set<Annotation> run(java.lang.Class<? extends ElementValidationRuleImpl> ruleClass, Constraint rule, Element... elements) {
		try {
			// The rule class needs a no-argument constructor. Reflection failures surface as
			// IllegalStateException.
			ElementValidationRuleImpl impl = ruleClass.getDeclaredConstructor().newInstance();
			impl.init(project, rule);
			// dispose runs even when run throws, so a failing rule never leaves an initialised
			// instance behind.
			try {
				// Several tests pass no elements and still expect annotations from the rule.
				return impl.run(project, rule, java.util.List.of(elements));
			} finally {
				impl.dispose();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
