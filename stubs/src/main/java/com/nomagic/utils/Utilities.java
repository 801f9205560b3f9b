// Stand-in for MagicDraw's Utilities: copies a stream into another (the input is closed afterwards).
package com.nomagic.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utilities {

	public static void copy(InputStream in, OutputStream out) throws IOException {
		try (InputStream input = in) {
			input.transferTo(out);
		}
	}
}
