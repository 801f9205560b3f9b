/*
 * Declares another empty package-private class that has no members.
 */
package com.garratix.instaschema.matches;

class SecondPlaceholder {}
