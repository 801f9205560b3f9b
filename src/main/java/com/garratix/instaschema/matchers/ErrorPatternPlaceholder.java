package com.garratix.instaschema.matchers;

/**
 * Empty class with no members.
 */
class ErrorPatternPlaceholder {
}
