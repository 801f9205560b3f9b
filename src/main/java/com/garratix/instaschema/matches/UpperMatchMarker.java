/*
 * Holds no state; its only member is an empty package-private constructor.
 */
package com.garratix.instaschema.matches;

class UpperMatchMarker {
	
	UpperMatchMarker() {
		
	}
	
}
