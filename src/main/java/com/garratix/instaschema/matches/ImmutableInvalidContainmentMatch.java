/*
 * Unchangeable form of the three-parameter containment match holding a classifier, a named element
 * and an instance specification; it fixes isMutable to false and sends immutable conversion and
 * specification lookups up to InvalidContainmentMatch.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableInvalidContainmentMatch extends InvalidContainmentMatch {
  /**
   * @see {@link InvalidContainmentMatch#InvalidContainmentMatch(Classifier, NamedElement, InstanceSpecification)}
   */
  ImmutableInvalidContainmentMatch(final Classifier pIncorrect,
      final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Argument order is incorrect classifier, container, instance specification, the same order
    // the matcher reads from tuple and array indexes 0, 1 and 2.
    super(pIncorrect, pContainer, pClassifier);
  }

  @Override
  public boolean isMutable() {
    return false;
  }

  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#toImmutable()
   */
  @Override
  public IPatternMatch toImmutable() {
    // Delegates to the parent's toImmutableCopy, which decides whether a new object is needed.
    return super.toImmutableCopy();
  }

  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#specification()
   */
  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }

}
