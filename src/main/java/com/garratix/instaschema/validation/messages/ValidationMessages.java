/*
 * Turns VIATRA pattern matches found on a MagicDraw model into validation text, rule ids and
 * severities. Three dispatchers, getRuleId, getMessage and describeMatch, test the match's runtime
 * class in one fixed order and hand it to a per-type method. Unknown non-null matches get an empty
 * string, and a null match raises IllegalArgumentException. findValidationRule uses getRuleId to
 * look up the first Constraint registered for that id through the query engine, and that
 * Constraint then feeds getConstraintMessage and getSeverityName. Those two read the errorMessage
 * and severity slots of the validationRule stereotype, falling back to describeMatch's text and to
 * "error" when the Constraint or slot is absent. The class holds no mutable state and all its
 * fields and methods are static.
 */
package com.garratix.instaschema.validation.messages;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.garratix.instaschema.matches.DependencyMatch;
import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.garratix.instaschema.matches.ValidationRuleMatcher;
import com.garratix.instaschema.matches.PossibleOwningTypesMatcher;
import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.garratix.instaschema.matches.BidirectionalNatureMatch;
import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup4;
import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceValue;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Holds three parallel families of per-match-type methods: short summaries named …Message, longer
 * explanations taking the engine named _…Detail, and fixed ids named …RuleId. Adding a match type
 * means a method in each family and a branch in each dispatcher, in the same position. Without
 * them that type falls to the empty-string defaults.
 */
@SuppressWarnings("all")
public class ValidationMessages {
  /**
   * Prefix for clientViolationMessage, followed only by the name of the expected client
   * stereotype.
   */
  public static final String dependencyClientTypeViolation = "Dependency client type violation: ";

  /**
   * Prefix for supplierViolationMessage, followed by the expected supplier stereotype's name.
   */
  public static final String dependencySupplierTypeViolation = "Dependency supplier type violation: ";

  /**
   * Leads undirectedEndpointViolationMessage; the two expected stereotype names follow it,
   * separated by a comma.
   */
  public static final String undirectedEndpointTypeViolation = "Undirected association end-point type violation: ";

  public static final String directedEndpointTypeViolation = "Directed association end-point type violation: ";

  /**
   * Returned whole, with nothing appended, by directedDirectionMessage; the undirected sentence
   * below is returned the same way by undirectedDirectionMessage.
   */
  public static final String directedAssociationDirectionViolation = "Association direction violation: Association should be directed";

  public static final String undirectedAssociationDirectionViolation = "Association direction violation: Association should be undirected";

  /**
   * Followed by the name of the stereotype property whose tag value is missing.
   */
  public static final String missingTagPrefix = "Missing tag: ";

  /**
   * Followed by the name of the element held in the wrong container.
   */
  public static final String invalidContainmentPrefix = "Invalid containment: ";

  /**
   * The "source" prefixes serve owner-role matches: this one is used by
   * sourceMultiplicityViolationMessage with the owner role's name appended.
   */
  public static final String directedSourceMultiplicityViolation = "Directed association source multiplicity violation: ";

  public static final String directedTargetMultiplicityViolation = "Directed association target multiplicity violation: ";

  /**
   * Used by undirectedSourceViolationMessage for bidirectional owner-role matches, again pairing
   * "source" wording with the owner role.
   */
  public static final String bidirectionalSourceMultiplicityViolation = "Bidirectional association source multiplicity violation: ";

  public static final String bidirectionalTargetMultiplicityViolation = "Bidirectional association target multiplicity violation: ";

  /**
   * Followed by the dependency's name in circularDependencyMessage.
   */
  public static final String circularDependencyPrefix = "Circular Dependency: ";

  /**
   * Followed by the name returned by the match's getProperty, not the element that the detail text
   * names.
   */
  public static final String duplicateIdPrefix = "Duplicate ID Attribute: ";

  /**
   * Followed by the server class name; the load figures appear only in the detail text.
   */
  public static final String overloadedServerPrefix = "Overloaded CPS server: ";

  /**
   * Shared by the error and warning multiple-customization summaries, so both produce identical
   * text for the same customization. The fixed "Incorrect customization: ..." strings further down
   * repeat this wording as literals and do not follow a change to this constant.
   */
  public static final String incorrectCustomizationPrefix = "Incorrect customization: ";

  /**
   * Renders an expected multiplicity for the detail texts. Each bound becomes "*" when its value
   * is -1 and a boxed Integer otherwise, and equal bounds collapse to one value. So bounds 1 and 1
   * give the Integer 1, -1 and -1 give "*", and 0 and -1 give the String "0..*". The result is an
   * Object because of that mix and is appended straight into a StringConcatenation. Both literals
   * must be non-null, since their values are read without a check.
   */
  public static Object formatMultiplicityRange(final LiteralUnlimitedNatural lower, final LiteralUnlimitedNatural upper) {
    Object _xblockexpression = null;
    {
      // -1 denotes an unbounded multiplicity
      Object _xifexpression = null;
      boolean _equals = (lower.getValue() == (-1));
      if (_equals) {
        _xifexpression = "*";
      } else {
        _xifexpression = Integer.valueOf(lower.getValue());
      }
      final Object lowerValue = _xifexpression;
      Object _xifexpression_1 = null;
      boolean _equals_1 = (upper.getValue() == (-1));
      if (_equals_1) {
        _xifexpression_1 = "*";
      } else {
        _xifexpression_1 = Integer.valueOf(upper.getValue());
      }
      final Object upperValue = _xifexpression_1;
      Object _xifexpression_2 = null;
      // Objects.equal compares the boxed Integers or the "*" strings with equals, not identity, so
      // two separately boxed 5s count as equal and print once.
      boolean _equals_2 = Objects.equal(lowerValue, upperValue);
      if (_equals_2) {
        _xifexpression_2 = lowerValue;
      } else {
        // Different bounds are joined with two dots, lower first; for example, bounds 1 and 5 give
        // "1..5".
        StringConcatenation _builder = new StringConcatenation();
        _builder.append(lowerValue);
        _builder.append("..");
        _builder.append(upperValue);
        _xifexpression_2 = _builder.toString();
      }
      _xblockexpression = _xifexpression_2;
    }
    return _xblockexpression;
  }

  /**
   * Picks the long message for a match. When a rule Constraint is given and it carries a slot for
   * the errorMessage property of the project's validationRule stereotype, the first value of that
   * slot is returned as authored. That value is cast to LiteralString, so the slot is expected to
   * hold string literals. A null rule or a missing slot falls through to describeMatch, which
   * builds the text from the match. The rule normally comes from findValidationRule on the same
   * engine and match.
   */
  public static String getConstraintMessage(final ViatraQueryEngine engine, final IPatternMatch match, final Constraint rule, final Project project) {
    boolean _notEquals = (!Objects.equal(rule, null));
    if (_notEquals) {
      // The stereotype is looked up by name in the given project on each call, so the project must
      // be one whose profile defines validationRule.
      Stereotype _stereotype = StereotypesHelper.getStereotype(project, "validationRule");
      final Slot slot = StereotypesHelper.getSlot(rule, _stereotype, "errorMessage", 
        false);
      boolean _notEquals_1 = (!Objects.equal(slot, null));
      if (_notEquals_1) {
        Iterable<ValueSpecification> _value = slot.getValue();
        // Only the first value is used; any further values in the slot are ignored.
        ValueSpecification _head = IterableExtensions.<ValueSpecification>head(_value);
        String _value_1 = ((LiteralString) _head).getValue();
        return _value_1;
      }
    }
    // Reached for both a null rule and a rule without an errorMessage slot; a null match here ends
    // in describeMatch's IllegalArgumentException.
    return ValidationMessages.describeMatch(engine, match);
  }

  /**
   * Fallback of describeMatch for a non-null match of a type it has no branch for; the resulting
   * long message is empty.
   */
  private static String _defaultMessageWithEngine(final ViatraQueryEngine engine, final IPatternMatch match) {
    return "";
  }

  /**
   * Builds the supplier mismatch explanation from the expected supplier stereotype's name; for a
   * target type named Block the text ends "should have the stereotype: Block".
   */
  private static String _supplierMismatchDetail(final ViatraQueryEngine engine, final DependencyTargetTypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("This dependency does not match the underlying profile schema definition. Its supplier endpoint should have the stereotype: ");
    String _name = it.getTargetType().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * Same shape as the supplier text, but names the client endpoint and reads the expected
   * stereotype through getExpectedType.
   */
  private static String _clientMismatchDetail(final ViatraQueryEngine engine, final DependencySourceTypeErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("This dependency does not match the underlying profile schema definition. Its client endpoint should have the stereotype: ");
    String _name = it.getExpectedType().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * Lists the two expected stereotypes separated by ", ", with no arrow, since the association is
   * undirected.
   */
  private static String _undirectedEndpointMismatchDetail(final ViatraQueryEngine engine, final BidirectionalAssociationTypeErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("This undirected association does not match the underlying profile schema definition. Its endpoints should have the stereotypes ");
    String _name = it.getFirstStereotype().getName();
    _builder.append(_name);
    _builder.append(", ");
    String _name_1 = it.getSecondStereotype().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Joins the first and second stereotype with " --> " so the text shows the order of the two
   * ends.
   */
  private static String _directedEndpointMismatchDetail(final ViatraQueryEngine engine, final DirectedAssociationTypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("This directed association does not match the underlying profile schema definition. Its endpoints should have the stereotypes ");
    String _name = it.getFirstStereotype().getName();
    _builder.append(_name);
    _builder.append(" --> ");
    String _name_1 = it.getSecondStereotype().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Explains a BidirectionalNatureMatch: the association should be undirected, and the two
   * endpoint stereotypes follow, separated by a comma.
   */
  private static String _undirectedNatureDetail(final ViatraQueryEngine engine, final BidirectionalNatureMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("According to the underlying schema, this association should be undirected with the following endpoint stereotypes: ");
    String _name = it.getStereotype1().getName();
    _builder.append(_name);
    _builder.append(", ");
    String _name_1 = it.getStereotype2().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Directed counterpart of the text above, with the stereotypes joined by the " --> " arrow.
   */
  private static String _directedNatureDetail(final ViatraQueryEngine engine, final DirectionalNatureMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("According to the underlying schema, this association should be directed with the following endpoint stereotypes: ");
    String _name = it.getStereotype1().getName();
    _builder.append(_name);
    _builder.append(" --> ");
    String _name_1 = it.getStereotype2().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Names only the stereotype property lacking a tag value; the stereotyped class itself is not
   * named in the text.
   */
  private static String _missingTagDetail(final ViatraQueryEngine engine, final MissingAttributeTagValueMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("This stereotyped class does not define a tag value for the following stereotype property: ");
    String _name = it.getProperty().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * Names the element's current container, then lists candidate owning types from the
   * PossibleOwningTypesMatcher of the same engine. getAllValuesOfpossibleType is called with no
   * arguments, so the list holds every possible type that matcher reports rather than a list
   * narrowed to this match. Only values that are Classifiers are kept.
   */
  private static String _invalidContainmentDetail(final ViatraQueryEngine engine, final InvalidContainmentMatch it) {
    try {
      // The matcher is obtained through the pattern group's singleton for this engine; its
      // creation can throw a checked exception, which the surrounding try passes on.
      PossibleOwningTypesMatcher _get = InstaSchemaPatternGroup4.getInstance().getPossibleOwningTypesMatcher(engine);
      Iterable<Classifier> _filter = Iterables.<Classifier>filter(_get.getAllValuesOfpossibleType(), Classifier.class);
      final Iterable<Classifier> parentTypes = _filter;
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("This element is contained by the following element: ");
      String _name = it.getContainer().getName();
      _builder.append(_name);
      _builder.append(". ");
      _builder.append("It should be contained by one of the following: ");
      // first starts false and flips on the first name, so a separator goes only between names:
      // types A, B and C give "A,B,C", and a single type gives just its name.
      boolean first = false;
      for (final Classifier parentType : parentTypes) {
        {
          if ((first == false)) {
            first = true;
          } else {
            // appendImmediate puts the comma right after the previous name with no space. With no
            // candidate types at all, the text ends with "one of the following: ".
            _builder.appendImmediate(",", "");
          }
          String _name_1 = parentType.getName();
          _builder.append(_name_1);
        }
      }
      return _builder.toString();
    } catch (Throwable _e) {
      // sneakyThrow rethrows the caught Throwable unchanged without declaring it, so callers see
      // the original exception, checked or not.
      throw Exceptions.sneakyThrow(_e);
    }
  }

  /**
   * Built from the target role's name, the association's name and the range from
   * formatMultiplicityRange. For example, role "parts" of association "A1" with bounds 0 and -1
   * ends in "The Expected value is: 0..*".
   */
  private static String _targetMultiplicityDetail(final ViatraQueryEngine engine, final DirectedAssociationTargetMultiplicityErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Target Role ");
    String _name = it.getTargetRole().getName();
    _builder.append(_name);
    _builder.append(" of association ");
    String _name_1 = it.getElem().getName();
    _builder.append(_name_1);
    _builder.append(" does not conform to the multiplicity specified in the underlying schema. ");
    _builder.append("The Expected value is: ");
    Object _formatMultiplicityRange = ValidationMessages.formatMultiplicityRange(it.getExpectedLower(), it.getExpectedUpper());
    _builder.append(_formatMultiplicityRange);
    return _builder.toString();
  }

  /**
   * Same template as the target-role text, with "Owner Role" and the owner role's name; expected
   * bounds 1 and 1 print as "1".
   */
  private static String _ownerMultiplicityDetail(final ViatraQueryEngine engine, final DirectedAssociationOwnerMultiplicityErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Owner Role ");
    String _name = it.getOwnerRole().getName();
    _builder.append(_name);
    _builder.append(" of association ");
    String _name_1 = it.getElem().getName();
    _builder.append(_name_1);
    _builder.append(" does not conform to the multiplicity specified in the underlying schema. ");
    _builder.append("The Expected value is: ");
    Object _formatMultiplicityRange = ValidationMessages.formatMultiplicityRange(it.getExpectedLower(), it.getExpectedUpper());
    _builder.append(_formatMultiplicityRange);
    return _builder.toString();
  }

  /**
   * Undirected version of the target-role text; only the words "undirected association" differ.
   */
  private static String _undirectedTargetMultiplicityDetail(final ViatraQueryEngine engine, final BidirectionalTargetMultiplicityMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Target Role ");
    String _name = it.getTargetRole().getName();
    _builder.append(_name);
    _builder.append(" of undirected association ");
    String _name_1 = it.getElem().getName();
    _builder.append(_name_1);
    _builder.append(" does not conform to the multiplicity specified in the underlying schema. ");
    _builder.append("The Expected value is: ");
    Object _formatMultiplicityRange = ValidationMessages.formatMultiplicityRange(it.getExpectedLower(), it.getExpectedUpper());
    _builder.append(_formatMultiplicityRange);
    return _builder.toString();
  }

  /**
   * Undirected owner-role text; the four multiplicity templates share their wording and must
   * change together to stay consistent.
   */
  private static String _undirectedOwnerMultiplicityDetail(final ViatraQueryEngine engine, final BidirectionalOwnerMultiplicityMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Owner Role ");
    String _name = it.getOwnerRole().getName();
    _builder.append(_name);
    _builder.append(" of undirected association ");
    String _name_1 = it.getElem().getName();
    _builder.append(_name_1);
    _builder.append(" does not conform to the multiplicity specified in the underlying schema. ");
    _builder.append("The Expected value is: ");
    Object _formatMultiplicityRange = ValidationMessages.formatMultiplicityRange(it.getExpectedLower(), it.getExpectedUpper());
    _builder.append(_formatMultiplicityRange);
    return _builder.toString();
  }

  /**
   * Names the stereotype that has more than one customization, read through getStereotype.
   */
  private static String _multipleCustomizationDetail(final ViatraQueryEngine engine, final MultipleCustomizationErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Multiple customizations defined for stereotype ");
    String _name = it.getStereotype().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * Warning variant with the same wording; here the stereotype comes from getSt, and the detail
   * text cannot tell the warning from the error.
   */
  private static String _multipleCustomizationWarningDetail(final ViatraQueryEngine engine, final MultipleCustomizationWarningMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Multiple customizations defined for stereotype ");
    String _name = it.getSt().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * Fixed text; nothing from the match is included.
   */
  private static String _missingTargetStereotypeDetail(final ViatraQueryEngine engine, final MissingTargetStereotypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Missing target stereotype declaration");
    return _builder.toString();
  }

  /**
   * Fixed text like the one above, with no element names.
   */
  private static String _mistypedTargetStereotypeDetail(final ViatraQueryEngine engine, final MistypedTargetStereotypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Mistyped target stereotype declaration: should be referring to a stereotype");
    return _builder.toString();
  }

  /**
   * Names the stereotype and the customization, read from getFirstClass, that lacks a suggested
   * owned type.
   */
  private static String _missingSuggestedOwnedTypeDetail(final ViatraQueryEngine engine, final MissingSuggestedOwnedTypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("There is no corresponding suggested owned type for ");
    String _name = it.getStereotype().getName();
    _builder.append(_name);
    _builder.append(" in the customization ");
    String _name_1 = it.getFirstClass().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Same template as the suggested-owned-type text, for a missing possible owner type.
   */
  private static String _missingPossibleOwningTypeDetail(final ViatraQueryEngine engine, final MissingPossibleOwningTypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("There is no corresponding possible owner type for ");
    String _name = it.getStereotype().getName();
    _builder.append(_name);
    _builder.append(" in the customization ");
    String _name_1 = it.getFirstClass().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Names the classifier and says multiplicities are refused because it does not customize an
   * Association.
   */
  private static String _multiplicityNotAllowedDetail(final ViatraQueryEngine engine, final MultiplicityNotOnAssociationMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Multiplicity values are not allowed on ");
    String _name = it.getClassifier().getName();
    _builder.append(_name);
    _builder.append(" as it does not customize an Association");
    return _builder.toString();
  }

  /**
   * Appends whatever getText returns directly after the words, with no quoting.
   */
  private static String _incorrectSourceMultiplicityDetail(final ViatraQueryEngine engine, final IncorrectSourceMultiplicityStereotypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Incorrect owner multiplicity value ");
    _builder.append(it.getText());
    return _builder.toString();
  }

  /**
   * For StereotypeNameMatch, the appended value is the match's element name; the words call it a
   * target multiplicity value.
   */
  private static String _incorrectTargetMultiplicityDetail(final ViatraQueryEngine engine, final StereotypeNameMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Incorrect target multiplicity value ");
    _builder.append(it.getElementName());
    return _builder.toString();
  }

  /**
   * Names only the dependency itself; the other elements in the cycle are not listed.
   */
  private static String _circularDependencyDetail(final ViatraQueryEngine engine, final DependencyMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Circular dependency ");
    String _name = it.getDependency().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * Names the element carrying the duplicated value via getElement, whereas duplicateIdMessage
   * names getProperty.
   */
  private static String _duplicateIdDetail(final ViatraQueryEngine engine, final IdPropertyEqualityErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Duplicate ID Property value ");
    String _name = it.getElement().getName();
    _builder.append(_name);
    return _builder.toString();
  }

  /**
   * The average (a Double) and the actual load (an Integer) come straight from the match and are
   * printed in their default decimal form.
   */
  private static String _overloadedServerDetail(final ViatraQueryEngine engine, final CPSServerOverloadWarningMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Overloaded Server: ");
    // The server class name comes first, then both figures; for example, "Overloaded Server: S1
    // Average load: 2.5 Actual load: 7".
    String _name = it.getServerClass().getName();
    _builder.append(_name);
    _builder.append(" Average load: ");
    Double _avgUsage = it.getAverage();
    _builder.append(_avgUsage);
    _builder.append(" Actual load: ");
    Integer _actualUsage = it.getLoadValue();
    _builder.append(_actualUsage);
    return _builder.toString();
  }

  /**
   * Short-message fallback used by getMessage for any non-null match type without a branch; it
   * yields an empty summary.
   */
  public static String defaultMessage(final IPatternMatch it) {
    return "";
  }

  /**
   * Short form: the supplier prefix plus only the expected stereotype name; the + operator calls
   * the builder's toString.
   */
  public static String supplierViolationMessage(final DependencyTargetTypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getTargetType().getName();
    _builder.append(_name);
    return (ValidationMessages.dependencySupplierTypeViolation + _builder);
  }

  /**
   * Client counterpart, with the same layout using the client prefix and the expected type's name.
   */
  public static String clientViolationMessage(final DependencySourceTypeErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getExpectedType().getName();
    _builder.append(_name);
    return (ValidationMessages.dependencyClientTypeViolation + _builder);
  }

  /**
   * Here the prefix goes into the builder first instead of being concatenated afterwards; the
   * result has the same prefix-then-names shape, for example the prefix followed by "A, B".
   */
  public static String undirectedEndpointViolationMessage(final BidirectionalAssociationTypeErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append(ValidationMessages.undirectedEndpointTypeViolation);
    String _name = it.getFirstStereotype().getName();
    _builder.append(_name);
    _builder.append(", ");
    String _name_1 = it.getSecondStereotype().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Builds prefix and names in one builder, like the undirected summary above.
   */
  public static String directedEndpointViolationMessage(final DirectedAssociationTypeMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append(ValidationMessages.directedEndpointTypeViolation);
    // The endpoints are separated by a comma here, unlike the "-->" arrow used in the detail text.
    String _name = it.getFirstStereotype().getName();
    _builder.append(_name);
    _builder.append(", ");
    String _name_1 = it.getSecondStereotype().getName();
    _builder.append(_name_1);
    return _builder.toString();
  }

  /**
   * Returns the fixed undirected-direction sentence; the match's stereotypes are left to the
   * detail text.
   */
  public static String undirectedDirectionMessage(final BidirectionalNatureMatch it) {
    return ValidationMessages.undirectedAssociationDirectionViolation;
  }

  /**
   * Directed counterpart, also carrying no match data.
   */
  public static String directedDirectionMessage(final DirectionalNatureMatch it) {
    return ValidationMessages.directedAssociationDirectionViolation;
  }

  /**
   * Prefix plus the missing property's name.
   */
  public static String missingTagMessage(final MissingAttributeTagValueMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getProperty().getName();
    _builder.append(_name);
    return (ValidationMessages.missingTagPrefix + _builder);
  }

  /**
   * Names the misplaced element from getElement; the container and allowed owners appear only in
   * the detail text.
   */
  public static String invalidContainmentMessage(final InvalidContainmentMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getElement().getName();
    _builder.append(_name);
    return (ValidationMessages.invalidContainmentPrefix + _builder);
  }

  /**
   * Directed target-role summary: the prefix plus the target role's name, without the expected
   * range.
   */
  public static String targetMultiplicityViolationMessage(final DirectedAssociationTargetMultiplicityErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getTargetRole().getName();
    _builder.append(_name);
    return (ValidationMessages.directedTargetMultiplicityViolation + _builder);
  }

  /**
   * Owner-role match paired with the "source" prefix; only the owner role's name follows.
   */
  public static String sourceMultiplicityViolationMessage(final DirectedAssociationOwnerMultiplicityErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getOwnerRole().getName();
    _builder.append(_name);
    return (ValidationMessages.directedSourceMultiplicityViolation + _builder);
  }

  /**
   * Bidirectional target-role summary with the role name only.
   */
  public static String undirectedTargetViolationMessage(final BidirectionalTargetMultiplicityMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getTargetRole().getName();
    _builder.append(_name);
    return (ValidationMessages.bidirectionalTargetMultiplicityViolation + _builder);
  }

  /**
   * Bidirectional owner-role summary, again using the "source" wording for the owner role.
   */
  public static String undirectedSourceViolationMessage(final BidirectionalOwnerMultiplicityMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getOwnerRole().getName();
    _builder.append(_name);
    return (ValidationMessages.bidirectionalSourceMultiplicityViolation + _builder);
  }

  /**
   * Uses the customization's name, unlike the detail text, which names the stereotype.
   */
  public static String incorrectCustomizationMessage(final MultipleCustomizationErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getCustomization().getName();
    _builder.append(_name);
    return (ValidationMessages.incorrectCustomizationPrefix + _builder);
  }

  /**
   * Warning variant; its output is identical to the error summary for the same customization.
   */
  public static String incorrectCustomizationWarningMessage(final MultipleCustomizationWarningMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getCustomization().getName();
    _builder.append(_name);
    return (ValidationMessages.incorrectCustomizationPrefix + _builder);
  }

  /**
   * Fixed summary; the "Incorrect customization: " wording is written out here rather than taken
   * from incorrectCustomizationPrefix.
   */
  public static String missingTargetStereotypeMessage(final MissingTargetStereotypeMatch it) {
    return "Incorrect customization: missing required stereotype tag";
  }

  public static String mistypedTargetStereotypeMessage(final MistypedTargetStereotypeMatch it) {
    return "Incorrect customization: mistyped stereotype tag";
  }

  /**
   * Each of these fixed summaries ignores its match argument; the typed parameter only lets
   * getMessage route to it.
   */
  public static String missingSuggestedOwnedTypeMessage(final MissingSuggestedOwnedTypeMatch it) {
    return "Incorrect customization: missing suggested owned type";
  }

  public static String missingPossibleOwningTypeMessage(final MissingPossibleOwningTypeMatch it) {
    return "Incorrect customization: missing possible owning type";
  }

  /**
   * Fixed text; the classifier's name is given only by the detail text.
   */
  public static String multiplicityNotAllowedMessage(final MultiplicityNotOnAssociationMatch it) {
    return "Incorrect customization: multiplicity values not allowed";
  }

  public static String invalidSourceMultiplicityMessage(final IncorrectSourceMultiplicityStereotypeMatch it) {
    return "Incorrect customization: invalid source multiplicity";
  }

  /**
   * Summary for StereotypeNameMatch, the type that getRuleId maps to the
   * incorrect-target-multiplicity rule.
   */
  public static String invalidTargetMultiplicityMessage(final StereotypeNameMatch it) {
    return "Incorrect customization: invalid target multiplicity";
  }

  /**
   * Prefix plus the dependency's name.
   */
  public static String circularDependencyMessage(final DependencyMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getDependency().getName();
    _builder.append(_name);
    return (ValidationMessages.circularDependencyPrefix + _builder);
  }

  /**
   * Prefix plus the name from getProperty.
   */
  public static String duplicateIdMessage(final IdPropertyEqualityErrorMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getProperty().getName();
    _builder.append(_name);
    return (ValidationMessages.duplicateIdPrefix + _builder);
  }

  /**
   * Prefix plus the server class name, without the load figures.
   */
  public static String overloadedServerMessage(final CPSServerOverloadWarningMatch it) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = it.getServerClass().getName();
    _builder.append(_name);
    return (ValidationMessages.overloadedServerPrefix + _builder);
  }

  /**
   * Finds the validation-rule Constraint for a match. getRuleId gives the id, the
   * ValidationRuleMatcher on the engine returns all rule values bound to that id, and the first is
   * returned. With no Constraint for the id the result is null, which getConstraintMessage and
   * getSeverityName treat as a signal to use their defaults. With several, only the first in the
   * matcher's iteration order counts.
   */
  public static Constraint findValidationRule(final IPatternMatch match, final ViatraQueryEngine engine) {
    try {
      // Creating the matcher may throw a checked exception; the catch below rethrows it unchanged
      // via sneakyThrow.
      ValidationRuleMatcher _instance = ValidationRuleMatcher.on(engine);
      // A null match makes getRuleId throw IllegalArgumentException before any lookup happens.
      String _ruleId = ValidationMessages.getRuleId(match);
      Iterable<Constraint> _constraintsFor = _instance.getAllValuesOfrule(_ruleId);
      return IterableExtensions.<Constraint>head(_constraintsFor);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }

  /**
   * Returned for non-null match types that getRuleId has no branch for.
   */
  public static String defaultRuleId(final IPatternMatch it) {
    return "";
  }

  /**
   * Each id below is the exact key that findValidationRule passes to the rule matcher. A changed
   * character means no Constraint is found, and the default message and severity are used instead.
   */
  public static String supplierRuleId(final DependencyTargetTypeMatch it) {
    return "INSTA_DependencySupplierTypeErrorValidationRule";
  }

  public static String clientRuleId(final DependencySourceTypeErrorMatch it) {
    return "INSTA_DependencyClientTypeErrorValidationRule";
  }

  public static String bidirectionalAssociationRuleId(final BidirectionalAssociationTypeErrorMatch it) {
    return "INSTA_BidirectionalAssociationTypeError";
  }

  public static String directedAssociationRuleId(final DirectedAssociationTypeMatch it) {
    return "INSTA_DirectedAssociationTypeError";
  }

  public static String missingBidirectionalNatureRuleId(final BidirectionalNatureMatch it) {
    return "INSTA_MissingBidirectionalNatureError";
  }

  public static String missingDirectionalNatureRuleId(final DirectionalNatureMatch it) {
    return "INSTA_MissingDirectionalNatureError";
  }

  public static String missingAttributeTagRuleId(final MissingAttributeTagValueMatch it) {
    return "INSTA_MissingAttributeTagValueRule";
  }

  public static String invalidContainmentRuleId(final InvalidContainmentMatch it) {
    return "INSTA_InvalidContainmentRule";
  }

  /**
   * Compared character for character against the ids of the rule Constraints, so the spelling must
   * stay exactly as written in the model.
   */
  public static String directedTargetMultiplicityRuleId(final DirectedAssociationTargetMultiplicityErrorMatch it) {
    return "INSTA_DirectedAsssociationTargetMultiplicityError";
  }

  public static String directedOwnerMultiplicityRuleId(final DirectedAssociationOwnerMultiplicityErrorMatch it) {
    return "INSTA_DirectedAsssociationOwnerMultiplicityError";
  }

  public static String undirectedTargetMultiplicityRuleId(final BidirectionalTargetMultiplicityMatch it) {
    return "INSTA_BidirectionalAsssociationTargetMultiplicityError";
  }

  public static String undirectedOwnerMultiplicityRuleId(final BidirectionalOwnerMultiplicityMatch it) {
    return "INSTA_BidirectionalAsssociationOwnerMultiplicityError";
  }

  public static String multipleCustomizationRuleId(final MultipleCustomizationErrorMatch it) {
    return "INSTA_MultipleCustomizationError";
  }

  public static String multipleCustomizationWarningRuleId(final MultipleCustomizationWarningMatch it) {
    return "INSTA_MultipleCustomizationWarning";
  }

  public static String circularDependencyRuleId(final DependencyMatch it) {
    return "INSTA_SysML_Circ_Dep_Error";
  }

  public static String duplicateIdRuleId(final IdPropertyEqualityErrorMatch it) {
    return "INSTA_Duplicate_ID_Error";
  }

  public static String missingTargetStereotypeRuleId(final MissingTargetStereotypeMatch it) {
    return "INSTA_MissingTargetStereotype";
  }

  public static String mistypedTargetStereotypeRuleId(final MistypedTargetStereotypeMatch it) {
    return "INSTA_MistypedTargetStereotype";
  }

  public static String missingSuggestedOwnedTypeRuleId(final MissingSuggestedOwnedTypeMatch it) {
    return "INSTA_MissingSuggestedOwnedType";
  }

  public static String missingPossibleOwningTypeRuleId(final MissingPossibleOwningTypeMatch it) {
    return "INSTA_MissingPossibleOwningType";
  }

  public static String multiplicityOnNonAssociationsRuleId(final MultiplicityNotOnAssociationMatch it) {
    return "INSTA_MultiplicityOnNonAssociations";
  }

  public static String incorrectSourceMultiplicityRuleId(final IncorrectSourceMultiplicityStereotypeMatch it) {
    return "INSTA_IncorrectSourceMultiplicity";
  }

  public static String incorrectTargetMultiplicityRuleId(final StereotypeNameMatch it) {
    return "INSTA_IncorrectTargetMultiplicity";
  }

  public static String serverOverloadRuleId(final CPSServerOverloadWarningMatch it) {
    return "INSTA_Server_Overload_Warning";
  }

  /**
   * Reads severity from the same validationRule stereotype as getConstraintMessage, but from the
   * severity slot. Its first value is cast to InstanceValue and reported by the name of the
   * instance it points to. A null rule or a missing slot gives defaultSeverity, which is "error"
   * for every match type; the match is not otherwise consulted.
   */
  public static String getSeverityName(final IPatternMatch match, final Constraint rule, final Project project) {
    boolean _notEquals = (!Objects.equal(rule, null));
    if (_notEquals) {
      Stereotype _stereotype = StereotypesHelper.getStereotype(project, "validationRule");
      final Slot slot = StereotypesHelper.getSlot(rule, _stereotype, "severity", false);
      boolean _notEquals_1 = (!Objects.equal(slot, null));
      if (_notEquals_1) {
        Iterable<ValueSpecification> _value = slot.getValue();
        ValueSpecification _head = IterableExtensions.<ValueSpecification>head(_value);
        // The instance's name is returned as is, so severity names are whatever the model's
        // instances are called.
        String _name = ((InstanceValue) _head).getInstance().getName();
        return _name;
      }
    }
    String _defaultSeverity = ValidationMessages.defaultSeverity(match);
    return _defaultSeverity;
  }

  /**
   * Single fallback severity; the match argument does not affect it.
   */
  private static String defaultSeverity(final IPatternMatch it) {
    return "error";
  }

  /**
   * Dispatches on the match's runtime class to the matching detail builder, testing types in the
   * same order as getMessage and getRuleId. The first instanceof test that succeeds wins, so if
   * one match class extended another, the subclass would have to be tested before its parent. A
   * non-null match of any other type gives an empty string; null throws IllegalArgumentException
   * naming both arguments.
   */
  private static String describeMatch(final ViatraQueryEngine engine, final IPatternMatch match) {
    if (match instanceof BidirectionalAssociationTypeErrorMatch) {
      return _undirectedEndpointMismatchDetail(engine, (BidirectionalAssociationTypeErrorMatch)match);
    } else if (match instanceof BidirectionalOwnerMultiplicityMatch) {
      return _undirectedOwnerMultiplicityDetail(engine, (BidirectionalOwnerMultiplicityMatch)match);
    } else if (match instanceof BidirectionalTargetMultiplicityMatch) {
      return _undirectedTargetMultiplicityDetail(engine, (BidirectionalTargetMultiplicityMatch)match);
    } else if (match instanceof CPSServerOverloadWarningMatch) {
      return _overloadedServerDetail(engine, (CPSServerOverloadWarningMatch)match);
    } else if (match instanceof DependencyMatch) {
      return _circularDependencyDetail(engine, (DependencyMatch)match);
    } else if (match instanceof DependencySourceTypeErrorMatch) {
      return _clientMismatchDetail(engine, (DependencySourceTypeErrorMatch)match);
    } else if (match instanceof DependencyTargetTypeMatch) {
      return _supplierMismatchDetail(engine, (DependencyTargetTypeMatch)match);
    } else if (match instanceof DirectedAssociationTypeMatch) {
      return _directedEndpointMismatchDetail(engine, (DirectedAssociationTypeMatch)match);
    } else if (match instanceof DirectedAssociationOwnerMultiplicityErrorMatch) {
      return _ownerMultiplicityDetail(engine, (DirectedAssociationOwnerMultiplicityErrorMatch)match);
    } else if (match instanceof DirectedAssociationTargetMultiplicityErrorMatch) {
      return _targetMultiplicityDetail(engine, (DirectedAssociationTargetMultiplicityErrorMatch)match);
    } else if (match instanceof IdPropertyEqualityErrorMatch) {
      return _duplicateIdDetail(engine, (IdPropertyEqualityErrorMatch)match);
    } else if (match instanceof IncorrectSourceMultiplicityStereotypeMatch) {
      return _incorrectSourceMultiplicityDetail(engine, (IncorrectSourceMultiplicityStereotypeMatch)match);
    } else if (match instanceof StereotypeNameMatch) {
      return _incorrectTargetMultiplicityDetail(engine, (StereotypeNameMatch)match);
    } else if (match instanceof InvalidContainmentMatch) {
      // This branch runs another query on the engine, so it can raise the query exceptions
      // rethrown by _invalidContainmentDetail.
      return _invalidContainmentDetail(engine, (InvalidContainmentMatch)match);
    } else if (match instanceof MissingAttributeTagValueMatch) {
      return _missingTagDetail(engine, (MissingAttributeTagValueMatch)match);
    } else if (match instanceof BidirectionalNatureMatch) {
      return _undirectedNatureDetail(engine, (BidirectionalNatureMatch)match);
    } else if (match instanceof DirectionalNatureMatch) {
      return _directedNatureDetail(engine, (DirectionalNatureMatch)match);
    } else if (match instanceof MissingPossibleOwningTypeMatch) {
      return _missingPossibleOwningTypeDetail(engine, (MissingPossibleOwningTypeMatch)match);
    } else if (match instanceof MissingSuggestedOwnedTypeMatch) {
      return _missingSuggestedOwnedTypeDetail(engine, (MissingSuggestedOwnedTypeMatch)match);
    } else if (match instanceof MissingTargetStereotypeMatch) {
      return _missingTargetStereotypeDetail(engine, (MissingTargetStereotypeMatch)match);
    } else if (match instanceof MistypedTargetStereotypeMatch) {
      return _mistypedTargetStereotypeDetail(engine, (MistypedTargetStereotypeMatch)match);
    } else if (match instanceof MultipleCustomizationErrorMatch) {
      return _multipleCustomizationDetail(engine, (MultipleCustomizationErrorMatch)match);
    } else if (match instanceof MultipleCustomizationWarningMatch) {
      return _multipleCustomizationWarningDetail(engine, (MultipleCustomizationWarningMatch)match);
    } else if (match instanceof MultiplicityNotOnAssociationMatch) {
      return _multiplicityNotAllowedDetail(engine, (MultiplicityNotOnAssociationMatch)match);
    } else if (match != null) {
      return _defaultMessageWithEngine(engine, match);
    } else {
      // Reached only for a null match; the message lists the engine and the null match.
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(engine, match).toString());
    }
  }

  /**
   * Short-summary dispatcher, used without an engine or rule, with the same branch order as
   * describeMatch. Unknown non-null types give an empty string through defaultMessage, and null
   * throws IllegalArgumentException.
   */
  public static String getMessage(final IPatternMatch match) {
    if (match instanceof BidirectionalAssociationTypeErrorMatch) {
      return undirectedEndpointViolationMessage((BidirectionalAssociationTypeErrorMatch)match);
    } else if (match instanceof BidirectionalOwnerMultiplicityMatch) {
      return undirectedSourceViolationMessage((BidirectionalOwnerMultiplicityMatch)match);
    } else if (match instanceof BidirectionalTargetMultiplicityMatch) {
      return undirectedTargetViolationMessage((BidirectionalTargetMultiplicityMatch)match);
    } else if (match instanceof CPSServerOverloadWarningMatch) {
      return overloadedServerMessage((CPSServerOverloadWarningMatch)match);
    } else if (match instanceof DependencyMatch) {
      return circularDependencyMessage((DependencyMatch)match);
    } else if (match instanceof DependencySourceTypeErrorMatch) {
      return clientViolationMessage((DependencySourceTypeErrorMatch)match);
    } else if (match instanceof DependencyTargetTypeMatch) {
      return supplierViolationMessage((DependencyTargetTypeMatch)match);
    } else if (match instanceof DirectedAssociationTypeMatch) {
      return directedEndpointViolationMessage((DirectedAssociationTypeMatch)match);
    } else if (match instanceof DirectedAssociationOwnerMultiplicityErrorMatch) {
      return sourceMultiplicityViolationMessage((DirectedAssociationOwnerMultiplicityErrorMatch)match);
    } else if (match instanceof DirectedAssociationTargetMultiplicityErrorMatch) {
      return targetMultiplicityViolationMessage((DirectedAssociationTargetMultiplicityErrorMatch)match);
    } else if (match instanceof IdPropertyEqualityErrorMatch) {
      return duplicateIdMessage((IdPropertyEqualityErrorMatch)match);
    } else if (match instanceof IncorrectSourceMultiplicityStereotypeMatch) {
      // IncorrectSourceMultiplicityStereotypeMatch and StereotypeNameMatch get fixed summaries
      // that carry no element name.
      return invalidSourceMultiplicityMessage((IncorrectSourceMultiplicityStereotypeMatch)match);
    } else if (match instanceof StereotypeNameMatch) {
      return invalidTargetMultiplicityMessage((StereotypeNameMatch)match);
    } else if (match instanceof InvalidContainmentMatch) {
      return invalidContainmentMessage((InvalidContainmentMatch)match);
    } else if (match instanceof MissingAttributeTagValueMatch) {
      return missingTagMessage((MissingAttributeTagValueMatch)match);
    } else if (match instanceof BidirectionalNatureMatch) {
      return undirectedDirectionMessage((BidirectionalNatureMatch)match);
    } else if (match instanceof DirectionalNatureMatch) {
      return directedDirectionMessage((DirectionalNatureMatch)match);
    } else if (match instanceof MissingPossibleOwningTypeMatch) {
      return missingPossibleOwningTypeMessage((MissingPossibleOwningTypeMatch)match);
    } else if (match instanceof MissingSuggestedOwnedTypeMatch) {
      return missingSuggestedOwnedTypeMessage((MissingSuggestedOwnedTypeMatch)match);
    } else if (match instanceof MissingTargetStereotypeMatch) {
      return missingTargetStereotypeMessage((MissingTargetStereotypeMatch)match);
    } else if (match instanceof MistypedTargetStereotypeMatch) {
      return mistypedTargetStereotypeMessage((MistypedTargetStereotypeMatch)match);
    } else if (match instanceof MultipleCustomizationErrorMatch) {
      return incorrectCustomizationMessage((MultipleCustomizationErrorMatch)match);
    } else if (match instanceof MultipleCustomizationWarningMatch) {
      return incorrectCustomizationWarningMessage((MultipleCustomizationWarningMatch)match);
    } else if (match instanceof MultiplicityNotOnAssociationMatch) {
      return multiplicityNotAllowedMessage((MultiplicityNotOnAssociationMatch)match);
    } else if (match != null) {
      return defaultMessage(match);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(match).toString());
    }
  }

  /**
   * Maps the match's runtime class to its fixed rule id, in the same order as the other
   * dispatchers. findValidationRule calls it, so a null match surfaces there as
   * IllegalArgumentException. A type without a branch receives defaultRuleId's result.
   */
  public static String getRuleId(final IPatternMatch match) {
    if (match instanceof BidirectionalAssociationTypeErrorMatch) {
      return bidirectionalAssociationRuleId((BidirectionalAssociationTypeErrorMatch)match);
    } else if (match instanceof BidirectionalOwnerMultiplicityMatch) {
      return undirectedOwnerMultiplicityRuleId((BidirectionalOwnerMultiplicityMatch)match);
    } else if (match instanceof BidirectionalTargetMultiplicityMatch) {
      return undirectedTargetMultiplicityRuleId((BidirectionalTargetMultiplicityMatch)match);
    } else if (match instanceof CPSServerOverloadWarningMatch) {
      return serverOverloadRuleId((CPSServerOverloadWarningMatch)match);
    } else if (match instanceof DependencyMatch) {
      return circularDependencyRuleId((DependencyMatch)match);
    } else if (match instanceof DependencySourceTypeErrorMatch) {
      return clientRuleId((DependencySourceTypeErrorMatch)match);
    } else if (match instanceof DependencyTargetTypeMatch) {
      return supplierRuleId((DependencyTargetTypeMatch)match);
    } else if (match instanceof DirectedAssociationTypeMatch) {
      return directedAssociationRuleId((DirectedAssociationTypeMatch)match);
    } else if (match instanceof DirectedAssociationOwnerMultiplicityErrorMatch) {
      return directedOwnerMultiplicityRuleId((DirectedAssociationOwnerMultiplicityErrorMatch)match);
    } else if (match instanceof DirectedAssociationTargetMultiplicityErrorMatch) {
      return directedTargetMultiplicityRuleId((DirectedAssociationTargetMultiplicityErrorMatch)match);
    } else if (match instanceof IdPropertyEqualityErrorMatch) {
      return duplicateIdRuleId((IdPropertyEqualityErrorMatch)match);
    } else if (match instanceof IncorrectSourceMultiplicityStereotypeMatch) {
      return incorrectSourceMultiplicityRuleId((IncorrectSourceMultiplicityStereotypeMatch)match);
    } else if (match instanceof StereotypeNameMatch) {
      return incorrectTargetMultiplicityRuleId((StereotypeNameMatch)match);
    } else if (match instanceof InvalidContainmentMatch) {
      return invalidContainmentRuleId((InvalidContainmentMatch)match);
    } else if (match instanceof MissingAttributeTagValueMatch) {
      return missingAttributeTagRuleId((MissingAttributeTagValueMatch)match);
    } else if (match instanceof BidirectionalNatureMatch) {
      return missingBidirectionalNatureRuleId((BidirectionalNatureMatch)match);
    } else if (match instanceof DirectionalNatureMatch) {
      return missingDirectionalNatureRuleId((DirectionalNatureMatch)match);
    } else if (match instanceof MissingPossibleOwningTypeMatch) {
      return missingPossibleOwningTypeRuleId((MissingPossibleOwningTypeMatch)match);
    } else if (match instanceof MissingSuggestedOwnedTypeMatch) {
      return missingSuggestedOwnedTypeRuleId((MissingSuggestedOwnedTypeMatch)match);
    } else if (match instanceof MissingTargetStereotypeMatch) {
      return missingTargetStereotypeRuleId((MissingTargetStereotypeMatch)match);
    } else if (match instanceof MistypedTargetStereotypeMatch) {
      return mistypedTargetStereotypeRuleId((MistypedTargetStereotypeMatch)match);
    } else if (match instanceof MultipleCustomizationErrorMatch) {
      return multipleCustomizationRuleId((MultipleCustomizationErrorMatch)match);
    } else if (match instanceof MultipleCustomizationWarningMatch) {
      return multipleCustomizationWarningRuleId((MultipleCustomizationWarningMatch)match);
    } else if (match instanceof MultiplicityNotOnAssociationMatch) {
      return multiplicityOnNonAssociationsRuleId((MultiplicityNotOnAssociationMatch)match);
    } else if (match != null) {
      return defaultRuleId(match);
    } else {
      // Reached only for null; unlike describeMatch, the message lists only the match.
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(match).toString());
    }
  }
}
