// Stand-in of the host's report engine: plain, not the renderer; shows the cells' values in a table.
package com.raqsoft.report.usermodel;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class CSReport {
	private IReport report;

	public CSReport(IReport report) {
		this.report = report;
	}

	public JComponent getDisplayPane() {
		Object[][] values = new Object[report.getRowCount()][report.getColCount()];
		Object[] titles = new Object[report.getColCount()];
		for (int c = 1; c <= titles.length; c++) {
			titles[c - 1] = String.valueOf(c);
			for (int r = 1; r <= values.length; r++)
				values[r - 1][c - 1] = report.getCell(r, c).getValue();
		}
		return new JScrollPane(new JTable(values, titles));
	}
}
