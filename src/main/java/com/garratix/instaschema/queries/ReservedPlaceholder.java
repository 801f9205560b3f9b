/*
 * An empty package-private class; it declares no members and holds no state.
 */
package com.garratix.instaschema.queries;

class ReservedPlaceholder {}
