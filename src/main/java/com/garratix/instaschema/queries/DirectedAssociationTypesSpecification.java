package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * Private query specification that wraps the query held in DirectedAssociationTypes.instance.
 */
public final class DirectedAssociationTypesSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
	DirectedAssociationTypesSpecification() {
		super(DirectedAssociationTypes.instance);
	}

	/**
	 * @return the singleton instance of the query specification
	 * @throws ViatraQueryRuntimeException
	 *             if the pattern definition could not be loaded
	 * 
	 */
	public static DirectedAssociationTypesSpecification getSpecification() {
		// The holder class loads lazily on first access, and an error raised while it is
		// initialized is converted by processInitializerError.
		try {
			return DirectedAssociationTypesHolder.specification;
		} catch (ExceptionInInitializerError err) {
			throw processInitializerError(err);
		}
	}
}
