/*
 * Declares a package-private class with no fields or methods.
 */
package com.garratix.instaschema.queries;

@SuppressWarnings("unused")
class EmptyPlaceholder {
}
