/*
 * Predicate that accepts a package only when its name equals "InstaSchema_Insta_Validation_Suite".
 */
package com.garratix.instaschema.validation.rules;

import com.google.common.base.Objects;

import org.eclipse.xtext.xbase.lib.Functions.Function1;

@SuppressWarnings("all")
class SuiteNamePackageFilter implements Function1 {
  final ViatraValidationManager suite;
  
  SuiteNamePackageFilter(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public Boolean isSuitePackage(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package it) {
    // Guava's Objects.equal is null-safe, so a package with no name gives false instead of
    // throwing, and the match is exact and case-sensitive.
    return Objects.equal(it.getName(), "InstaSchema_Insta_Validation_Suite");
  }
  
  public Object apply(final Object p) {
    return isSuitePackage((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package)p);
  }
}
