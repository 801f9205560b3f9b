/*
 * Declares an empty package-private type that carries no state or behavior.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class EmptyQueryMarker {
}
