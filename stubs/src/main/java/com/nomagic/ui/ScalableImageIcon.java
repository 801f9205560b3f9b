// Stand-in for MagicDraw's ScalableImageIcon: an image icon loaded from a resource next to the given class
// (a blank 16x16 icon, with a message on stderr, when the resource is missing).
package com.nomagic.ui;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public class ScalableImageIcon extends ImageIcon implements ResizableIcon {

	private static final long serialVersionUID = 1L;

	public ScalableImageIcon(Class<?> base, String resource) {
		URL url = base.getResource(resource);
		if (url != null) {
			setImage(new ImageIcon(url).getImage());
		} else {
			System.err.println("icon resource not found: " + resource + " next to " + base.getName());
			setImage(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
		}
	}
}
