// Stand-in of the host's designer: the parameter table, with a row-number column and a double-click hook.
package com.scudata.ide.common.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class JTableEx extends JTable {
	public DefaultTableModel data;
	private int indexCol = -1;

	public JTableEx(String colTitles) {
		super(new DefaultTableModel(colTitles.split(","), 0));
		data = (DefaultTableModel) getModel();
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					doubleClicked(e.getX(), e.getY(), rowAtPoint(e.getPoint()), columnAtPoint(e.getPoint()), e);
			}
		});
	}

	// 双击钩子，由子类覆盖
	public void doubleClicked(int xpos, int ypos, int row, int col, MouseEvent e) {
	}

	public int addRow() {
		acceptText();
		data.addRow(new Object[0]);
		renumber();
		return data.getRowCount() - 1;
	}

	public void setIndexCol(int col) {
		indexCol = col;
		renumber();
	}

	private void renumber() {
		for (int r = 0; indexCol >= 0 && r < data.getRowCount(); r++)
			data.setValueAt(r + 1, r, indexCol);
	}

	public void acceptText() {
		if (isEditing())
			getCellEditor().stopCellEditing();
	}

	public void shiftRowUp(int row) {
		shift(row, -1);
	}

	public void shiftRowDown(int row) {
		shift(row, 1);
	}

	private void shift(int row, int d) {
		acceptText();
		if (row < 0)
			row = getSelectedRow();
		if (row < 0 || row + d < 0 || row + d >= data.getRowCount())
			return;
		data.moveRow(row, row, row + d);
		renumber();
		setRowSelectionInterval(row + d, row + d);
	}

	public void deleteSelectedRows() {
		acceptText();
		int[] rows = getSelectedRows();
		for (int i = rows.length - 1; i >= 0; i--)
			data.removeRow(rows[i]);
		renumber();
	}
}
