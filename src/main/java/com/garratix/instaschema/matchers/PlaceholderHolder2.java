/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.garratix.instaschema.matchers;

class PlaceholderHolder2 {
}
