package com.garratix.instaschema.patternmatching;

/**
 * This listener should be used to cope with modifications of the query
 * specifications which come from modifications of the UML model.
 */
@SuppressWarnings("all")
public interface MDQueryRegistrylistener {
  /**
   * Query definitions are changed.
   */
  public abstract void queryDefinitionsChanged();
}
