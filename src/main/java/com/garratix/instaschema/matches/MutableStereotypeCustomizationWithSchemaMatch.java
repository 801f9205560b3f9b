/*
 * Writable variant of the three-field stereotype customization-with-schema match, made by
 * newEmptyMatch and newMutableMatch so callers can fill in a partial match field by field.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.StereotypeCustomizationWithSchemaQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

final class MutableStereotypeCustomizationWithSchemaMatch extends StereotypeCustomizationWithSchemaMatch {
  MutableStereotypeCustomizationWithSchemaMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    super(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
  
  @Override
  public boolean isMutable() {
  	// True lets the base setters assign; set(name, value) still returns false for an unknown name.
  	return true;
  }

@Override
public StereotypeCustomizationWithSchemaMatch toImmutable() {
	// Builds a new immutable match from the current fields.
	return super.toImmutable();
}

@Override
public StereotypeCustomizationWithSchemaQuerySpecification specification() {
	return super.specification();
}
  
  
}
