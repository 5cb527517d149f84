// Stand-in of the host's report engine: a report, its cells 1-based.
package com.raqsoft.report.usermodel;

public interface IReport {
	int getRowCount();

	int getColCount();

	INormalCell getCell(int row, int col);

	IRowCell getRowCell(int row);
}
