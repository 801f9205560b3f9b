/*
 * Editable form of the three-parameter containment match over a classifier, a named element and an
 * instance specification; it fixes isMutable to true and sends immutable conversion and
 * specification lookups up to InvalidContainmentMatch.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableInvalidContainmentMatch extends InvalidContainmentMatch {
  /**
   * @see {@link InvalidContainmentMatch#InvalidContainmentMatch(Classifier, NamedElement, InstanceSpecification)}
   */
  MutableInvalidContainmentMatch(final Classifier pIncorrect,
      final NamedElement pContainer, final InstanceSpecification pClassifier) {
    // Argument order is incorrect classifier, container, instance specification, the same order
    // the matcher's arrayToMatchMutable reads from array indexes 0, 1 and 2.
    super(pIncorrect, pContainer, pClassifier);
  }

  @Override
  public boolean isMutable() {
    return true;
  }

  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#toImmutable()
   */
  @Override
  public IPatternMatch toImmutable() {
    // Converting to immutable goes through the parent's toImmutableCopy.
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
