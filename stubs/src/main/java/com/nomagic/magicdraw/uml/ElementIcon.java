// Stand-in for MagicDraw's ElementIcon: the icon of a metaclass: a 16x16 square in a colour derived from the
// metaclass name, with the name's first letter (the metaclass of an implementation class is its UML interface).
package com.nomagic.magicdraw.uml;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.nomagic.ui.ResizableIcon;

public class ElementIcon {

	private static final Map<String, ResizableIcon> ICONS = new ConcurrentHashMap<>();

	public static ResizableIcon getIcon(BaseElement element) {
		return iconFor(element.eClass().getName());
	}

	public static ResizableIcon getIconByClassType(java.lang.Class<?> type) {
		for (java.lang.Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (java.lang.Class<?> i : c.getInterfaces()) {
				if (BaseElement.class.isAssignableFrom(i)) {
					return iconFor(i.getSimpleName());
				}
			}
		}
		return iconFor(type.getSimpleName());
	}

	private static ResizableIcon iconFor(String metaclass) {
		return ICONS.computeIfAbsent(metaclass, LetterIcon::new);
	}

	private static class LetterIcon implements ResizableIcon {

		private final String letter;
		private final Color color;

		LetterIcon(String name) {
			letter = name.isEmpty() ? "?" : name.substring(0, 1);
			color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
		}

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(color);
			g.fillRect(x + 1, y + 1, 14, 14);
			g.setColor(Color.DARK_GRAY);
			g.drawRect(x + 1, y + 1, 13, 13);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 10));
			g.drawString(letter, x + 5, y + 12);
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}
	}
}
