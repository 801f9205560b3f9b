/*
 * An empty package-private class; it declares no fields or methods.
 */
package com.garratix.instaschema.matches;

@SuppressWarnings("all")
class MatchPlaceholder {
}
