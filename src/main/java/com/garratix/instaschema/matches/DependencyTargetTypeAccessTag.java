package com.garratix.instaschema.matches;

/**
 * Empty class without members.
 */
@SuppressWarnings("all")
class DependencyTargetTypeAccessTag {
}
