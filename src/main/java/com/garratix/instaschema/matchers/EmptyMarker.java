/*
 * Declares an empty package-private class with no members.
 */
package com.garratix.instaschema.matchers;

class EmptyMarker {
}
