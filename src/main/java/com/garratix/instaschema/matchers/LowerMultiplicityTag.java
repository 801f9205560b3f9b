package com.garratix.instaschema.matchers;

// Intentionally empty.
@SuppressWarnings("all")
class LowerMultiplicityTag {
}
