package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class DirectedAssociationTargetMultiplicityErrorQueryHolder {
  /**
   * Creates the specification first, so that the initializer below can use it.
   */
  static final DirectedAssociationTargetMultiplicityErrorQuerySpecification INSTANCE = new DirectedAssociationTargetMultiplicityErrorQuerySpecification();

  /**
   * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
   * 
   */
  private static final Object initializer = initialize();
  
  private DirectedAssociationTargetMultiplicityErrorQueryHolder() {
  }  

  public static Object initialize()
  {
  	// Runs while the class is being initialized, so a failure is raised as
  	// ExceptionInInitializerError, which getInstance translates.
  	INSTANCE.ensureInitializedInternalSneaky();
  	return null;
  }
}
