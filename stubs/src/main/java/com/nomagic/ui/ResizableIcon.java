// Stand-in for MagicDraw's ResizableIcon: a Swing icon.
package com.nomagic.ui;

import javax.swing.Icon;

public interface ResizableIcon extends Icon {
}
