/*
 * Empty package-private class with every compiler warning suppressed.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class QueryGroupHolder {
}
