package com.garratix.instaschema.matchers;

/**
 * This class exists only to hold the query. The JVM initializes it lazily and once, on first
 * access to queryHolder.
 */
class InitializerHolder {
	static final BidirectionalAssociationTargetMultiplicityErrorSpecification queryHolder = new BidirectionalAssociationTargetMultiplicityErrorSpecification();
	
	// Runs the query's initialization as soon as this class is loaded.
	private static final Object initializerValue = ensureInitialized();
	/**
	 * The method returns null only so that it can initialize a static field. Its side effect is
	 * the point.
	 */
	public static Object ensureInitialized() {
		queryHolder.ensureInitializedInternalSneaky();
		return null;
	}
	
	private InitializerHolder(){}
}
