package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * A pattern-specific query specification of a private pattern, used only through pattern calls.

 */
@SuppressWarnings("all")
public final class CheckDependencySourceTypeSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  /**
   * The constructor is package-private, so the holder is the only creator.
   */
  CheckDependencySourceTypeSpecification() {
    super(CheckDependencySourceType.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static CheckDependencySourceTypeSpecification instance() {
    try {
    	// Reading this field runs the holder's initialization once, including ensureInitialized.
    	// Later calls return the same object.
    	return CheckDependencySourceTypeHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
}
