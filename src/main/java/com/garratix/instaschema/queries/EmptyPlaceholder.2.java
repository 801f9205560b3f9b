/*
 * Empty package-private class with no members or behavior.
 */
package com.garratix.instaschema.queries;

@SuppressWarnings("all")
class EmptyPlaceholder {
  
}
