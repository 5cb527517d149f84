/*
 * Forwards mouse clicks and releases on a tree to the matching handler methods of the
 * CustomPanelDataSet it was built with, handling nothing itself.
 */
package api;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JPanelDataSet_m_Tree_mouseAdapter extends MouseAdapter {
	CustomPanelDataSet adaptee;

	JPanelDataSet_m_Tree_mouseAdapter(CustomPanelDataSet adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.m_Tree_mouseClicked(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.m_Tree_mouseReleased(e);
	}
}
