// Stand-in of the host's designer: a vertical flow layout (components stacked from the top, full width).
package com.scudata.ide.common.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class VFlowLayout implements LayoutManager {
	private static final int GAP = 4;

	public void addLayoutComponent(String name, Component c) {
	}

	public void removeLayoutComponent(Component c) {
	}

	public Dimension preferredLayoutSize(Container p) {
		int w = 0, h = GAP;
		for (Component c : p.getComponents()) {
			Dimension d = c.getPreferredSize();
			w = Math.max(w, d.width);
			h += d.height + GAP;
		}
		return new Dimension(w + 2 * GAP, h);
	}

	public Dimension minimumLayoutSize(Container p) {
		return preferredLayoutSize(p);
	}

	public void layoutContainer(Container p) {
		int y = GAP;
		for (Component c : p.getComponents()) {
			int h = c.getPreferredSize().height;
			c.setBounds(GAP, y, p.getWidth() - 2 * GAP, h);
			y += h + GAP;
		}
	}
}
