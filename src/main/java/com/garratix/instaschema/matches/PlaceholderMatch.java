/*
 * Empty package-private class with no fields or methods.
 */
package com.garratix.instaschema.matches;

class PlaceholderMatch {
}
