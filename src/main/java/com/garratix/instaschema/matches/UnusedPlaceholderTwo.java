/*
 * Declares an empty package-private class that has no members.
 */
package com.garratix.instaschema.matches;

@SuppressWarnings("all")
class UnusedPlaceholderTwo {
}
