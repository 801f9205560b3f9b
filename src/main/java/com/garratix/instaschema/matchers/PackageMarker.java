/*
 * Declares an empty package-private class with no members in this package.
 */
package com.garratix.instaschema.matchers;

class PackageMarker {
}
