/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garratix.instaschema.matches;

@SuppressWarnings("all")
class TargetMultiplicityMarker {
}
