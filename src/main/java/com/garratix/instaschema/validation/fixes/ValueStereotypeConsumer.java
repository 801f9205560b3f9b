/*
 * For one stereotype on a classifier, proposes a way to give a property a value and then a way to
 * drop the stereotype. It looks up the first schema-customization instance linking the classifier
 * to the stereotype. When one exists, the property's type picks the fix: enumerations and non-data
 * types get a selection fix, and the named primitive data types get an AddMissingTagAction with a
 * default value. A RemoveStereotypeAction for the classifier is appended last on every call,
 * whether or not an instance was found.
 */
package com.garratix.instaschema.validation.fixes;

import com.google.common.base.Objects;
import com.garratix.instaschema.matches.InstaSchemaPatternGroup4;
import com.garratix.instaschema.matches.SchemaCustomizationMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.DataType;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
class ValueStereotypeConsumer implements Consumer {
  final ViatraQueryEngine engine;
  
  /**
   * Holds the owner passed to getPropertyFixes, not the property's type.
   */
  final Classifier classifier;
  
  /**
   * The caller reads this once from the property, so it can be null when the property is untyped.
   */
  final Type type;
  
  final Property property;
  
  final ArrayList fixes;
  
  final FixFactory factory;
  
  ValueStereotypeConsumer(final FixFactory _factory, final ViatraQueryEngine _engine, final Classifier _classifier, final Type _type, final Property _property, final ArrayList _fixes) {
    factory = _factory;
    engine = _engine;
    classifier = _classifier;
    type = _type;
    property = _property;
    fixes = _fixes;
  }
  
  public void addValueFixes(final Stereotype it) {
    try {
      SchemaCustomizationMatcher _matcher = ((SchemaCustomizationMatcher) InstaSchemaPatternGroup4.getInstance().getSchemaCustomizationMatcher(this.engine));
      // Null arguments leave the last two parameters unbound, so every instance matching this
      // classifier and stereotype is returned.
      Set<InstanceSpecification> _domainStereotypeInstancesFor = _matcher.getAllValuesOfdomainStereotypeInstance(this.classifier, it, null, null);
      // head takes whichever instance the set yields first, and returns null when the set is
      // empty.
      final InstanceSpecification instance = IterableExtensions.<InstanceSpecification>head(_domainStereotypeInstancesFor);
      // Without an instance no value fix is offered, only the removal added below.
      boolean _notEquals = (!Objects.equal(instance, null));
      if (_notEquals) {
        // A UML Enumeration is also a DataType, so this test must come before the DataType branch;
        // otherwise enumerations would fall into the name matching.
        if ((this.type instanceof Enumeration)) {
          AddMissingTagSelectionAction _addMissingTagSelectionAction = new AddMissingTagSelectionAction(this.classifier, this.property, instance, this.engine);
          this.fixes.add(_addMissingTagSelectionAction);
        } else {
          // The _matched flag turns the name checks into a switch, so at most one value fix is
          // added for a data type.
          boolean _matched = false;
          if (this.type instanceof DataType) {
            String _name = ((DataType)this.type).getName();
            // Names are matched exactly; for example, a DataType named Boolean gets a tag fix with
            // the default false.
            boolean _equals = Objects.equal(_name, "Boolean");
            if (_equals) {
              _matched=true;
              AddMissingTagAction _addMissingTagAction = new AddMissingTagAction(this.classifier, this.property, false, instance);
              this.fixes.add(_addMissingTagAction);
            }
            if (!_matched) {
              boolean _equals_1 = Objects.equal(_name, "Integer");
              if (_equals_1) {
                _matched=true;
                // Integer defaults to the int 0, and UnlimitedNatural below also uses 0.
                AddMissingTagAction _addMissingTagAction_1 = new AddMissingTagAction(this.classifier, this.property, 0, instance);
                this.fixes.add(_addMissingTagAction_1);
              }
            }
            if (!_matched) {
              boolean _equals_2 = Objects.equal(_name, "Real");
              if (_equals_2) {
                _matched=true;
                // Real defaults to the double 0.0, so the value passed has a floating-point type.
                AddMissingTagAction _addMissingTagAction_2 = new AddMissingTagAction(this.classifier, this.property, 0.0, instance);
                this.fixes.add(_addMissingTagAction_2);
              }
            }
            if (!_matched) {
              boolean _equals_3 = Objects.equal(_name, "String");
              if (_equals_3) {
                _matched=true;
                AddMissingTagAction _addMissingTagAction_3 = new AddMissingTagAction(this.classifier, this.property, "", instance);
                this.fixes.add(_addMissingTagAction_3);
              }
            }
            if (!_matched) {
              // A DataType with any other name, such as Date, matches no branch and gets only the
              // removal fix.
              boolean _equals_4 = Objects.equal(_name, "UnlimitedNatural");
              if (_equals_4) {
                _matched=true;
                AddMissingTagAction _addMissingTagAction_4 = new AddMissingTagAction(this.classifier, this.property, 0, instance);
                this.fixes.add(_addMissingTagAction_4);
              }
            }
          } else {
            // Reached for a type that is not a DataType, such as a class, or for a null type; this
            // yields a selection fix that uses the engine.
            AddMissingTagSelectionAction _addMissingTagSelectionAction_1 = new AddMissingTagSelectionAction(this.classifier, this.property, instance, this.engine);
            this.fixes.add(_addMissingTagSelectionAction_1);
          }
        }
      }
      // This is appended after any value fix, so removing the stereotype follows the attempt to
      // supply a value.
      RemoveStereotypeAction _removeStereotypeAction = new RemoveStereotypeAction(this.classifier, it);
      this.fixes.add(_removeStereotypeAction);
    } catch (Throwable _e) {
      // Checked exceptions from the matcher lookup are rethrown unchecked, because the Consumer
      // signature declares none.
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public void accept(final Object it) {
    this.addValueFixes(((Stereotype) it));
  }
}
