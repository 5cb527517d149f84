// Stand-in of the host's report engine: an in-memory data set (columns, rows, current value, root group).
package com.raqsoft.report.dataset;

import java.util.ArrayList;

public class DataSet {
	private String name;
	private int colCount;
	private ArrayList<ColInfoBase> cols = new ArrayList<ColInfoBase>();
	private Group root = new Group();
	private DsValue current = root;
	private Row nullRow;

	public DataSet(int capacity, int colCount, String name) {
		this.colCount = colCount;
		this.name = name;
		root.rows.ensureCapacity(capacity);
	}

	public String getName() {
		return name;
	}

	public void addColInfo(ColInfoBase ci) {
		cols.add(ci);
	}

	public int getColCount() {
		return colCount;
	}

	/**
	 * 列名对应的列号（从1开始，不分大小写），没有时为0
	 */
	public int getColNo(String colName) {
		for (int i = 0; i < cols.size(); i++) {
			if (cols.get(i).getColName().equalsIgnoreCase(colName))
				return i + 1;
		}
		return 0;
	}

	public Row addRow() {
		Row row = new Row(this, colCount);
		root.rows.add(row);
		return row;
	}

	public DsValue getCurrent() {
		return current;
	}

	public void setCurrent(DsValue value) {
		current = value;
	}

	public Group getRootGroup() {
		return root;
	}

	public Row getNullRow() {
		if (nullRow == null)
			nullRow = new Row(this, colCount);
		return nullRow;
	}
}
