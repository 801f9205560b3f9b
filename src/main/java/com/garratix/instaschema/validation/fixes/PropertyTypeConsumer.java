/*
 * For each stereotype it receives, adds an AddStereotypeToClassAction applying that stereotype to
 * the type of one association end. getAssociationFixes uses it for the second end with the
 * stereotypes derived from sterotype1.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("all")
class PropertyTypeConsumer implements Consumer {
  final Property property;
  
  final List fixes;
  
  final FixFactory factory;
  
  PropertyTypeConsumer(final FixFactory _factory, final Property _property, final List _fixes) {
    factory = _factory;
    property = _property;
    fixes = _fixes;
  }
  
  public void addTypeFix(final Stereotype it) {
    Type _type = this.property.getType();
    // A type that is neither null nor a UML Class fails this cast while the fix list is being
    // built, not when the fix runs.
    AddStereotypeToClassAction _addStereotypeToClassAction = new AddStereotypeToClassAction(((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) _type), it);
    this.fixes.add(_addStereotypeToClassAction);
  }
  
  public void accept(final Object it) {
    this.addTypeFix(((Stereotype) it));
  }
}
