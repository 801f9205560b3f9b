/*
 * Empty package-private class with no fields, methods, or behavior.
 */
package com.garratix.instaschema.queries;

class GeneratedQueryStub {
}
