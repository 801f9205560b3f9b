// Stand-in for MagicDraw's Annotation: a validation finding on an element: severity (a literal of the Validation
// Profile's SeverityKind enumeration), kind (title), text and the actions that fix it. Made from a rule, the
// severity and text come from the rule's «validationRule» tags (severity, errorMessage; defaults: error, the
// rule's name).
package com.nomagic.magicdraw.annotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.PackageableElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

public class Annotation {

	private static final String VALIDATION_PROFILE = "UML Standard Profile::Validation Profile";

	private final EnumerationLiteral severity;
	private final String kind;
	private final String text;
	private final Element target;
	private final List<NMAction> actions;

	public Annotation(EnumerationLiteral severity, String kind, String text, Element target) {
		this(severity, kind, text, target, Collections.emptyList());
	}

	public Annotation(Element target, Constraint rule) {
		this(ruleSeverity(target, rule), rule.getName(), ruleText(rule), target, Collections.emptyList());
	}

	public Annotation(EnumerationLiteral severity, String kind, String text, Element target,
			List<? extends NMAction> actions) {
		this.severity = severity;
		this.kind = kind;
		this.text = text;
		this.target = target;
		this.actions = actions == null ? Collections.emptyList() : new ArrayList<>(actions);
	}

	/** The literal of the Validation Profile's SeverityKind with that name (case ignored when not exact), or null. */
	public static EnumerationLiteral getSeverityLevel(Project project, String name) {
		Package profile = StereotypesHelper.getProfile(project, VALIDATION_PROFILE);
		if (profile == null || name == null) {
			return null;
		}
		EnumerationLiteral caseless = null;
		for (PackageableElement e : profile.getPackagedElement()) {
			if (e instanceof Enumeration && "SeverityKind".equals(((Enumeration) e).getName())) {
				for (EnumerationLiteral literal : ((Enumeration) e).getOwnedLiteral()) {
					if (name.equals(literal.getName())) {
						return literal;
					}
					if (caseless == null && name.equalsIgnoreCase(literal.getName())) {
						caseless = literal;
					}
				}
			}
		}
		return caseless;
	}

	private static Stereotype validationRule(Element element) {
		Project project = Project.getProject(element);
		return StereotypesHelper.getStereotype(project, "validationRule",
				StereotypesHelper.getProfile(project, VALIDATION_PROFILE));
	}

	private static EnumerationLiteral ruleSeverity(Element target, Constraint rule) {
		Stereotype stereotype = validationRule(rule);
		Object severity = stereotype == null ? null
				: StereotypesHelper.getStereotypePropertyFirst(rule, stereotype, "severity");
		if (severity instanceof EnumerationLiteral) {
			return (EnumerationLiteral) severity;
		}
		return getSeverityLevel(Project.getProject(rule), "error");
	}

	private static String ruleText(Constraint rule) {
		Stereotype stereotype = validationRule(rule);
		Object message = stereotype == null ? null
				: StereotypesHelper.getStereotypePropertyFirst(rule, stereotype, "errorMessage");
		return message instanceof String && !((String) message).isEmpty() ? (String) message : rule.getName();
	}

	public EnumerationLiteral getSeverity() {
		return severity;
	}

	public String getKind() {
		return kind;
	}

	public String getText() {
		return text;
	}

	public Element getTarget() {
		return target;
	}

	public List<NMAction> getActions() {
		return actions;
	}

	@Override
	public String toString() {
		return (severity == null ? "?" : severity.getName()) + ": " + kind + " - " + text + " @ "
				+ (target == null ? "-" : target.getHumanName());
	}
}
