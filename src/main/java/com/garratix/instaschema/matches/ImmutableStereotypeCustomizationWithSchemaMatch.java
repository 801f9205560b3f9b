/*
 * Read-only variant of the three-field stereotype customization-with-schema match; the base class
 * checks isMutable to decide whether setters may write and whether toImmutable must copy.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.StereotypeCustomizationWithSchemaQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

final class ImmutableStereotypeCustomizationWithSchemaMatch extends StereotypeCustomizationWithSchemaMatch {
  ImmutableStereotypeCustomizationWithSchemaMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    super(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
  
  @Override
  public boolean isMutable() {
  	// False makes every base setter, including set(name, value), throw
  	// UnsupportedOperationException.
  	return false;
  }

@Override
public StereotypeCustomizationWithSchemaMatch toImmutable() {
	// Resolves to this same object, since isMutable is false.
	return super.toImmutable();
}

@Override
public StereotypeCustomizationWithSchemaQuerySpecification specification() {
	return super.specification();
}
  
  
}
