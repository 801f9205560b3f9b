/*
 * An empty package-private class with no fields or behaviour.
 */
package com.garratix.instaschema.matchers;

class PlaceholderMatcherTwo {
}
