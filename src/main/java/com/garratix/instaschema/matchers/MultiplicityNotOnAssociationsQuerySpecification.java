/*
 * Public entry point for the multiplicityNotOnAssociations pattern. instance() hands out the
 * singleton held by MultiplicityNotOnAssociationsInitializer, whose class initialization also
 * calls ensureInitializedInternalSneaky, and the overrides create matchers and match objects for
 * the single Class parameter.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.garratix.instaschema.matches.MultiplicityNotOnAssociationsMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MultiplicityNotOnAssociationsMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class MultiplicityNotOnAssociationsQuerySpecification extends BaseGeneratedEMFQuerySpecification<MultiplicityNotOnAssociationsMatcher> {
  /**
   * The constructor is package-private, so code outside this package goes through instance(); it
   * wraps the shared MultiplicityNotOnAssociationsQuery.INSTANCE.
   */
  MultiplicityNotOnAssociationsQuerySpecification() {
    super(MultiplicityNotOnAssociationsQuery.INSTANCE);
  }
  
  public static MultiplicityNotOnAssociationsQuerySpecification instance() {
    try{
        return MultiplicityNotOnAssociationsInitializer.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected MultiplicityNotOnAssociationsMatcher instantiate(final ViatraQueryEngine engine) {
    return MultiplicityNotOnAssociationsMatcher.on(engine);
  }
  
  @Override
  public MultiplicityNotOnAssociationsMatcher instantiate() {
    return MultiplicityNotOnAssociationsMatcher.create();
  }
  
  @Override
  public MultiplicityNotOnAssociationMatch newEmptyMatch() {
    return MultiplicityNotOnAssociationMatch.newEmptyMatch();
  }
  
  @Override
  public MultiplicityNotOnAssociationMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read, and it must be a Class: any other type makes the cast throw
    // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
    return MultiplicityNotOnAssociationMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]);
  }
}
