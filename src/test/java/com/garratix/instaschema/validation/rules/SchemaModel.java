package com.garratix.instaschema.validation.rules;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.TreeIterator;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.RuleViolationResult;
import com.nomagic.magicdraw.validation.ValidationResultProvider;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.impl.ElementsFactory;

/**
 * Builds small schema models in an open project (call inside a session): a domain profile, customization classes
 * carrying «Customization» and «SchemaCustomization», and the domain elements that respect or break them. Also reads
 * the live validation results of the project.
 */
final class SchemaModel {

	final Project project;
	final ElementsFactory factory;
	final Package root;
	final Profile domain;

	/**
	 * Each instance adds a new profile named Domain under the model root, so it must be built
	 * inside a session like the other builders.
	 */
	SchemaModel(Project project) {
		this.project = project;
		this.factory = project.getElementsFactory();
		this.root = project.getModel();
		this.domain = factory.createProfileInstance();
		domain.setName("Domain");
		domain.setOwner(root);
	}

	/** The stand-in's UML metaclass of that name (a Class of the standard profile data). */
	Class metaclass(String name) {
		for (TreeIterator<?> it = project.getResourceSet().getAllContents(); it.hasNext();) {
			Object o = it.next();
			// Stereotype extends Class, so it is excluded, and the owner check keeps a model class
			// of the same name from matching.
			if (o instanceof Class && !(o instanceof Stereotype) && name.equals(((Class) o).getName())
					&& ((Class) o).getOwner() instanceof Package
					&& "UML2 Metamodel".equals(((Package) ((Class) o).getOwner()).getName())) {
				return (Class) o;
			}
		}
		throw new IllegalArgumentException("no metaclass " + name);
	}

	/** A stereotype of the domain profile on the metaclass, with an attribute base_<metaclass>. */
	Stereotype stereotype(String name, String metaclass) {
		Stereotype s = factory.createStereotypeInstance();
		s.setName(name);
		s.setOwner(domain);
		// For example stereotype("S", "Class") gives S an attribute base_Class typed by the Class
		// metaclass, with lower bound 0. An unknown metaclass throws here.
		attribute(s, "base_" + metaclass, metaclass(metaclass), 0);
		return s;
	}

	/** An attribute of the stereotype with the given lower bound (a LiteralInteger, as the queries read it). */
	Property attribute(Class owner, String name, Type type, int lower) {
		Property p = factory.createPropertyInstance();
		p.setName(name);
		p.setType(type);
		// Only the lower value is set, and the upper value stays unset.
		LiteralInteger l = factory.createLiteralIntegerInstance();
		l.setValue(lower);
		p.setLowerValue(l);
		owner.getOwnedAttribute().add(p);
		return p;
	}

	Package pkg(String name) {
		Package p = factory.createPackageInstance();
		p.setName(name);
		p.setOwner(root);
		return p;
	}

	/** A class in the owner (a Package or a Class), with the stereotypes applied. */
	Class clazz(Element owner, String name, Stereotype... stereotypes) {
		Class c = factory.createClassInstance();
		c.setName(name);
		c.setOwner(owner);
		for (Stereotype s : stereotypes) {
			StereotypesHelper.addStereotype(c, s);
		}
		return c;
	}

	/** A class with «Customization» (customizationTarget = target, if any) and «SchemaCustomization». */
	Class customization(String name, Element target) {
		// Both stereotypes are applied even when target is null, and then customizationTarget is
		// left without a value.
		Class c = clazz(root, name);
		StereotypesHelper.addStereotype(c, std("Customization"));
		StereotypesHelper.addStereotype(c, std("SchemaCustomization"));
		if (target != null) {
			tag(c, "Customization", "customizationTarget", target);
		}
		return c;
	}

	/** Sets a tag of the named stereotype (found in the project's profiles). */
	SchemaModel tag(Element element, String stereotype, String tag, Object value) {
		// std throws for an unknown stereotype name, so a misspelt one fails here instead of
		// passing null on.
		StereotypesHelper.setStereotypePropertyValue(element, std(stereotype), tag, value);
		return this;
	}

	/** Sets a multiplicity tag of «SchemaCustomization» (-1 = *). */
	SchemaModel multiplicity(Class customization, String tag, int value) {
		LiteralUnlimitedNatural v = factory.createLiteralUnlimitedNaturalInstance();
		v.setValue(value);
		return tag(customization, "SchemaCustomization", tag, v);
	}

	Stereotype std(String name) {
		Stereotype s = StereotypesHelper.getStereotype(project, name);
		if (s == null) {
			throw new IllegalArgumentException("no stereotype " + name);
		}
		return s;
	}

	/**
	 * An association from a to b with the stereotype: the end typed b (the target role, member end 0) is an
	 * attribute of a; the end typed a (the owner role, member end 1) is an attribute of b when bidirectional, else an
	 * owned end of the association. Both ends are 1..1 until {@link #multiplicity(Property, int, int)}.
	 */
	Association association(String name, Class a, Class b, boolean bidirectional, Stereotype stereotype) {
		Association as = factory.createAssociationInstance();
		as.setName(name);
		as.setOwner(root);
		Property toB = end(name + "_target", b, 1, 1);
		Property toA = end(name + "_owner", a, 1, 1);
		a.getOwnedAttribute().add(toB);
		if (bidirectional) {
			b.getOwnedAttribute().add(toA);
		} else {
			as.getOwnedEnd().add(toA);
		}
		// toB must be added first, because target() reads member end 0 and owner() reads member
		// end 1.
		as.getMemberEnd().add(toB);
		as.getMemberEnd().add(toA);
		if (stereotype != null) {
			StereotypesHelper.addStereotype(as, stereotype);
		}
		return as;
	}

	static Property target(Association a) {
		return a.getMemberEnd().get(0);
	}

	static Property owner(Association a) {
		return a.getMemberEnd().get(1);
	}

	/** Sets the end's multiplicity (-1 = *). */
	SchemaModel multiplicity(Property end, int lower, int upper) {
		((LiteralInteger) end.getLowerValue()).setValue(lower);
		((LiteralUnlimitedNatural) end.getUpperValue()).setValue(upper);
		return this;
	}

	/**
	 * multiplicity(Property, int, int) casts to the LiteralInteger lower and
	 * LiteralUnlimitedNatural upper made here. An end built elsewhere may hold other value types
	 * and fail the cast.
	 */
	private Property end(String name, Type type, int lower, int upper) {
		Property p = factory.createPropertyInstance();
		p.setName(name);
		p.setType(type);
		LiteralInteger l = factory.createLiteralIntegerInstance();
		l.setValue(lower);
		p.setLowerValue(l);
		LiteralUnlimitedNatural u = factory.createLiteralUnlimitedNaturalInstance();
		u.setValue(upper);
		p.setUpperValue(u);
		return p;
	}

	Dependency dependency(String name, NamedElement client, NamedElement supplier, Stereotype stereotype) {
		Dependency d = factory.createDependencyInstance();
		d.setName(name);
		d.setOwner(root);
		d.getClient().add(client);
		d.getSupplier().add(supplier);
		if (stereotype != null) {
			StereotypesHelper.addStereotype(d, stereotype);
		}
		return d;
	}

	/** The live results now shown for the project. */
	static List<RuleViolationResult> results(Project project) {
		return ValidationResultProvider.getInstance(project).getActiveValidationResults();
	}

	/** "rule id -> annotated element name" of every live result, sorted. */
	static List<String> found(Project project) {
		// Every target must be a NamedElement or the cast throws. Sorting makes the list
		// independent of result order, and duplicates stay, e.g. ["INSTA_MissingTargetStereotype
		// -> Orphan"].
		return results(project).stream()
				.map(r -> r.getRule().getName() + " -> " + ((NamedElement) r.getAnnotation().getTarget()).getName())
				.sorted().collect(Collectors.toList());
	}

	/** The annotated element names of the live results of one rule id, sorted. */
	static List<String> found(Project project, String ruleId) {
		// The rule's name holds the rule id here, the same field that found(Project) prints.
		return results(project).stream().filter(r -> ruleId.equals(r.getRule().getName()))
				.map(r -> ((NamedElement) r.getAnnotation().getTarget()).getName()).sorted()
				.collect(Collectors.toList());
	}

	static List<String> list(String... s) {
		// This is a fixed-size list. assertEquals against the collected results uses List.equals,
		// which compares elements in order whatever the list class.
		return Arrays.asList(s);
	}
}
