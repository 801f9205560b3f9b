/*
 * Predicate for Xbase IterableExtensions.filter: apply returns true when StereotypesHelper reports
 * that the target stereotype is applied to the element. OwnedStereotypeConsumer builds one matcher
 * per target to select siblings.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.xtext.xbase.lib.Functions;

@SuppressWarnings("all")
class StereotypeMatcher implements Functions.Function1 {
  final Stereotype target;
  
  final OwnedStereotypeConsumer parent;
  
  StereotypeMatcher(final OwnedStereotypeConsumer _parent, final Stereotype _target) {
    parent = _parent;
    target = _target;
  }
  
  public Boolean hasStereotype(final Element it) {
    return Boolean.valueOf(StereotypesHelper.hasStereotype(it, target));
  }
  
  public Object apply(final Object it) {
    // The boxed Boolean satisfies the raw Function1 return type that filter expects.
    return this.hasStereotype(((Element) it));
  }
}
