/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.garratix.instaschema.matchers;

class PlaceholderStub {
}
