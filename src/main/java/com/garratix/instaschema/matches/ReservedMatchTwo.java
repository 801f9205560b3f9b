package com.garratix.instaschema.matches;

/**
 * Empty class without members.
 */
class ReservedMatchTwo {
}
