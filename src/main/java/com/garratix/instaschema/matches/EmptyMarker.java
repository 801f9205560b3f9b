/*
 * Package-private empty class that declares no fields, methods or constructors.
 */
package com.garratix.instaschema.matches;

class EmptyMarker {
  }
