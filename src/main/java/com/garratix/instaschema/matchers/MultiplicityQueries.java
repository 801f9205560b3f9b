/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class MultiplicityQueries {
}
