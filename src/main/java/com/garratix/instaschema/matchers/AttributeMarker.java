/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class AttributeMarker {
}
