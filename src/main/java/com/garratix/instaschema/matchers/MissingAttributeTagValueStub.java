/*
 * An empty package-private class with no members.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class MissingAttributeTagValueStub {
}
