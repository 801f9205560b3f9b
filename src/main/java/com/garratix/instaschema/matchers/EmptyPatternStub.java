/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class EmptyPatternStub {
}
