/*
 * Declares a package-private class that has no fields or methods.
 */
package com.garratix.instaschema.matches;

class EmptyHolder2 {

}
