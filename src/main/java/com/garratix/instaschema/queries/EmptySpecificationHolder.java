/*
 * Declares an empty package-private class without any fields or methods.
 */
package com.garratix.instaschema.queries;

@SuppressWarnings("all")
class EmptySpecificationHolder {
}
