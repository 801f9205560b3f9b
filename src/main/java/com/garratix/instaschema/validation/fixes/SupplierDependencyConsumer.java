/*
 * Appends one RemoveStereotypeAction per stereotype it receives, all aimed at the same dependency,
 * to a caller-owned list. getSupplierFixes runs it over the dependency's domain stereotypes before
 * adding the delete fix.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("all")
class SupplierDependencyConsumer implements Consumer {
  final Dependency dependency;
  
  final List fixes;
  
  final FixFactory factory;
  
  SupplierDependencyConsumer(final FixFactory _factory, final Dependency _dependency, final List _fixes) {
    factory = _factory;
    dependency = _dependency;
    fixes = _fixes;
  }
  
  public void addSupplierDependencyFix(final Stereotype it) {
    RemoveStereotypeAction _removeStereotypeAction = new RemoveStereotypeAction(this.dependency, it);
    this.fixes.add(_removeStereotypeAction);
  }
  
  public void accept(final Object it) {
    // Elements that are not Stereotypes fail this cast with a ClassCastException.
    this.addSupplierDependencyFix(((Stereotype) it));
  }
}
