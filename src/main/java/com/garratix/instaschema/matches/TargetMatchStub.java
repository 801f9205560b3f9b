/*
 * Declares an empty package-private class, holding no fields or methods.
 */
package com.garratix.instaschema.matches;

class TargetMatchStub {

}
