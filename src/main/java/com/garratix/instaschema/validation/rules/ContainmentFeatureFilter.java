/*
 * Base-index feature filter that keeps a narrow set of containment references out of the VIATRA
 * base index.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.base.api.filters.IBaseIndexFeatureFilter;

@SuppressWarnings("all")
class ContainmentFeatureFilter implements IBaseIndexFeatureFilter {
  final ViatraValidationManager suite;
  
  ContainmentFeatureFilter(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public boolean isFiltered(final EStructuralFeature feature) {
    // Only containment references whose names contain "_from_" are filtered. A containment named
    // "a_from_b" is filtered, but the same name on a non-containment reference is not, nor is a
    // containment named "owned".
    if (((feature instanceof EReference) && ((EReference) feature).isContainment())) {
      return feature.getName().contains("_from_");
    } else {
      return false;
    }
  }
}
