// Stand-in of the host's report designer: a cell style of the dataset tree.
package com.raqsoft.report.ide.base;

public class CellStylePack {
	private String name;

	public CellStylePack(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
