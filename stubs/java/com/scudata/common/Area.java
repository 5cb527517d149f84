// Stand-in of the host's common classes: a cell area, rows and columns 1-based.
package com.scudata.common;

import java.io.Serializable;

public class Area implements Serializable {
	private int beginRow, beginCol, endRow, endCol;

	public Area(int beginRow, int beginCol, int endRow, int endCol) {
		this.beginRow = beginRow;
		this.beginCol = beginCol;
		this.endRow = endRow;
		this.endCol = endCol;
	}

	public String toString() {
		return "(" + beginRow + "," + beginCol + ")-(" + endRow + "," + endCol + ")";
	}
}
