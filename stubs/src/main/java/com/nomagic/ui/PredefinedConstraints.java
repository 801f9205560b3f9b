// Stand-in for MagicDraw's PredefinedConstraints: a fluent builder of GridBagConstraints that applies the
// current constraints to a component of the given GridBagLayout.
package com.nomagic.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Each setter changes one shared GridBagConstraints, so values set for one component carry over to
 * later ones until reset; setConstraintsFor is safe to reuse because GridBagLayout stores a clone.
 */
public class PredefinedConstraints {

	private final GridBagLayout layout;
	private final GridBagConstraints constraints = new GridBagConstraints();

	public PredefinedConstraints(GridBagLayout layout) {
		this.layout = layout;
	}

	public PredefinedConstraints setXY(int x, int y) {
		constraints.gridx = x;
		constraints.gridy = y;
		return this;
	}

	public PredefinedConstraints setAnchorFill(int anchor, int fill) {
		constraints.anchor = anchor;
		constraints.fill = fill;
		return this;
	}

	public PredefinedConstraints setWeightXY(double weightX, double weightY) {
		constraints.weightx = weightX;
		constraints.weighty = weightY;
		return this;
	}

	public PredefinedConstraints setWidthHeight(int width, int height) {
		constraints.gridwidth = width;
		constraints.gridheight = height;
		return this;
	}

	public PredefinedConstraints setInsets(int top, int left, int bottom, int right) {
		constraints.insets = new Insets(top, left, bottom, right);
		return this;
	}

	public void setConstraintsFor(Component component) {
		layout.setConstraints(component, constraints);
	}
}
